/*
 * Handles banner rows in the delegate-based adapter for the recurrent cart list. isForViewType
 * claims the HomeBannerItem entries of the DisplayableCartRecurrentItem list. onCreateViewHolder
 * inflates the banner layout and gives both banner callbacks to HomeBannerViewHolder.
 * onBindViewHolder then passes each item and its payloads to that holder.
 */
package ro.calmero.android.cleancode.cart.presentation.view.recurrent.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableCartRecurrentItem
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeBannerViewHolder
import ro.calmero.android.holders.Banner

class CartRecurrentBannerAdapterDelegate(
    private val onBannerSelectedFn: (Banner, String) -> Unit,
    private val onBannerImpressionFn: (Banner, String) -> Unit
) : AbsListItemAdapterDelegate<HomeBannerItem,
        DisplayableCartRecurrentItem, HomeBannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): HomeBannerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches item views itself; the parent is
        // passed only so the layout params resolve.
        val rootView = layoutInflater.inflate(R.layout.item_cart_recurrent_banner, parent, false)
        return HomeBannerViewHolder(
            rootView,
            onBannerSelectedFn,
            onBannerImpressionFn
        )
    }

    override fun isForViewType(item: DisplayableCartRecurrentItem, items: MutableList<DisplayableCartRecurrentItem>, position: Int): Boolean {
        // The adapter asks each delegate this for every position, and a true answer makes this
        // delegate create and bind that row.
        return item is HomeBannerItem
    }

    override fun onBindViewHolder(item: HomeBannerItem, holder: HomeBannerViewHolder, payloads: MutableList<Any>) {
        // Payloads are forwarded so the holder can tell a partial update from a full bind.
        holder.bind(item, payloads)
    }
}
