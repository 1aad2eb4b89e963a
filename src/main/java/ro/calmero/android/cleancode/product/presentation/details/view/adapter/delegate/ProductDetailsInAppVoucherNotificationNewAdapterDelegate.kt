/*
 * Routes voucher-style in-app notifications in the product details list to
 * ProductDetailsNotificationVoucherNewVH. The delegate claims an item, inflates the row in
 * onCreateViewHolder, and onBindViewHolder forwards the item to the holder. The holder does the
 * rendering, tracking and click handling. Every holder created shares the optional voucher
 * callback.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.NotificationTypeProductDetails
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemNotification
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsNotificationVoucherNewVH
import ro.calmero.android.databinding.ItemProductDetailsVoucherNotificationNewBinding

class ProductDetailsInAppVoucherNotificationNewAdapterDelegate(
    private val onClickVoucherFn: ((InAppNotificationItem) -> Unit)? = null,
) : AbsListItemAdapterDelegate<ProductDetailsItemNotification, DisplayableProductDetailsItem, ProductDetailsNotificationVoucherNewVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsNotificationVoucherNewVH {
        val binding = ItemProductDetailsVoucherNotificationNewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ProductDetailsNotificationVoucherNewVH(binding, onClickVoucherFn)
    }

    /**
     * Both conditions must hold. A ProductDetailsItemNotification of any type other than
     * VOUCHER_NOTIFICATION_NEW is not claimed here and is left for another delegate to match.
     */
    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int,
    ): Boolean = item is ProductDetailsItemNotification && item.notificationTypeProductDetails == NotificationTypeProductDetails.VOUCHER_NOTIFICATION_NEW

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemNotification,
        vh: ProductDetailsNotificationVoucherNewVH,
        payloads: MutableList<Any?>,
    ) = vh.bind(item)
}
