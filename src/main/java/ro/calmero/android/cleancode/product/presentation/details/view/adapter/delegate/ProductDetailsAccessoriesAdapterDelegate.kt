/*
 * Adapter delegate that shows the accessories item of a product details list as a recommendations
 * carousel. The AdapterDelegates manager asks isForViewType for each item and sends matching items
 * here. onCreateViewHolder inflates the row and gives the holder this delegate's three callbacks.
 * onBindViewHolder hands the item's recommendations to RecommendationsVH.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemAccessories
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.RecommendationsVH
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * All three callbacks may be null and are passed to each holder as they are; the last two default
 * to null.
 */
class ProductDetailsAccessoriesAdapterDelegate(
    private val productRecommendationListener: ProductRecommendationListener?,
    private val onRecommendationsViewMoreClickFn: ((SubCategory, TrackingData) -> Unit)? = null,
    private val trackingListener: RecommendationTrackingListener? = null
) : AbsListItemAdapterDelegate<ProductDetailsItemAccessories, DisplayableProductDetailsItem, RecommendationsVH>() {

    /**
     * Only the item's type decides the match; the list and the position are ignored.
     */
    override fun isForViewType(
        item: DisplayableProductDetailsItem, items: MutableList<DisplayableProductDetailsItem>, position: Int
    ): Boolean {
        return item is ProductDetailsItemAccessories
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself; the parent is used
     * only for layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecommendationsVH {
        return RecommendationsVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_recommendations_list, parent, false),
            productRecommendationListener,
            onRecommendationsViewMoreClickFn,
            trackingListener
        )
    }

    /**
     * Payloads are passed on, so the holder can do a partial update when change payloads are
     * present.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemAccessories, viewHolder: RecommendationsVH, payloads: MutableList<Any>
    ) {
        viewHolder.bind(item.recommendations, payloads)
    }
}
