/*
 * Request for the review of one product, keyed by non-null pnk.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

data class GetReviewForProductRequest(
    val pnk: String
) : ProductReviewsRequest()
