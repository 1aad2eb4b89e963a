/*
 * Holds one integer count for each star level, one through five, each defaulting to zero.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable

data class ProductReviewsRatingDistribution(
    val one: Int = 0,
    val two: Int = 0,
    val three: Int = 0,
    val four: Int = 0,
    val five: Int = 0
) : Serializable
