/*
 * Renders a cart header naming the vendor that delivers a group of items, with an optional
 * marketplace notice under it. The nested Delegator claims every DisplayableVendorCartHeader item
 * under the vendor-header view type and builds holders from the companion layout, after which bind
 * fills the title and notice for each item.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import android.view.View
import android.view.ViewGroup

import com.squareup.phrase.Phrase

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVendorCartHeader
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.databinding.ItemCartVendorHeaderNewBinding

class CartVendorHeaderVH(view: View) : LiveVH<DisplayableVendorCartHeader>(view) {

    val binding = ItemCartVendorHeaderNewBinding.bind(view)

    /**
     * Payloads are ignored, so any partial update redraws the whole header.
     */
    override fun bind(data: DisplayableVendorCartHeader, payloads: List<Any>?) {
        bindTitle(data)
    }

    private fun bindTitle(data: DisplayableVendorCartHeader) {
        val ctx = itemView.context

        // Phrase rejects a key missing from the pattern, so the string resource must keep its
        // vendor_name placeholder.
        binding.tvItemVendorTitle.text = Phrase.from(
            ctx.resources, R.string.order_delivered_by_vendor
        ).put("vendor_name", data.vendorName)
            .format()

        // The marketplace notice is never shown for vendor id 1
        val mktpNotificationVisibility =
            (data.isCartMktpInfoEnabled
            && data.mktNotificationLabel?.isNotEmpty().normalize()
            && data.vendorId != 1)

        binding.tvMktNotification.run {
            // GONE rather than INVISIBLE lets a hidden notice take no space.
            visibility = when (mktpNotificationVisibility) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            // The label is set even when hidden, so a recycled holder never keeps an earlier
            // vendor's text.
            text = data.mktNotificationLabel
        }
    }

    companion object {
        val layout = R.layout.item_cart_vendor_header_new
    }

    class Delegator : VHDelegator<DisplayableVendorCartHeader>() {

        init {
            viewType = CartViewTypes.VENDOR_HEADER.id
        }

        override fun matchesViewType(item: Any): Boolean =
            item is DisplayableVendorCartHeader

        /**
         * Each holder wraps a view made from the companion layout.
         */
        override fun create(parent: ViewGroup): CartVendorHeaderVH =
            CartVendorHeaderVH(newView(parent, layout))
    }
}
