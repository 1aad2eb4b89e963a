/*
 * Renders installments in-app notifications in the product details list. The item type is shared
 * with the voucher delegates, so this one claims a notification only when its type is
 * SLICE_IT_NOTIFICATION and leaves the rest. Rows come from a generated view binding. Each holder
 * gets the optional view-more callback, which defaults to null and receives only the notification
 * item, not its type.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.NotificationTypeProductDetails
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemNotification
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsInstallmentsNotificationVH
import ro.calmero.android.databinding.ItemProductDetailsInstallmentsNotificationBinding

class ProductDetailsInstallmentsNotificationAdapterDelegate(
    private val onClickViewMoreFn: ((InAppNotificationItem) -> Unit)? = null
) : AbsListItemAdapterDelegate<ProductDetailsItemNotification, DisplayableProductDetailsItem, ProductDetailsInstallmentsNotificationVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsInstallmentsNotificationVH {
        val view = ItemProductDetailsInstallmentsNotificationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ProductDetailsInstallmentsNotificationVH(view, onClickViewMoreFn)
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ) = item is ProductDetailsItemNotification && item.notificationTypeProductDetails == NotificationTypeProductDetails.SLICE_IT_NOTIFICATION


    /**
     * Payloads are ignored, so a partial change leads to the same bind call as a full one.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemNotification,
        vh: ProductDetailsInstallmentsNotificationVH,
        payloads: MutableList<Any>
    ) {
        vh.bind(item)
    }
}
