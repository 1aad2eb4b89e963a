/*
 * Binds a vendor header row by formatting the vendor name into the order_delivered_by_vendor
 * string with Phrase. Its factory inflates the row from the layout id that also serves as the view
 * type.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.phrase.Phrase
import android.widget.TextView
import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVendorCartHeader
import ro.calmero.android.utils.objects.ItemAdapter

/**
 * Looked up with findViewById on each access.
 */
private val View.tv_item_cart_vendor_title: TextView get() = findViewById(R.id.tv_item_cart_vendor_title)

class CartVendorHeaderViewHolder private constructor(
    itemView: View
) : ItemAdapter.ItemViewHolder<CartVendorHeaderItemHolder>(itemView) {

    override fun onBindItemView(itemHolder: CartVendorHeaderItemHolder, payloads: MutableList<Any>) {
        super.onBindItemView(itemHolder, payloads)
        val vendorFooterItemHolder = itemHolder.item
        bindTitle(vendorFooterItemHolder)
    }

    private fun bindTitle(data: DisplayableVendorCartHeader) {
        // Phrase fills the vendor_name placeholder, and the title is rebuilt from resources on
        // every bind.
        containerView.tv_item_cart_vendor_title.text =
            Phrase.from(itemView.resources, R.string.order_delivered_by_vendor)
                .put("vendor_name", data.vendorName)
                .format()
    }

    class Factory(private val inflater: LayoutInflater) : ItemAdapter.ItemViewHolder.Factory {
        override fun createViewHolder(parent: ViewGroup, viewType: Int): CartVendorHeaderViewHolder {
            // viewType must be a layout id, as VIEW_TYPE is, since it is passed straight to
            // inflate.
            return CartVendorHeaderViewHolder(inflater.inflate(viewType, parent, false))
        }
    }

    companion object{
        const val VIEW_TYPE: Int = R.layout.item_cart_vendor_header
    }
}
