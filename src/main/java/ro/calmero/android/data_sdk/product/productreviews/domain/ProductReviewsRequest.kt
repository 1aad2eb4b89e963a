/*
 * Sealed base for product review requests; it forwards its TTL, SourceOfTruth unless one is given,
 * to DataRequest.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

sealed class ProductReviewsRequest(
    ttl: TTL = TTL.SourceOfTruth,
) : DataRequest(ttl)
