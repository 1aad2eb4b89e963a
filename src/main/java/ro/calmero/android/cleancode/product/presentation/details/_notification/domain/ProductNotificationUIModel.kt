/*
 * Holds the display data for a product notification and builds it from either of two notification
 * sources. Both factories copy badge, text and link fields one to one. They differ only in how the
 * type and isEnabled are decided.
 */
package ro.calmero.android.cleancode.product.presentation.details._notification.domain

import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationEntity
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.holders.NotificationType

/**
 * Every field has a default. ViewProductNotification.bind never reads isEnabled, so callers must
 * check it themselves.
 */
data class ProductNotificationUIModel(
    val notificationType: NotificationType? = null,
    val imageUrl: String? = null,
    val title: String? = null,
    val buttonText: String? = null,
    val buttonDeeplink: String? = null,
    val isEnabled: Boolean = true,
) {

    companion object {
        /**
         * fromTypeValue may yield null, and the view then applies no tint. isEnabled is false only
         * when the raw type equals the GENIUS_DEALS value and the flag is false. Any other type is
         * enabled whatever the flag is.
         */
        fun create(vendorLineNotification: InAppNotificationEntity, isGeniusDealsNotificationEnabled: Boolean): ProductNotificationUIModel {
            return ProductNotificationUIModel(
                notificationType = NotificationType.fromTypeValue(vendorLineNotification.type),
                imageUrl = vendorLineNotification.badge?.url,
                title = vendorLineNotification.content?.text,
                buttonText = vendorLineNotification.link?.name,
                buttonDeeplink = vendorLineNotification.link?.deeplink,
                isEnabled = vendorLineNotification.type != NotificationType.GENIUS_DEALS.value || isGeniusDealsNotificationEnabled
            )
        }

        /**
         * The type is always GENIUS_DEALS, so the view tints the strip purple. htmlContent becomes
         * the title, which the view parses as HTML.
         */
        fun create(productNotification: InAppNotificationItem): ProductNotificationUIModel {
            return ProductNotificationUIModel(
                notificationType = NotificationType.GENIUS_DEALS,
                imageUrl = productNotification.badge,
                title = productNotification.htmlContent,
                buttonText = productNotification.detailsButtonText,
                buttonDeeplink = productNotification.deeplink,
                isEnabled = true, //ProductGeniusDeals is never disabled.
            )
        }
    }
}
