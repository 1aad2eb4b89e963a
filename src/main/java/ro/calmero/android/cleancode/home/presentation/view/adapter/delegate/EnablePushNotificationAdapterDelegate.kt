/*
 * Supplies the push-notification prompt row of the home list. The adapter-delegate framework asks
 * isForViewType which items this delegate handles. onCreateViewHolder then inflates the row and
 * gives the holder both callbacks at creation.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.R
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.PushNotificationItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.PushNotificationViewHolder

class EnablePushNotificationAdapterDelegate(
    private val onClosePushNotificationInfoFn: (position: Int) -> Unit,
    private val onPushNotificationInfoClickFn: () -> Unit
) : AbsListItemAdapterDelegate<PushNotificationItem, DisplayableHomeItem, PushNotificationViewHolder>() {

    override fun isForViewType(item: DisplayableHomeItem, items: MutableList<DisplayableHomeItem>, position: Int): Boolean {
        return item is PushNotificationItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): PushNotificationViewHolder {
        return PushNotificationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_push_notification, parent, false),
            onClosePushNotificationInfoFn,
            onPushNotificationInfoClickFn
        )
    }

    /**
     * Binding does nothing, so no data from PushNotificationItem reaches the row, and payload
     * updates have no effect.
     */
    override fun onBindViewHolder(item: PushNotificationItem, viewHolder: PushNotificationViewHolder, payloads: MutableList<Any>) = Unit
}
