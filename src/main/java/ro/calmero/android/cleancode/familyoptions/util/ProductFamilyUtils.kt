package ro.calmero.android.cleancode.familyoptions.util

import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct

/**
 * The first non-null value of the map, in its iteration order, or null when every value is null.
 */
fun <K> findFirstNotNullEntry(map: Map<K, String?>): String? = map.values.firstOrNull { it != null }

/**
 * The product a family option stands for, with just what adding it to the cart or to the
 * favourites needs: its ids, name, image, link and its offer with the price.
 */
fun CharacteristicProduct.mapToProduct(): Product = Product(
    offer = Offer(id = offerId, price = price),
    partNumberKey = partNumberKey.orEmpty(),
    name = name.orEmpty(),
    id = productId,
    productId = productId,
    image = image,
    url = url,
)
