/*
 * Request for one review by nullable reviewId and one imageSize.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

data class GetReviewByIdRequest(
    val reviewId: Int?,
    val imageSize: String?
) : ProductReviewsRequest()
