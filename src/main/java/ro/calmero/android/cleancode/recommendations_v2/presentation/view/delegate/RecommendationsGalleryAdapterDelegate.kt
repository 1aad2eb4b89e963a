/*
 * Supplies an adapterdelegates3 delegate that draws Recommendations whose viewType is
 * DefaultViewType.Gallery with the gallery layout. onCreateViewHolder wraps the inflated row in a
 * RecommendationsVH wired with the product listener, the optional view-more callback and the
 * tracking listener. onBindViewHolder forwards the item and its payloads to that holder.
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
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class RecommendationsGalleryAdapterDelegate<I : T, T : Any>(
    private val productRecommendationListener: ProductRecommendationListener?,
    private val onRecommendationsViewMoreClickFn: ((SubCategory, TrackingData) -> Unit)? = null,
    private val trackingListener: RecommendationTrackingListener? = null
) : AbsListItemAdapterDelegate<I, T, RecommendationsVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecommendationsVH {
        // attachToRoot is false: the parent supplies layout params, and RecyclerView attaches the
        // row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recommendations_gallery, parent, false)

        return RecommendationsVH(
            view = view,
            productRecommendationListener = productRecommendationListener,
            onRecommendationsViewMoreClickFn = onRecommendationsViewMoreClickFn,
            trackingListener = trackingListener
        )
    }

    override fun isForViewType(item: T, items: MutableList<T>, position: Int): Boolean {
        // Only DefaultViewType.Gallery matches; FashionViewType.Gallery is claimed by
        // RecommendationsGridAdapterDelegate instead, so a fashion gallery is drawn with the grid
        // layout.
        return item is Recommendations &&
                item.viewType == DefaultViewType.Gallery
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
