/*
 * One named review characteristic with a float rating; all fields have defaults.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable

data class ProductReviewsCharacteristics(
    val characteristicsId: String = "",
    val name: String = "",
    val rating: Float = 0f
) : Serializable
