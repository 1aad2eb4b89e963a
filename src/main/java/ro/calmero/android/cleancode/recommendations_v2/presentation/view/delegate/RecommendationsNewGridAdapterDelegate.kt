/*
 * Adapter delegate for recommendations shown in the new grid layout. It claims only
 * Recommendations whose viewType is DefaultViewType.NewGrid and inflates
 * item_recommendations_new_grid. It builds the same RecommendationsVH, with the same three
 * listeners, as the list delegate, so the two differ only in layout and in the view types they
 * match. The callback and the tracking listener default to null when not given.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import kotlin.Unit

import ro.calmero.android.R
import ro.calmero.android.cleancode.recommendations_v2.domain.model.DefaultViewType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.RecommendationsVH
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class RecommendationsNewGridAdapterDelegate<I : T, T : Any>(
        private val productRecommendationListener: ProductRecommendationListener?,
        private val onRecommendationsViewMoreClickFn: ((SubCategory, TrackingData?) -> Unit)? = null,
        private val trackingListener: RecommendationTrackingListener? = null
) : AbsListItemAdapterDelegate<I, T, RecommendationsVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecommendationsVH =
            RecommendationsVH(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_recommendations_new_grid, parent, false),
                    productRecommendationListener,
                    onRecommendationsViewMoreClickFn,
                    trackingListener
            )

    /**
     * Only the default view type's NewGrid value matches; no FashionViewType value is accepted by
     * this delegate.
     */
    override fun isForViewType(item: T, items: MutableList<T>, position: Int): Boolean =
            item is Recommendations &&
                    item.viewType == DefaultViewType.NewGrid

    override fun onBindViewHolder(item: I, viewHolder: RecommendationsVH, payloads: MutableList<Any>) {
        // isForViewType admits only Recommendations, so one branch covers every item that reaches
        // this method.
        when (item) {
            is Recommendations -> viewHolder.bind(item, payloads)
        }
    }
}
