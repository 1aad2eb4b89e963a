/*
 * Adapter delegate that shows an in-app notification item inside the product details list.
 * ProductDetailsItemNotification items match here. Each new ProductDetailsNotificationVH gets the
 * inflated item_product_details_notification row and the shared OnInAppNotificationListener, and
 * binding passes the whole item.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.inappnotification.presentation.view.InAppNotificationView
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemNotification
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsNotificationVH

class ProductDetailsNotificationAdapterDelegate(
    private val listener: InAppNotificationView.OnInAppNotificationListener
) : AbsListItemAdapterDelegate<ProductDetailsItemNotification, DisplayableProductDetailsItem, ProductDetailsNotificationVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemNotification
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsNotificationVH {
        return ProductDetailsNotificationVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_details_notification, parent, false),
            listener
        )
    }

    /**
     * Payloads are ignored, so every bind is a full rebind of the notification item.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemNotification,
        viewHolder: ProductDetailsNotificationVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }
}
