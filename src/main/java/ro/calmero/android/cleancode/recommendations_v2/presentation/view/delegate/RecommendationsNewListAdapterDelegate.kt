/*
 * Claims two kinds of list item and shows both in a RecommendationsVH inflated from the
 * newListViewType layout. The first kind is a Recommendations whose view type is NewList. The
 * second is any HomeBuyAgainItem. Only the product listener, the view-more callback and the
 * tracking listener reach the holder; the flash deals timer and view-more listeners are not
 * passed. onBindViewHolder unwraps a HomeBuyAgainItem to its recommendations, so the holder always
 * binds a Recommendations.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.home.data.model.HomeBuyAgainItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.RecommendationsVH
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

internal class RecommendationsNewListAdapterDelegate<I : T, T : Any>
    (
    private val productRecommendationListener: ProductRecommendationListener?,
    private val onRecommendationsViewMoreClickFn: ((SubCategory, TrackingData) -> Unit)? = null,
    private val trackingListener: RecommendationTrackingListener? = null,
) : AbsListItemAdapterDelegate<I, T, RecommendationsVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecommendationsVH {
        val inflater = LayoutInflater.from(parent.getContext())
            .inflate(RecommendationsVH.newListViewType, parent, false)
        return RecommendationsVH(
            inflater,
            productRecommendationListener,
            onRecommendationsViewMoreClickFn,
            trackingListener
        )
    }

    override fun isForViewType(item: T, items: MutableList<T>, position: Int): Boolean {
        // && binds tighter than ||, so this reads (Recommendations and NewList) or
        // HomeBuyAgainItem. A HomeBuyAgainItem therefore matches whatever view type its
        // recommendations have.
        return item is Recommendations && item.viewType == RecommendationsViewType.NewList
                || item is HomeBuyAgainItem
    }

    override fun onBindViewHolder(
        item: I,
        viewHolder: RecommendationsVH,
        payloads: MutableList<Any>
    ) {
        // The when has no else branch. An item of any other type leaves the holder unbound, but
        // isForViewType only routes these two types here.
        when {
            item is Recommendations -> viewHolder.bind(item, payloads)
            item is HomeBuyAgainItem -> viewHolder.bind(item.recommendations, payloads)
        }
    }

}
