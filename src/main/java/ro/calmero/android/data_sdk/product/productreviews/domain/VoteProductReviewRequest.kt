/*
 * Request naming a review by nullable id, with a nullable image-sizes string.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

data class VoteProductReviewRequest(
    val reviewId: Int?,
    val imageSizes: String?
) : ProductReviewsRequest()
