/*
 * A review search query and match count, shown as a review item.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

data class SearchReviewsModel(
    var query: String? = null,
    var match: Int? = null
) : DisplayableReviewItem
