/*
 * Wraps an optional in-app notification as a trackable, serializable item in the product-details
 * list. The companion's create yields nothing when no notification is given.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem

data class ProductDetailsItemVoucherNotification private constructor(val data: InAppNotificationItem) : TrackableItem(), DisplayableProductDetailsItem, Serializable {

    /**
     * A fixed sort key shared by every instance of this item.
     */
    override val SORT_ID = "SORT_ID_PRIORITY_FIRST"

    companion object {
        fun create(item: InAppNotificationItem?): ProductDetailsItemVoucherNotification? {
            // A null input returns null rather than throwing, so callers can skip adding the item.
            if (item != null) {
                return ProductDetailsItemVoucherNotification(item)
            }

            return null
        }
    }

}
