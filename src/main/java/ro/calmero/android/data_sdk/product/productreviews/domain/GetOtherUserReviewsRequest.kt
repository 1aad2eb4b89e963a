/*
 * Paged request for another user's reviews, selected by userHash.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

data class GetOtherUserReviewsRequest(
    val userHash: String?,
    val pageOffset: Int?,
    val pageLimit: Int?,
    val imageSizes: String?
) : ProductReviewsRequest()
