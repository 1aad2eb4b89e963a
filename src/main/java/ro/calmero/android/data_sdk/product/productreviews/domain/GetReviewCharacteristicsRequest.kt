/*
 * Request for review characteristics of one category, by non-null categoryId.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

data class GetReviewCharacteristicsRequest(
    val categoryId: String
) : ProductReviewsRequest()
