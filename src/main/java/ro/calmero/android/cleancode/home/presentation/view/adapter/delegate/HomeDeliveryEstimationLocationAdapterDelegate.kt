/*
 * Shows the delivery estimation location row for any HomeDeliveryEstimationLocationItem. The view
 * is inflated from the layout id that the holder class exposes. Every holder gets the same
 * no-argument onClick, so the caller learns that a row was tapped but not which item it held.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeDeliveryEstimationLocationItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeDeliveryEstimationLocationVH

class HomeDeliveryEstimationLocationAdapterDelegate(
    private val onClick: () -> Unit
) : AbsListItemAdapterDelegate<HomeDeliveryEstimationLocationItem, DisplayableHomeItem, HomeDeliveryEstimationLocationVH>() {

    override fun isForViewType(item: DisplayableHomeItem, items: MutableList<DisplayableHomeItem>, position: Int): Boolean =
        item is HomeDeliveryEstimationLocationItem

    override fun onBindViewHolder(
        item: HomeDeliveryEstimationLocationItem,
        vh: HomeDeliveryEstimationLocationVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind, including partial-change notifications, passes the
        // whole item to the holder.
        vh.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): HomeDeliveryEstimationLocationVH {
        val view = LayoutInflater.from(parent.context).inflate(HomeDeliveryEstimationLocationVH.layout, parent, false)
        return HomeDeliveryEstimationLocationVH(view, onClick)
    }
}
