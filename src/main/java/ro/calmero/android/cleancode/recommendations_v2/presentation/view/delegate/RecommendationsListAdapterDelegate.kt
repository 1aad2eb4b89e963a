/*
 * Adapter delegate that shows recommendation rows in a list layout. isForViewType claims
 * Recommendations whose viewType is DefaultViewType.List or FashionViewType.List, and every
 * HomeBuyAgainItem. onCreateViewHolder inflates item_recommendations_list into a RecommendationsVH
 * and passes it the three optional listeners. onBindViewHolder gives the holder either the
 * Recommendations itself or the recommendations held inside a HomeBuyAgainItem, together with the
 * payloads.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import kotlin.Unit

import ro.calmero.android.R
import ro.calmero.android.cleancode.home.data.model.HomeBuyAgainItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.DefaultViewType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.FashionViewType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.RecommendationsVH
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class RecommendationsListAdapterDelegate<I : T, T : Any>(
        private val productRecommendationListener: ProductRecommendationListener?,
        private val onRecommendationsViewMoreClickFn: ((SubCategory, TrackingData?) -> Unit)? = null,
        private val trackingListener: RecommendationTrackingListener? = null
) : AbsListItemAdapterDelegate<I, T, RecommendationsVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecommendationsVH =
            RecommendationsVH(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_recommendations_list, parent, false),
                    productRecommendationListener,
                    onRecommendationsViewMoreClickFn,
                    trackingListener
            )

    /**
     * A HomeBuyAgainItem matches whatever it holds, with no view type check. A Recommendations
     * with any other view type, such as NewGrid, returns false here and is left for a different
     * delegate.
     */
    override fun isForViewType(item: T, items: MutableList<T>, position: Int): Boolean =
            (item is Recommendations &&
                    (item.viewType == DefaultViewType.List ||
                            item.viewType == FashionViewType.List)
                    ) || item is HomeBuyAgainItem

    override fun onBindViewHolder(item: I, viewHolder: RecommendationsVH, payloads: MutableList<Any>) {
        // isForViewType admits only these two types, so the when needs no else branch; an item of
        // any other type would bind nothing.
        when (item) {
            is Recommendations -> viewHolder.bind(item, payloads)
            is HomeBuyAgainItem -> viewHolder.bind(item.recommendations, payloads)
        }
    }
}
