/*
 * Shows one product of an order as an image tile. The Delegator carries an optional click callback
 * into every holder it creates, and a tap on the row reports the bound product's pnk through that
 * callback.
 */
package ro.calmero.android.cleancode.orders.adapter

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.orders.domain.OrderProductDomainModel
import ro.calmero.android.databinding.ItemOrderProductBinding

class OrderProductVH(
    view: View,
    private val onProductClick: ((pnk: String) -> Unit)? = null
) : LiveVH<OrderProductDomainModel>(view) {

    val binding = ItemOrderProductBinding.bind(view)

    override fun bind(data: OrderProductDomainModel, payloads: List<Any>?) {
        if (!payloads.isNullOrEmpty()) return

        binding.ivProductImage.setImageAndVisibility(data.image, View.GONE)

        // The listener is set again on each full bind so it captures the current data; with no
        // callback, a tap does nothing.
        itemView.setOnClickListener {
            onProductClick?.invoke(data.pnk)
        }
    }

    /**
     * OrderProductsVH builds this delegator with its own product callback, so taps on nested
     * products reach the same handler.
     */
    class Delegator(private val onProductClick: ((pnk: String) -> Unit)? = null) : VHDelegator<OrderProductDomainModel>() {
        override fun create(parent: ViewGroup) = OrderProductVH(parent.newView(layout), onProductClick)
        override fun matchesViewType(item: Any) = item is OrderProductDomainModel
    }

    companion object {
        val layout get() = R.layout.item_order_product
    }
}
