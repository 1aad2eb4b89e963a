/*
 * Supplies an adapterdelegates3 delegate that draws Recommendations with the
 * item_recommendations_full layout for four view types: Full and FullGrid from both
 * DefaultViewType and FashionViewType. onCreateViewHolder builds a RecommendationsVH with the
 * product listener, a view-more callback taking a SubCategory and TrackingData, and the tracking
 * listener. Unlike the accessories delegates, it passes no close listener. onBindViewHolder hands
 * the item and payloads to that holder.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.recommendations_v2.domain.model.DefaultViewType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.FashionViewType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.RecommendationsVH
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class RecommendationsFullAdapterDelegate<I : T, T : Any>(
    private val productRecommendationListener: ProductRecommendationListener?,
    private val onRecommendationsViewMoreClickFn: ((SubCategory, TrackingData) -> Unit)? = null,
    private val trackingListener: RecommendationTrackingListener? = null
) : AbsListItemAdapterDelegate<I, T, RecommendationsVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecommendationsVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recommendations_full, parent, false)

        return RecommendationsVH(
            view = view,
            productRecommendationListener = productRecommendationListener,
            onRecommendationsViewMoreClickFn = onRecommendationsViewMoreClickFn,
            trackingListener = trackingListener
        )
    }

    override fun isForViewType(item: T, items: MutableList<T>, position: Int): Boolean {
        // These four checks do not overlap with the grid delegate, which takes
        // FashionViewType.Gallery, or the gallery delegate, which takes only
        // DefaultViewType.Gallery; an item with FashionViewType.FullGrid, for example, lands here.
        return item is Recommendations &&
                (item.viewType == DefaultViewType.Full
                        || item.viewType == FashionViewType.Full
                        || item.viewType == FashionViewType.FullGrid
                        || item.viewType == DefaultViewType.FullGrid)
    }

    override fun onBindViewHolder(
        item: I,
        viewHolder: RecommendationsVH,
        payloads: MutableList<Any>
    ) {
        (item as? Recommendations)?.let {
            viewHolder.bind(it, payloads)
        }
    }
}
