/*
 * Binds a notification item to the genius deals view. It turns the item's data into a UI model
 * with ProductNotificationUIModel.create and hands that model to the view. It then sends the
 * view's button click to the optional onClickVoucherFn, together with the item's notification
 * type. When no callback was given, the click does nothing.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.product.domain.model.NotificationTypeProductDetails
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemNotification
import ro.calmero.android.cleancode.product.presentation.details._notification.domain.ProductNotificationUIModel
import ro.calmero.android.databinding.ItemProductDetailsGeniusDealsNotificationBinding

/**
 * [ProductDetailsNotificationGeniusDealsVH] is a [RecyclerView.ViewHolder] for the genius deals notification item
 */
class ProductDetailsNotificationGeniusDealsVH(
    private val binding: ItemProductDetailsGeniusDealsNotificationBinding,
    private val onClickVoucherFn: ((InAppNotificationItem, NotificationTypeProductDetails) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProductDetailsItemNotification) {
        val data = item.data
        binding.viewGeniusDealsNotification.bind(ProductNotificationUIModel.create(data))

        // The click lambda captures the data of this bind, so a recycled holder reports the item
        // it currently shows.
        binding.viewGeniusDealsNotification.setOnButtonClickFn {
            onClickVoucherFn?.invoke(data, item.notificationTypeProductDetails)
        }
    }
}
