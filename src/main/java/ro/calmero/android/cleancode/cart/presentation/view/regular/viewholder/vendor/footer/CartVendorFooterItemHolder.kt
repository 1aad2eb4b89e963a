/*
 * Wraps a vendor footer model as an adapter item whose view type points the adapter at
 * CartVendorFooterViewHolder's layout.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.footer

import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVendorCartFooter
import ro.calmero.android.utils.objects.ItemAdapter

/**
 * Every footer holder passes the same item id, -1L, rather than taking one from its caller.
 */
class CartVendorFooterItemHolder(
    item: DisplayableVendorCartFooter
) : ItemAdapter.ItemHolder<DisplayableVendorCartFooter>(item, -1L) {

    override fun getItemViewType(): Int {
        return CartVendorFooterViewHolder.VIEW_TYPE
    }
}
