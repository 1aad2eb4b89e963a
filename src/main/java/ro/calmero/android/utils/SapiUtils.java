/*
 * Builds a Product from a CharacteristicProduct by copying its part number key and attaching a new
 * Offer that carries the source's price; a null input gives null.
 */
package ro.calmero.android.utils;

import ro.calmero.android.holders.Offer;
import ro.calmero.android.holders.Price;
import ro.calmero.android.holders.Product;
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct;

public class SapiUtils {

    private SapiUtils() {
        // hide default constructor
    }

    public static Product characteristicProductToProduct(final CharacteristicProduct cProduct) {
        if (cProduct == null) {
            return null;
        }

        final Product product = new Product();
        product.setPartNumberKey(cProduct.getPartNumberKey());
        final Offer offer = new Offer();
        final Price price = cProduct.getPrice();
        if (price != null) {
            price.setCurrency(cProduct.getPrice().getCurrency());
        }
        // A null price is set on the offer as is.
        offer.setPrice(cProduct.getPrice());
        product.setOffer(offer);
        return product;
    }
}
