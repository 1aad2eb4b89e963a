/*
 * Groups title suggestions and optional texts under one rating, which is -1 until set.
 */
package ro.calmero.android.data_sdk.product.productreviews.local.data

data class ProductReviewsTitleSuggestionsLocalEntity(
    val rating: Int = -1,
    val suggestions: List<ProductReviewsTitleSuggestionLocalEntity> = emptyList(),
    val texts: ProductReviewsSuggestionsTextsLocalEntity? = null
)
