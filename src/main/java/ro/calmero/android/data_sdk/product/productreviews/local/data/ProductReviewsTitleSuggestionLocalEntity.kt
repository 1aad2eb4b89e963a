/*
 * One title suggestion with id, title, rating and a default flag.
 */
package ro.calmero.android.data_sdk.product.productreviews.local.data

data class ProductReviewsTitleSuggestionLocalEntity(
    val id: Int = 0,
    val title: String = "",
    val rating: Int = 0,
    val isDefault: Boolean = false
)
