/*
 * Immutable tag with an id, its text and highlight strings; all fields have defaults.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable

data class ProductReviewsTag(
    val id: Int = 0,
    val tag: String = "",
    val highlights: List<String> = emptyList()
) : Serializable
