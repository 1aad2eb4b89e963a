/*
 * Holds nullable paging and image-size values for a user-reviews request.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

data class GetUserReviewsRequest(
    val pageOffset: Int?,
    val pageLimit: Int?,
    val imageSizes: String?
) : ProductReviewsRequest()
