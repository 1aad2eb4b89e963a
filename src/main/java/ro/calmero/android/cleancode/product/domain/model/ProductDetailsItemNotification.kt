/*
 * Wraps an in-app notification item as a product details entry, built only through create, which
 * returns null for a missing or dismissed notification so callers can skip it. A slice-it
 * notification is also dropped when the price is flagged unfair. The entry's sort key is the
 * override when one is given, otherwise the notification type's own key.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem

data class ProductDetailsItemNotification private constructor(
    val data: InAppNotificationItem,
    val notificationTypeProductDetails: NotificationTypeProductDetails,
    val isNewFashionProductPage: Boolean,
    val overrideSortId: String? = null,
    val isVoucherInPdEnabled: Boolean
) : TrackableItem(), DisplayableProductDetailsItem, Serializable {

    /**
     * Set once at construction; a null override falls back to the type's key.
     */
    override val SORT_ID: String = overrideSortId ?: notificationTypeProductDetails.SORT_ID

    companion object {
        fun create(
            item: InAppNotificationItem?,
            notificationTypeProductDetails: NotificationTypeProductDetails,
            isNewFashionProductPage: Boolean = false,
            overrideSortId: String? = null,
            isUnfairPrice: Boolean = false,
            isVoucherInPdEnabled: Boolean = false
        ): ProductDetailsItemNotification? {
            // Branches are checked in order and the first match wins, so a null item returns
            // before its dismissed flag is read.
            when {
                item == null -> {
                    return null
                }
                notificationTypeProductDetails == NotificationTypeProductDetails.SLICE_IT_NOTIFICATION && isUnfairPrice -> return null
                item.isDismissed -> {
                    return null
                }
            }

            return item.let {
                ProductDetailsItemNotification(it, notificationTypeProductDetails, isNewFashionProductPage, overrideSortId, isVoucherInPdEnabled)
            }
        }
    }
}
