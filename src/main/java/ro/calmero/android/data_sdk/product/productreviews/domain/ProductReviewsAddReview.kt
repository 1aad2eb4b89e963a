/*
 * Holds a new review's title, content, rating, files and fit option; only reviewCharacteristics
 * defaults to null.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

data class ProductReviewsAddReview(
    val title: String = "",
    val content: String = "",
    val rating: Int = 0,
    val files: List<ProductReviewsFile> = listOf(),
    val fitOptionId:String = "",
    val reviewCharacteristics: List<ProductReviewsCharacteristics>? = null
)
