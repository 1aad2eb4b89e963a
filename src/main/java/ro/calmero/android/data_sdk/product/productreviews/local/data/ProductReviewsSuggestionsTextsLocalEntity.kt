/*
 * Pairs a title with a nullable list of texts, both defaulting to empty.
 */
package ro.calmero.android.data_sdk.product.productreviews.local.data

data class ProductReviewsSuggestionsTextsLocalEntity(
    val title: String = "",
    val texts: List<String>? = emptyList()
)
