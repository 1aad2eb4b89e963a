package ro.calmero.android.holders

/**
 * Pairs a product with one offer; it is not Serializable.
 */
@Suppress("unused")
data class ProductPrice(
    val product: Product,
    val offer: Offer
)
