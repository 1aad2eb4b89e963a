/*
 * Holds one pre-chat order row in a LiveAdapter list. The Delegator inflates the row layout and
 * passes its optional click callback to each holder it creates. `bind` then fills the order
 * number, registration date and product strip, and shows or hides the details button depending on
 * whether the order carries a deep link.
 */
package ro.calmero.android.cleancode.account.chat_options.view.order.vh

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatActiveOrders
import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatOrder
import ro.calmero.android.databinding.ViewPreChatSuborderBinding

class PreChatOrderVH(view: View,
                     private val onOrderDetailsClick: ((deepLink: String) -> Unit)? = null
) : LiveVH<PreChatOrder>(view) {

    /**
     * The layout id lives in the companion so the Delegator inflates the same layout that
     * `ViewPreChatSuborderBinding.bind` expects below.
     */
    companion object {
        @get:LayoutRes
        val layout = R.layout.view_pre_chat_suborder
    }

    private val binding = ViewPreChatSuborderBinding.bind(view)

    /**
     * Payloads are ignored and the row is fully rebound. Both branches of the `viewDetails` check
     * set the button's visibility, so a recycled holder never keeps a button shown for an earlier
     * order.
     */
    override fun bind(data: PreChatOrder, payloads: List<Any>?) {
        binding.tvOrderId.setTextAndVisibility(orderNrFormatted(binding.root.context, data))
        // The order's product list may hold nulls; they are dropped before the list reaches the
        // products view.
        binding.viewProducts.bind(data.products.filterNotNull())
        binding.tvRegistrationDate.setTextAndVisibility(data.registrationDate)
        data.viewDetails?.let { deepLink ->
            binding.btnOrderDetails.visibility = View.VISIBLE
            // The listener captures this row's deep link. If no callback was given, the button
            // still shows but a tap does nothing.
            binding.btnOrderDetails.setOnClickListener {
                onOrderDetailsClick?.invoke(deepLink)
            }
        } ?: run {
            binding.btnOrderDetails.visibility = View.GONE
        }
    }

    /**
     * Returns null when `orderId` is null; otherwise the id fills the `order_number` placeholder
     * of `R.string.active_order_number`.
     */
    private fun orderNrFormatted(context: Context, suborder: PreChatOrder): CharSequence? {
        return suborder.orderId?.let {
            Phrase.from(context, R.string.active_order_number).put("order_number", it).format()
        }
    }

    class Delegator(private val onOrderDetailsClick: ((deepLink: String) -> Unit)? = null) :
        VHDelegator<PreChatOrder>() {

        override fun create(parent: ViewGroup) = PreChatOrderVH(
            view = newView(parent, layout),
            onOrderDetailsClick = onOrderDetailsClick
        )

        /**
         * Any `PreChatOrder` item is handled by this holder type.
         */
        override fun matchesViewType(item: Any) = item is PreChatOrder
    }
}
