/*
 * Shows a "+count" label as one list row for a PreChatOrderProductsMore item. The nested Delegator
 * recognises these items and inflates the companion's layout to build a new holder, which bind
 * then fills.
 */
package ro.calmero.android.cleancode.account.chat_options.view.order_products.vh

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatOrderProductsMore
import ro.calmero.android.databinding.ItemOrderProductMoreBinding

class PreChatProductMoreVH(view: View) : LiveVH<PreChatOrderProductsMore>(view) {

    private val binding = ItemOrderProductMoreBinding.bind(view)

    override fun bind(data: PreChatOrderProductsMore, payloads: List<Any>?) {
        // For a count of 3 the text is "+3". The leading "+" means the string passed here is never
        // empty.
        binding.tvMore.setTextAndVisibility("+${data.count}")
    }

    class Delegator : VHDelegator<PreChatOrderProductsMore>() {
        /**
         * The match is by type alone, so every PreChatOrderProductsMore item is drawn by this
         * holder.
         */
        override fun matchesViewType(item: Any) = item is PreChatOrderProductsMore

        override fun create(parent: ViewGroup): PreChatProductMoreVH =
            PreChatProductMoreVH(view = newView(parent, layout))
    }

    companion object {
        val layout = R.layout.item_order_product_more
    }
}
