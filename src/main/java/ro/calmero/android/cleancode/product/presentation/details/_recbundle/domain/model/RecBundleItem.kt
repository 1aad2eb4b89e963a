/*
 * Turns a Product into a serializable, display-ready bundle entry with image URL, name, ids, a
 * formatted price label and the raw price. isSelected is the only mutable field and starts true,
 * so an item can be deselected after it is built.
 */
package ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.offerId
import ro.calmero.android.utils.PriceUiBuilder

class RecBundleItem(
    val original: Product,
    val imageUrl: String,
    val name: String,
    val productId: String,
    val productPnk: String,
    val priceLabel: CharSequence,
    val price: Double,
    val productRefCode: String,
    var isSelected: Boolean = true
) : Serializable {

    companion object {
        /**
         * Image URL falls back to an empty string. With no offer price, both priceLabel and price
         * use 0.0, so the label and the total stay consistent.
         */
        fun create(item: Product, screenWidth: Int) = with(item) {
            RecBundleItem(
                original = item,
                imageUrl = ProductImageUtil.getBestImageUrl(this, ProductImageType.RECOMMENDATION, screenWidth) ?: "",
                name = name,
                productId = offerId.toString(),
                productPnk = partNumberKey,
                priceLabel = PriceUiBuilder.Builder(this.offer?.price?.current ?: 0.0)
                    .withCurrency(offer?.price?.currency?.name?.display)
                    .build(),
                price = this.offer?.price?.current ?: 0.0,
                productRefCode = refCode
            )
        }
    }
}
