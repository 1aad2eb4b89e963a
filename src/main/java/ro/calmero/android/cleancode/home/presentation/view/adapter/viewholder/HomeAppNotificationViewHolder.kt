/*
 * Binds an in-app notification row of the home list and reports that it was displayed. A full bind
 * (empty payloads) attaches the listener and renders the notification. A payload bind carrying the
 * in-viewport marker sends one display event, guarded by the item's tracked flag.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.home.data.model.HomeAppNotificationItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.inappnotification.presentation.view.InAppNotificationView
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction

class HomeAppNotificationViewHolder(
    itemView: View,
    private val appNotificationListener: InAppNotificationView.OnInAppNotificationListener
) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        item: HomeAppNotificationItem,
        payloads: MutableList<Any>
    ) {
        itemView.apply {
            // Nothing happens unless the inflated root view is an InAppNotificationView; other
            // views are left untouched.
            if (this !is InAppNotificationView) return

            when {
                // Only the first payload is checked. The item is marked before the event is sent,
                // so later viewport payloads for it are skipped while hasBeenTracked is true.
                payloads.isNotEmpty() -> {
                    if (payloads[0] == HomeContentAdapter.Payload.IN_VIEW_PORT && !item.hasBeenTracked()
                    ) {
                        item.markAsTracked()
                        TrackingManager.trackInAppNotification(
                            PageName.home,
                            ViewInteraction.display,
                            item.appNotification.getFirebaseEventLabel()
                        )
                    }
                }
                else -> {
                    setAppNotificationCardViewListener(appNotificationListener)
                    bind(item.appNotification, PageName.home)
                }
            }
        }
    }
}
