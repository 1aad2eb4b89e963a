/*
 * Routes HomeAppNotificationItem entries of the home list to an in-app notification row. The
 * delegate inflates the row and passes the shared listener to the holder. It forwards each bind to
 * the holder with its payloads, and the holder chooses between a full bind and a
 * visibility-tracking update.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.R
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeAppNotificationItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeAppNotificationViewHolder
import ro.calmero.android.cleancode.inappnotification.presentation.view.InAppNotificationView

class HomeAppNotificationAdapterDelegate(
    private val appNotificationListener: InAppNotificationView.OnInAppNotificationListener
) : AbsListItemAdapterDelegate<HomeAppNotificationItem, DisplayableHomeItem, HomeAppNotificationViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): HomeAppNotificationViewHolder {
        return HomeAppNotificationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_inapp_notification, parent, false),
            appNotificationListener
        )
    }

    /**
     * Payloads are passed through unchanged. The holder treats a non-empty list as a
     * viewport-tracking update and an empty list as a full bind.
     */
    override fun onBindViewHolder(item: HomeAppNotificationItem, viewHolder: HomeAppNotificationViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item, payloads)
    }

    override fun isForViewType(item: DisplayableHomeItem, items: MutableList<DisplayableHomeItem>, position: Int): Boolean {
        return item is HomeAppNotificationItem
    }
}
