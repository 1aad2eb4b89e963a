/*
 * Renders an order's price row: the bind step prefixes the price with the total-payment label,
 * coloured in the primary text colour, and then shows the expiration date. The nested Delegator
 * matches OrderPriceDomainModel items and inflates item_order_price for them.
 */
package ro.calmero.android.cleancode.orders.adapter

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.orders.domain.OrderPriceDomainModel
import ro.calmero.android.databinding.ItemOrderPriceBinding

class OrderPriceVH(view: View) : LiveVH<OrderPriceDomainModel>(view) {

    val binding = ItemOrderPriceBinding.bind(view)

    override fun bind(data: OrderPriceDomainModel, payloads: List<Any>?) {
        // A non-empty payload list ends the bind without touching any view; only a null or empty
        // list redraws the row.
        if (!payloads.isNullOrEmpty()) return

        // With a null price, tvPrice is left as it was, so a recycled row keeps its earlier text.
        data.price?.let { price ->
            val introColored = itemView.context.getString(R.string.total_payment)
                .getColored(Pocket.getColor(R.color.primary_text))

            val priceSpannable = SpannableStringBuilder().append(introColored).append(price)
            binding.tvPrice.setText(priceSpannable)
        }

        binding.tvExpirationDate.setTextAndVisibility(data.expirationDate)
    }

    class Delegator : VHDelegator<OrderPriceDomainModel>() {
        override fun create(parent: ViewGroup) = OrderPriceVH(parent.newView(layout))
        override fun matchesViewType(item: Any) = item is OrderPriceDomainModel
    }

    companion object {
        val layout get() = R.layout.item_order_price
    }
}
