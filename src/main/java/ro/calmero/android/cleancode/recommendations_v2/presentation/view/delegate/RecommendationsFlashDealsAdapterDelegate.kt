/*
 * Claims HomeFlashDealsItem entries whose recommendations carry the FlashDeals view type and shows
 * them in a RecommendationsVH inflated from the newListViewType layout. The optional callbacks
 * given at construction, including the flash deals timer and view-more listeners, go to every
 * holder it creates. isForViewType decides which list items reach this delegate. onBindViewHolder
 * then unwraps the item's recommendations and passes them, with the payloads, to the holder.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.home.data.model.HomeFlashDealsItem
import ro.calmero.android.cleancode.recommendations._flashdeals.presentation.FlashDealsTimerView
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.RecommendationsVH
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

internal class RecommendationsFlashDealsAdapterDelegate<I : T, T : Any>(
    private val productRecommendationListener: ProductRecommendationListener?,
    private val onRecommendationsViewMoreClickFn: ((SubCategory, TrackingData) -> Unit)? = null,
    private val trackingListener: RecommendationTrackingListener? = null,
    private val onFlashDealsCompletedListener: FlashDealsTimerView.TimerListener? = null,
    private val onFlashDealsVieMoreListener: ((String, TrackingData?) -> Unit)? = null,
) : AbsListItemAdapterDelegate<I, T, RecommendationsVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecommendationsVH {
        // Despite its name, inflater holds the inflated row view. attachToRoot is false because
        // the RecyclerView adds the row itself, while parent still supplies the layout params.
        val inflater = LayoutInflater.from(parent.getContext())
            .inflate(RecommendationsVH.newListViewType, parent, false)
        // The arguments are positional, so the five callbacks must stay in the order the holder's
        // constructor declares them.
        return RecommendationsVH(
            inflater,
            productRecommendationListener,
            onRecommendationsViewMoreClickFn,
            trackingListener,
            onFlashDealsCompletedListener,
            onFlashDealsVieMoreListener
        )
    }

    /**
     * Both tests must pass. A HomeFlashDealsItem whose recommendations have any other view type is
     * not claimed here.
     */
    override fun isForViewType(item: T, items: MutableList<T>, position: Int): Boolean {
        return item is HomeFlashDealsItem && item.recommendations.viewType == RecommendationsViewType.FlashDeals
    }

    override fun onBindViewHolder(
        item: I,
        viewHolder: RecommendationsVH,
        payloads: MutableList<Any>
    ) {
        // The holder receives the inner recommendations, not the wrapper item. Payloads are passed
        // through unchanged so the holder can choose between a partial and a full bind.
        if (item is HomeFlashDealsItem)
            viewHolder.bind(item.recommendations, payloads)
    }
}
