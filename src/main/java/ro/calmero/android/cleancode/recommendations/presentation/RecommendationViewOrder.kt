/*
 * Maps a position among the recommendation lines to the view type shown there; the result is
 * nullable, so callers must handle positions with no type.
 */
package ro.calmero.android.cleancode.recommendations.presentation

import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType

interface RecommendationViewOrder {
    fun getViewTypeForPosition(positionInRecommendationLines: Int): RecommendationsViewType?
}
