/*
 * Wraps a Recommendations result as a trackable recommendations item with an optional widget id.
 */
package ro.calmero.android.cleancode.home.data.model

import ro.calmero.android.cleancode.recommendations_v2.data.model.DisplayableRecommendationsItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations

data class HomeBuyAgainItem(
    val recommendations: Recommendations,
    override val sortValue: Float = 0F,
    override val getWidgetId: String? = null,
): TrackableItem(), DisplayableRecommendationsItem {
    /**
     * Every instance gets this same value, because it is a body property and not a constructor
     * parameter.
     */
    override val SORT_ID: String = "recommendation"
}
