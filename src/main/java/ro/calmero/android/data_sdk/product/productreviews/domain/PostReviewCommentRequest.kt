/*
 * Holds a comment for a review; only ref cannot be null.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

data class PostReviewCommentRequest(
    val reviewId: Int?,
    val comment: String?,
    val ref: String
) : ProductReviewsRequest()
