/*
 * Title suggestion tied to an integer rating; id and rating default to zero, isDefault to false.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable

data class ProductReviewsTitleSuggestion(
    val id: Int = 0,
    val title: String = "",
    val rating: Int = 0,
    val isDefault: Boolean = false
) : Serializable
