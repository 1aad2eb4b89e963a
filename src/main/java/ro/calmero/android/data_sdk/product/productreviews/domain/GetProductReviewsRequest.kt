/*
 * Paged request for one product's reviews by pnk, with string filters.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

data class GetProductReviewsRequest(
    val pnk: String?,
    val pageOffset: Int?,
    val pageLimit: Int?,
    val imageSizes: String?,
    val filters: Map<String, String>
) : ProductReviewsRequest()
