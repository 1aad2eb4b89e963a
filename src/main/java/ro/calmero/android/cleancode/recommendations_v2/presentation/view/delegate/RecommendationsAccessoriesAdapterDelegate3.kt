/*
 * Supplies an adapterdelegates3 delegate for Recommendations whose viewType is
 * DefaultViewType.ATC, drawn with the accessories layout. The adapter calls isForViewType to claim
 * an item and onCreateViewHolder to build a RecommendationsVH that gets the product, tracking and
 * close listeners. onBindViewHolder then passes the item and payloads on to that holder.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.recommendations_v2.domain.model.DefaultViewType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.RecommendationsVH

class RecommendationsAccessoriesAdapterDelegate3<I : T, T : Any>(
    private val productRecommendationListener: ProductRecommendationListener? = null,
    private val onCloseListener: ((Recommendations) -> Unit)? = null,
    private val trackingListener: RecommendationTrackingListener? = null,
) : AbsListItemAdapterDelegate<I, T, RecommendationsVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecommendationsVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recommendations_accessories, parent, false)

        return RecommendationsVH(
            view = view,
            productRecommendationListener = productRecommendationListener,
            trackingListener = trackingListener,
            closeViewListener = onCloseListener
        )
    }

    /**
     * Declared public, widening the base visibility so other code can test an item; a
     * Recommendations with any other viewType is left for another delegate, e.g.
     * DefaultViewType.Gallery goes to RecommendationsGalleryAdapterDelegate.
     */
    public override fun isForViewType(item: T, items: MutableList<T>, position: Int): Boolean {
        return item is Recommendations &&
                item.viewType == DefaultViewType.ATC
    }

    override fun onBindViewHolder(item: I, viewHolder: RecommendationsVH, payloads: MutableList<Any>) {
        (item as? Recommendations)?.let {
            viewHolder.bind(it, payloads)
        }
    }
}
