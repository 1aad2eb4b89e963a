/*
 * Groups ProductReviewsTitleSuggestion items with optional texts; the list defaults to empty and
 * texts to null.
 */
package ro.calmero.android.data_sdk.product.productreviews.domain

import java.io.Serializable

data class ProductReviewsTitleSuggestions(
    val suggestions: List<ProductReviewsTitleSuggestion> = emptyList(),
    val texts: ProductReviewsSuggestionsTexts? = null
) : Serializable
