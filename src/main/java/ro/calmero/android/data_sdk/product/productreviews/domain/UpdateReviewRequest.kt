/*
 * Request pairing ProductReviewsAddReview data with a nullable review id and a nullable ref.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

data class UpdateReviewRequest(
    val reviewId: Int?,
    val ref: String?,
    val data: ProductReviewsAddReview
) : ProductReviewsRequest()
