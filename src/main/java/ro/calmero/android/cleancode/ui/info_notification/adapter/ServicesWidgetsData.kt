/*
 * Wraps a list of notifications so it can appear as a single row in both product listings and
 * account lists. The companion factories map server widget notifications to InfoNotificationData
 * for one screen each. Any item that the mapper returns null for is dropped. A null or empty input
 * yields no wrapper at all, but if every item is dropped the wrapper is still returned, holding an
 * empty list.
 */
package ro.calmero.android.cleancode.ui.info_notification.adapter

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.account.domain.model.DisplayableAccountItem
import ro.calmero.android.cleancode.ui.info_notification.InfoNotificationData
import ro.calmero.android.cleancode.ui.info_notification.NotificationScreenName
import ro.calmero.android.holders.ServicesWidgetNotification

data class ServicesWidgetsData(val servicesWidgets: List<InfoNotificationData>?) :
    DisplayableProductListingItem, DisplayableAccountItem {
    companion object {
        fun createUserNotifications(widgetNotification: List<ServicesWidgetNotification>?): ServicesWidgetsData? {
            // Null and empty input lists are handled alike, both producing null.
            return if (widgetNotification.isNullOrEmpty()) {
                null
            } else {
                ServicesWidgetsData(widgetNotification.mapNotNull {
                    // Account items go through createUserNotification tagged with AccountScreen.
                    InfoNotificationData.createUserNotification(it, NotificationScreenName.AccountScreen)
                })
            }
        }

        fun createUserWishListNotification(widgetNotification: List<ServicesWidgetNotification>?): ServicesWidgetsData? {
            return if (widgetNotification.isNullOrEmpty()) {
                null
            } else {
                ServicesWidgetsData(widgetNotification.mapNotNull {
                    // Wishlist items use create rather than createUserNotification and are tagged
                    // with WishlistScreen.
                    InfoNotificationData.create(it, NotificationScreenName.WishlistScreen)
                })
            }
        }
    }
}
