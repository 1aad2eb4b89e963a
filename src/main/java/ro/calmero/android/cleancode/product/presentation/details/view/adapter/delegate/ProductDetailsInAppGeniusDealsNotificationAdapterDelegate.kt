/*
 * Renders one kind of in-app notification in the product details list. Several delegates accept
 * the same notification item type, so this one claims an item only when its notification type is
 * VOUCHER_NOTIFICATION_GENIUS_DEALS. It then inflates a generated view binding and binds the item
 * to a holder built from that binding. The optional voucher callback is given to every holder it
 * creates and defaults to null.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.NotificationTypeProductDetails
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemNotification
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsNotificationGeniusDealsVH
import ro.calmero.android.databinding.ItemProductDetailsGeniusDealsNotificationBinding

class ProductDetailsInAppGeniusDealsNotificationAdapterDelegate(
    private val onClickVoucherFn: ((InAppNotificationItem, NotificationTypeProductDetails) -> Unit)? = null
) : AbsListItemAdapterDelegate<ProductDetailsItemNotification, DisplayableProductDetailsItem, ProductDetailsNotificationGeniusDealsVH>() {

    /**
     * The type check runs first, so the notification type is only read on notification items. A
     * notification of any other type is left for other delegates.
     */
    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ) =
        item is ProductDetailsItemNotification && item.notificationTypeProductDetails == NotificationTypeProductDetails.VOUCHER_NOTIFICATION_GENIUS_DEALS

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsNotificationGeniusDealsVH {
        val view = ItemProductDetailsGeniusDealsNotificationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ProductDetailsNotificationGeniusDealsVH(view, onClickVoucherFn)


    }

    override fun onBindViewHolder(
        item: ProductDetailsItemNotification,
        vh: ProductDetailsNotificationGeniusDealsVH,
        list: MutableList<Any>
    ) {
        vh.bind(item)

    }


}
