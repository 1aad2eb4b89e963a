/*
 * Wraps a vendor header model as an adapter item, with an item id supplied by the caller and a
 * view type that selects CartVendorHeaderViewHolder's layout.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.header

import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVendorCartHeader
import ro.calmero.android.utils.objects.ItemAdapter

class CartVendorHeaderItemHolder(
    item: DisplayableVendorCartHeader,
    itemId: Long
) : ItemAdapter.ItemHolder<DisplayableVendorCartHeader>(item, itemId) {

    override fun getItemViewType(): Int {
        return CartVendorHeaderViewHolder.VIEW_TYPE
    }
}
