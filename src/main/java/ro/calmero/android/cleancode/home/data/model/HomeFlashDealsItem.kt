/*
 * Home-list entry holding flash-deal recommendations, with a sort value defaulting to 0.
 */
package ro.calmero.android.cleancode.home.data.model

import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations

data class HomeFlashDealsItem(
    val recommendations: Recommendations,
    override val sortValue: Float = 0f,
) : TrackableItem(), DisplayableHomeItem {

    /**
     * Tracked state is read from the wrapped recommendations.
     */
    override fun hasBeenTracked(): Boolean = recommendations.hasBeenTracked()

}
