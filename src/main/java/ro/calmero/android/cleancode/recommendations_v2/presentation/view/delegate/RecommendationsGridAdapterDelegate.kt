/*
 * Supplies an adapterdelegates3 delegate that draws Recommendations with the grid layout for
 * DefaultViewType.Grid and FashionViewType.Gallery. onCreateViewHolder wraps the inflated row in a
 * RecommendationsVH given the product listener, the optional view-more callback and the tracking
 * listener. onBindViewHolder forwards the item with its payloads. Each holder from one delegate
 * instance shares those same listener objects.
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

class RecommendationsGridAdapterDelegate<I : T, T : Any>(
    private val productRecommendationListener: ProductRecommendationListener?,
    private val onRecommendationsViewMoreClickFn: ((SubCategory, TrackingData) -> Unit)? = null,
    private val trackingListener: RecommendationTrackingListener? = null
) : AbsListItemAdapterDelegate<I, T, RecommendationsVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecommendationsVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recommendations_grid, parent, false)

        return RecommendationsVH(
            view = view,
            productRecommendationListener = productRecommendationListener,
            onRecommendationsViewMoreClickFn = onRecommendationsViewMoreClickFn,
            trackingListener = trackingListener
        )
    }

    override fun isForViewType(item: T, items: MutableList<T>, position: Int): Boolean {
        // Example: a Recommendations with FashionViewType.Gallery fails the gallery delegate's
        // DefaultViewType.Gallery test and matches here, so it is drawn with
        // item_recommendations_grid.
        return item is Recommendations &&
                (item.viewType == DefaultViewType.Grid
                        || item.viewType == FashionViewType.Gallery)
    }

    override fun onBindViewHolder(item: I, viewHolder: RecommendationsVH, payloads: MutableList<Any>) {
        (item as? Recommendations)?.let {
            viewHolder.bind(it, payloads)
        }
    }
}
