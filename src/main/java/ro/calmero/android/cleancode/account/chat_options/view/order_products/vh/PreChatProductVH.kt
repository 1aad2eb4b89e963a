/*
 * Shows one order product's image as a list row. The nested Delegator claims PreChatOrderProduct
 * items and builds holders from the companion's layout, and bind then sets the image or applies
 * the fallback visibility.
 */
package ro.calmero.android.cleancode.account.chat_options.view.order_products.vh

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatOrderProduct
import ro.calmero.android.databinding.ItemOrderProductBinding

class PreChatProductVH(view: View) : LiveVH<PreChatOrderProduct>(view) {

    /**
     * The binding is created once per holder from the already inflated view and reused on every
     * bind call.
     */
    private val binding = ItemOrderProductBinding.bind(view)

    override fun bind(data: PreChatOrderProduct, payloads: List<Any>?) {
        // View.GONE is the visibility applied when there is no image url.
        binding.ivProductImage.setImageAndVisibility(data.image, View.GONE)
    }

    class Delegator : VHDelegator<PreChatOrderProduct>() {
        /**
         * The match is by type only, so every PreChatOrderProduct in the list is drawn by this
         * holder.
         */
        override fun matchesViewType(item: Any) = item is PreChatOrderProduct

        override fun create(parent: ViewGroup): PreChatProductVH =
            PreChatProductVH(view = newView(parent, layout))
    }

    companion object {
        val layout = R.layout.item_order_product
    }
}
