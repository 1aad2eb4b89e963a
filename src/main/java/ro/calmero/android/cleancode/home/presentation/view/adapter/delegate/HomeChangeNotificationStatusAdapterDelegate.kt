/*
 * Creates the notification-status row through view binding for any
 * HomeChangeNotificationStatusItem. It wires a dismiss callback and a push-status update callback
 * into the holder. Both callbacks are optional, default to null and are passed on as they are.
 * Everything the row shows is set up at creation, because binding does nothing with the item.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeChangeNotificationStatusItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeChangeNotificationStatusVH
import ro.calmero.android.databinding.ItemHomeChangeNotificationStatusBinding

class HomeChangeNotificationStatusAdapterDelegate(
    private val onDismissNotificationInfoClick: (() -> Unit)? = null,
    private val onPushNotificationStatusUpdateFn: (() -> Unit)? = null
) : AbsListItemAdapterDelegate<HomeChangeNotificationStatusItem, DisplayableHomeItem, HomeChangeNotificationStatusVH>() {

    override fun isForViewType(item: DisplayableHomeItem, items: MutableList<DisplayableHomeItem>, position: Int) =
        item is HomeChangeNotificationStatusItem

    override fun onCreateViewHolder(parent: ViewGroup): HomeChangeNotificationStatusVH {
        val binding =
            ItemHomeChangeNotificationStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeChangeNotificationStatusVH(
            binding,
            onDismissNotificationInfoClick,
            onPushNotificationStatusUpdateFn
        )
    }

    /**
     * The item and payloads are never handed to the holder, so a recycled holder keeps whatever
     * state it already has.
     */
    override fun onBindViewHolder(item: HomeChangeNotificationStatusItem, viewHolder: HomeChangeNotificationStatusVH, payloads: MutableList<Any>) {
    }
}
