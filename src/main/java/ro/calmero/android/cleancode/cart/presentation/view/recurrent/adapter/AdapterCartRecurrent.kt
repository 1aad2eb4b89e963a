/*
 * Drives a RecyclerView of mixed cart rows: products, recommendation lists, product headers,
 * banners and accessory recommendations, each drawn by a delegate registered under a fixed view
 * type. Taps on product rows reach innerProductCallback, which turns the adapter position back
 * into an item and forwards it to outerCallback only if that item is a
 * RecurrentProductWithTrackingData. setData, addItem and removeItem change the backing list in
 * place and then send the matching notify call, so the list and the RecyclerView stay in step.
 * trackItemIfNeeded reports each position's first visibility through onProductVisibleFn.
 */
package ro.calmero.android.cleancode.cart.presentation.view.recurrent.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter
import java.util.ArrayList
import ro.calmero.android.cleancode.cart.domain.model.RecurrentProductWithTrackingData
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableCartRecurrentItem
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.RecurrentItemAdapterListener
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.adapter.delegate.CartRecurrentBannerAdapterDelegate
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.adapter.delegate.CartRecurrentProductAdapterDelegate
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.adapter.delegate.CartRecurrentProductHeaderAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.viewholder.AccessoriesProductVH
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate.RecommendationsAccessoriesAdapterDelegate3
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate.RecommendationsListAdapterDelegate
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class AdapterCartRecurrent(isVendorRatingEnabled: Boolean,
                           isUnfairPriceEnabled: Boolean,
                           private val outerCallback: RecurrentItemAdapterListener,
                           onBannerSelectedFn: (Banner, String) -> Unit,
                           onBannerImpressionFn: (Banner, String) -> Unit,
                           private val onProductVisibleFn: (RecurrentProductWithTrackingData,
                                                            Int) -> Unit,
                           private val productRecommendationListener:
                           ProductRecommendationListener,
                           onRecommendationsClickViewMore: (subCategory: SubCategory,
                                                            trackingData: TrackingData?) -> Unit,
                           trackingListener: RecommendationTrackingListener? = null,
                           badgesTypeToDisplay: List<String>? = null,
                           onCloseAccesoriesListener: ((recommendations: Recommendations) -> Unit)? = null
) : ListDelegationAdapter<List<DisplayableCartRecurrentItem>>() {

    /**
     * These ints are the delegate keys passed to addDelegate below, so each must stay unique.
     */
    companion object {
        const val VIEW_TYPE_PRODUCT = 0
        const val VIEW_TYPE_RECOMMENDATION = 1
        const val VIEW_TYPE_PRODUCT_HEADER = 2
        const val VIEW_TYPE_BANNER = 3

        //reusing the accessories adapterType for recommendations
        const val VIEW_TYPE_ACCESSORIES_REC = 4
    }

    /**
     * Adapter positions already reported by trackItemIfNeeded; a position is only ever added here.
     */
    private var mItemsPositionsViewed: MutableSet<Int> = mutableSetOf()

    /**
     * Shared by every product row through CartRecurrentProductAdapterDelegate; it maps a row's
     * position back to the item in this adapter's list.
     */
    private val innerProductCallback = object : AccessoriesProductVH.AccessoriesVhListener {

        override fun onItemClick(itemAdapterPosition: Int) {
            // NO_POSITION means the row is detached or its position is still pending; indexing
            // items with it would throw, so the event is dropped.
            if (itemAdapterPosition != RecyclerView.NO_POSITION) {
                val recurrentProduct: RecurrentProductWithTrackingData? =
                        items[itemAdapterPosition] as? RecurrentProductWithTrackingData
                recurrentProduct?.let {
                    outerCallback.onProductClick(it, itemAdapterPosition)
                }
            }
        }

        override fun onAddToCart(product: Product, viewHolder: RecyclerView.ViewHolder) {
            // The position is read before the lookup and then passed on as the product position.
            val currentPos = viewHolder.adapterPosition
            if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                val recurrentProduct: RecurrentProductWithTrackingData? =
                        items[viewHolder.adapterPosition] as? RecurrentProductWithTrackingData
                recurrentProduct?.let {
                    outerCallback.onProductAddToCart(it, viewHolder, currentPos)
                }
            }
        }
    }

    /**
     * Registers the delegates before any data arrives; RecommendationsListAdapterDelegate and
     * RecommendationsAccessoriesAdapterDelegate3 share the same recommendation and tracking
     * listeners.
     */
    init {
        delegatesManager
                .addDelegate(VIEW_TYPE_PRODUCT, CartRecurrentProductAdapterDelegate(
                        isVendorRatingEnabled,
                        isUnfairPriceEnabled,
                        innerProductCallback,
                        badgesTypeToDisplay))
                .addDelegate(VIEW_TYPE_RECOMMENDATION, RecommendationsListAdapterDelegate(
                        productRecommendationListener,
                        onRecommendationsClickViewMore,
                        trackingListener))
                .addDelegate(VIEW_TYPE_PRODUCT_HEADER, CartRecurrentProductHeaderAdapterDelegate())
                .addDelegate(VIEW_TYPE_BANNER, CartRecurrentBannerAdapterDelegate(
                        onBannerSelectedFn, onBannerImpressionFn))
                .addDelegate(VIEW_TYPE_ACCESSORIES_REC, RecommendationsAccessoriesAdapterDelegate3(
                        productRecommendationListener,
                        onCloseAccesoriesListener, trackingListener
                ))
        // A mutable ArrayList is required here: setData, addItem and removeItem all cast items to
        // MutableList and change it in place.
        items = ArrayList<DisplayableCartRecurrentItem>()
    }

    /**
     * Fires onProductVisibleFn at most once per position for the life of this adapter. For
     * example, calls for positions 2, 2 and 5 report 2 and 5 once each.
     */
    fun trackItemIfNeeded(recurrentProduct: RecurrentProductWithTrackingData,
                          position: Int) {
        if (mItemsPositionsViewed.contains(position).not()) {
            mItemsPositionsViewed.add(position)
            // post interaction
            onProductVisibleFn(recurrentProduct, position)
        }
    }

    /**
     * Replaces the whole content of the same list object rather than assigning a new one, then
     * redraws every row.
     */
    fun setData(data: List<DisplayableCartRecurrentItem>) {
        with(items as MutableList<DisplayableCartRecurrentItem>) {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }

    fun addItem(item: DisplayableCartRecurrentItem) {
        (items as MutableList<DisplayableCartRecurrentItem>).add(item)
        // The new item is last, so its index is size - 1 after the add.
        notifyItemInserted(items.size - 1)
    }

    fun addItem(position: Int, item: DisplayableCartRecurrentItem) {
        // Positions outside 0 until size become an append. With 3 items, position 1 inserts at 1,
        // while 3, 5 or -1 all insert at 3.
        val pos = position.takeIf { it in 0 until items.size } ?: items.size
        (items as MutableList<DisplayableCartRecurrentItem>).add(pos, item)
        notifyItemInserted(pos)
    }

    fun removeItem(item: DisplayableCartRecurrentItem) {
        if (itemCount > 0) {
            // Matches by identity (===), so an equal but distinct instance is not removed, and
            // only the first occurrence of the same instance is removed.
            val index = items.indexOfFirst { it === item }
            // indexOfFirst gives -1 when nothing matches, and then no change or notification
            // happens.
            if (index > -1) {
                (items as MutableList<DisplayableCartRecurrentItem>).removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

}
