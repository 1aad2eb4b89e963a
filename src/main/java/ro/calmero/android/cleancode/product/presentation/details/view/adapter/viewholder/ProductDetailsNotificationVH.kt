/*
 * Shows an in-app notification row whose root view is an InAppNotificationView. The listener is
 * set once at creation. Each bind sends a display tracking event at most once per item object and
 * then binds the data to the view, tagged with the product details page name.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View

import ro.calmero.android.R
import ro.calmero.android.cleancode.inappnotification.presentation.view.InAppNotificationView
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemNotification
import ro.calmero.android.cleancode.ui.SyntheticImportVH
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction

class ProductDetailsNotificationVH(
    view: View,
    listener: InAppNotificationView.OnInAppNotificationListener
) : SyntheticImportVH(view) {

    companion object {
        const val RES_ID_LAYOUT = R.layout.item_product_details_notification
    }

    init {
        (itemView as InAppNotificationView).setAppNotificationCardViewListener(listener)
    }

    /**
     * Tracking happens before binding, and only when the item view really is an
     * InAppNotificationView.
     */
    fun bind(item: ProductDetailsItemNotification) {
        if (itemView is InAppNotificationView) {
            trackItem(item)
            (itemView as InAppNotificationView).bind(
                item.data,
                PageName.product_details
            )
        }
    }

    private fun trackItem(item: ProductDetailsItemNotification) {
        // The tracked flag lives on the item, so rebinding the same item while scrolling sends no
        // second display event. The item is marked before the event is sent.
        if (!item.hasBeenTracked()) {
            item.markAsTracked()
            TrackingManager.trackInAppNotification(
                PageName.product_details,
                ViewInteraction.display,
                item.data.getFirebaseEventLabel()
            )
        }
    }
}
