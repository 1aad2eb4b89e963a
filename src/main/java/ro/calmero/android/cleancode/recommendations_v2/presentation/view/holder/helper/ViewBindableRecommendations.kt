/*
 * Declares what a recommendations view must support: it is bound with one Recommendations model
 * and given optional product, tracking, close and flash-deals callbacks, each of which may be null
 * to clear it.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.helper

import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

interface ViewBindableRecommendations {
    fun bind(item: Recommendations)
    /**
     * The default does nothing, so implementers override refresh only when they need to redraw
     * without a new bind.
     */
    fun refresh() = Unit
    fun setListener(listener: ProductRecommendationListener?)
    fun setTrackingListener(trackingListener: RecommendationTrackingListener?)
    fun allowTracking(rec: Recommendations)
    fun setCloseListener(closeViewFn: ((Recommendations) -> Unit)?)
    fun setFlashDealsListener(
        viewMoreFn: ((String, TrackingData?) -> Unit)?,
        onTimeCompletedListener: FlashDealsTimerView.TimerListener?
    )
}
