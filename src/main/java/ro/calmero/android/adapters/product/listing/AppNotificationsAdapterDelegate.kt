/*
 * Shows in-app notification cards in the product listing and reports each item's first display to
 * tracking. The adapter sends InAppNotificationItem entries here through isForViewType, and
 * onCreateViewHolder inflates the card. onBindViewHolder fires the display event before it binds
 * the card. Dismiss and see-details taps go from the card view, through the view holder, to the
 * AppNotificationListener given in the constructor.
 */
package ro.calmero.android.adapters.product.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.R
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.inappnotification.presentation.view.InAppNotificationView
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction

class AppNotificationsAdapterDelegate(private val appNotificationListener: AppNotificationListener) : AbsListItemAdapterDelegate<InAppNotificationItem, DisplayableProductListingItem, AppNotificationsAdapterDelegate.NotificationViewHolder>() {

    public override fun isForViewType(item: DisplayableProductListingItem, items: List<DisplayableProductListingItem>, position: Int): Boolean {
        return item is InAppNotificationItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): NotificationViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_listing_inapp_notification, parent, false)

        return NotificationViewHolder(v, appNotificationListener)
    }

    override fun onBindViewHolder(item: InAppNotificationItem, viewHolder: NotificationViewHolder, payloads: MutableList<Any>) {
        trackItem(item)

        viewHolder.bind(item)
    }

    private fun trackItem(item: InAppNotificationItem) {
        // The tracked flag is kept on the item, not the holder. Scrolling an item away and back
        // therefore does not send the display event again, as long as the list keeps the same item
        // instance.
        if (!item.hasBeenTracked()) {
            // The item is marked before the tracking call, so the flag is already set even if
            // sending the event throws.
            item.markAsTracked()
            TrackingManager.trackInAppNotification(PageName.listing, ViewInteraction.display, item.getFirebaseEventLabel())
        }

    }

    class NotificationViewHolder(itemView: View, private val appNotificationListener: AppNotificationListener) : RecyclerView.ViewHolder(itemView) {
        /**
         * The root view of item_listing_inapp_notification must be an InAppNotificationView;
         * otherwise this cast throws when the holder is created.
         */
        private val appNotificationCardView: InAppNotificationView = itemView as InAppNotificationView

        fun bind(appNotificationItem: InAppNotificationItem) {
            // A new listener is attached on every bind. Clicks forward whichever notification the
            // card reports, not an item captured at an earlier bind of this recycled holder.
            appNotificationCardView.setAppNotificationCardViewListener(object : InAppNotificationView.OnInAppNotificationListener {

                override fun onDismissClick(notification: InAppNotificationItem) {
                    appNotificationListener.onDismiss(notification)
                }

                override fun onSeeDetailsClick(notification: InAppNotificationItem) {
                    appNotificationListener.seeDetails(notification)
                }
            })
            appNotificationCardView.bind(appNotificationItem, PageName.listing)
        }
    }

    /**
     * Both parameters are nullable, so implementations must handle a null item.
     */
    interface AppNotificationListener {
        fun onDismiss(appNotificationItem: InAppNotificationItem?)
        fun seeDetails(appNotificationItem: InAppNotificationItem?)
    }

}
