/*
 * Request carrying a rating, with a ttl that overrides the one in ProductReviewsRequest and
 * defaults to TTL.OneDay.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import ro.calmero.android.data_sdk._common.TTL

data class ReviewTitleSuggestionRequest(
    val rating: Int,
    override val ttl: TTL = TTL.OneDay
) : ProductReviewsRequest()
