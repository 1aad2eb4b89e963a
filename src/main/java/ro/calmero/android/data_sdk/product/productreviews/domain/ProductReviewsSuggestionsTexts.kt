/*
 * Title plus suggestion texts; texts may be null despite its empty-list default.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable

data class ProductReviewsSuggestionsTexts(
    val title: String = "",
    val texts: List<String>? = emptyList()
) : Serializable
