/*
 * Connects the in-app notification row to an adapter-delegates list of product details items. It
 * claims only notification items of the in-app type. It creates an InAppNotificationsVH that
 * receives the listener and page used for click callbacks and tracking, then hands the wrapped
 * notification data to it.
 */
package ro.calmero.android.cleancode.inappnotification.v2

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.NotificationTypeProductDetails
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemNotification
import ro.calmero.android.utils.objects.tracking.constants.PageName

class InAppNotificationNewDesignAdapterDelegate(
    private val listener: AppNotificationListener,
    private val page: PageName
) : AbsListItemAdapterDelegate<ProductDetailsItemNotification, DisplayableProductDetailsItem, InAppNotificationsVH>() {
    override fun onCreateViewHolder(parent: ViewGroup): InAppNotificationsVH {
        val inflater = LayoutInflater.from(parent.context)
        return InAppNotificationsVH(
            inflater.inflate(InAppNotificationsVH.layout, parent, false),
            listener,
            page
        )
    }

    /**
     * Both checks are needed, because a ProductDetailsItemNotification with any other notification
     * type must be left to some other delegate.
     */
    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ) = item is ProductDetailsItemNotification && item.notificationTypeProductDetails == NotificationTypeProductDetails.IN_APP_NOTIFICATION

    override fun onBindViewHolder(
        item: ProductDetailsItemNotification,
        viewHolder: InAppNotificationsVH,
        payloads: MutableList<Any>
    ) {
        // Only item.data is passed and payloads are dropped, so every rebind sets the whole row
        // again.
        viewHolder.bind(item.data)
    }
}
