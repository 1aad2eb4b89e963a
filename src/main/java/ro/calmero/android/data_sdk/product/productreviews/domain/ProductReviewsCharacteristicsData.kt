/*
 * Groups fit options and rated characteristics; each list defaults to null, not empty.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable

data class ProductReviewsCharacteristicsData(
    val fittingOptions: List<ProductReviewsFitOptionItem>? = null,
    val reviewCharacteristics: List<ProductReviewsCharacteristics>? = null
) : Serializable
