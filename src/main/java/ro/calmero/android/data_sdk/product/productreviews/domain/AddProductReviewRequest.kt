/*
 * Request to add a review: pnk, ref and the review payload.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

data class AddProductReviewRequest(
    val pnk: String?,
    val ref: String?,
    val data: ProductReviewsAddReview
) : ProductReviewsRequest()
