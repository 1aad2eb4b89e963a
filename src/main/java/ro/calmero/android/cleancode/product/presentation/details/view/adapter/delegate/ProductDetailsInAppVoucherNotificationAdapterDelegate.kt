/*
 * Renders plain voucher in-app notifications in the product details list. It shares its item type
 * with the genius deals and installments delegates and tells them apart by the notification type.
 * It takes only VOUCHER_NOTIFICATION, so the genius deals variant is never shown here. Rows are
 * built from a generated view binding and handed the optional voucher callback, which defaults to
 * null.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.NotificationTypeProductDetails
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemNotification
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsNotificationVoucherVH
import ro.calmero.android.databinding.ItemProductDetailsVoucherNotificationBinding

class ProductDetailsInAppVoucherNotificationAdapterDelegate(
    private val onClickVoucherFn: ((InAppNotificationItem, NotificationTypeProductDetails) -> Unit)? = null
) : AbsListItemAdapterDelegate<ProductDetailsItemNotification, DisplayableProductDetailsItem, ProductDetailsNotificationVoucherVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsNotificationVoucherVH {
        // The binding is inflated without attaching because the list adds the row itself, and the
        // holder is given the binding rather than a raw view.
        val view = ItemProductDetailsVoucherNotificationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ProductDetailsNotificationVoucherVH(view, onClickVoucherFn)
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ) = item is ProductDetailsItemNotification && item.notificationTypeProductDetails == NotificationTypeProductDetails.VOUCHER_NOTIFICATION

    override fun onBindViewHolder(
        item: ProductDetailsItemNotification,
        vh: ProductDetailsNotificationVoucherVH,
        payloads: MutableList<Any>
    ) {
        vh.bind(item)
    }
}
