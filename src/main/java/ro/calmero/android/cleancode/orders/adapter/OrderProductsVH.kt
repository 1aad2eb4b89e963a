/*
 * Renders an order block: a heading that joins the products-from-order label with the clickable
 * order id, above a nested list of that order's products. Each holder owns a LiveAdapter that uses
 * OrderProductVH.Delegator, so product taps go to onProductClick. Each full bind submits
 * data.products to that adapter. The Delegator passes both callbacks into every holder it creates.
 */
package ro.calmero.android.cleancode.orders.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.orders.domain.OrderProductsDomainModel
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.CustomClickableSpan
import ro.calmero.android.databinding.ItemOrderProductsBinding
import ro.calmero.android.utils.itemdecoration.HorizontalSpaceItemDecorator

class OrderProductsVH(
        view: View,
        private val onProductClick: ((pnk: String) -> Unit)? = null,
        private val onOrderIdFn: ((String) -> Unit)? = null
) : LiveVH<OrderProductsDomainModel>(view) {

    /**
     * The adapter is built once per holder and reused across binds; only the list it holds
     * changes.
     */
    private val productsAdapter = LiveAdapter(OrderProductsDiffUtils.diffCallback)
            .withDelegator(OrderProductVH.Delegator(onProductClick))

    val binding = ItemOrderProductsBinding.bind(view)

    init {
        binding.rvProduct.apply {
            adapter = productsAdapter
            // Added in init rather than in bind, so the spacing from 4.toPx() is applied once
            // instead of stacking on every rebind.
            addItemDecoration(HorizontalSpaceItemDecorator(4.toPx()))
        }
    }

    override fun bind(data: OrderProductsDomainModel, payloads: List<Any>?) {
        if (!payloads.isNullOrEmpty()) return

        val introColored = itemView.context.getString(R.string.products_from_order)
            .getColored(Pocket.getColor(R.color.primary_text))

        val orderIdColored = data.orderId.getColored(Pocket.getColor(R.color.accent))
        // The click span covers the whole order id, from 0 to its length, and a tap hands back
        // data.orderId; with no callback, a tap does nothing.
        orderIdColored.setSpan(CustomClickableSpan {
            onOrderIdFn?.invoke(data.orderId)
        }, 0, orderIdColored.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        val spannableString = SpannableStringBuilder()
                .append(introColored)
                .append(" ")
                .append(orderIdColored)

        binding.tvOrderNumber.setText(spannableString)
        // LinkMovementMethod routes touches on the text to the clickable span; without it, the
        // order id would not respond.
        binding.tvOrderNumber.movementMethod = LinkMovementMethod.getInstance()

        productsAdapter.submitList(data.products)
    }

    class Delegator(
            private val onProductClick: ((pnk: String) -> Unit)? = null,
            private val onOrderIdFn: ((String) -> Unit)? = null
    ) : VHDelegator<OrderProductsDomainModel>() {
        override fun create(parent: ViewGroup) = OrderProductsVH(parent.newView(layout), onProductClick, onOrderIdFn)
        override fun matchesViewType(item: Any) = item is OrderProductsDomainModel
    }

    companion object {
        val layout get() = R.layout.item_order_products
    }
}
