/*
 * Supplies an adapterdelegates2 delegate that renders Recommendations items with the accessories
 * layout. The adapter asks isForViewType to claim an item, onCreateViewHolder to inflate a row
 * wrapped in a RecommendationsVH, and onBindViewHolder to fill it. Every holder from one delegate
 * shares the same three optional listeners.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.RecommendationsVH

@Deprecated("Use RecommendationsAccessoriesAdapterDelegate3. This one is only for deprecated FragmentProductListing.java")
class RecommendationsAccessoriesAdapterDelegate<I : T, T : Any>(
    private val productRecommendationListener: ProductRecommendationListener? = null,
    private val onCloseListener: ((Recommendations) -> Unit)? = null,
    private val trackingListener: RecommendationTrackingListener? = null,
) : AbsListItemAdapterDelegate<I, T, RecommendationsVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecommendationsVH {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for its layout params.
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
     * Tests only the type, never viewType, so any Recommendations item is claimed here whatever
     * layout it asks for; the nullable items list is not read.
     */
    override fun isForViewType(item: T, items: MutableList<T>?, position: Int): Boolean {
        return item is Recommendations
    }

    override fun onBindViewHolder(item: I, viewHolder: RecommendationsVH) {
        (item as? Recommendations)?.let {
            // This library version passes no payloads, so a plain bind runs first and a second
            // bind follows that always carries the IN_VIEW_PORT payload.
            viewHolder.bind(it)
            viewHolder.bind(it, mutableListOf(HomeContentAdapter.Payload.IN_VIEW_PORT))
        }
    }
}
