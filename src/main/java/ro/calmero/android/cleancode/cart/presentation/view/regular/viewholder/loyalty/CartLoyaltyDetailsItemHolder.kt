package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.loyalty

import ro.calmero.android.cleancode.cart.presentation.model.DisplayableLoyaltyDetails
import ro.calmero.android.utils.objects.ItemAdapter

/**
 * Loyalty details item to be positioned in the cart list
 */
class CartLoyaltyDetailsItemHolder(item: DisplayableLoyaltyDetails) : ItemAdapter.ItemHolder<DisplayableLoyaltyDetails>(item, -1L) {
    /**
     * Returns the layout id, so the adapter routes this holder to
     * CartLoyaltyDetailsViewHolder.Factory.
     */
    override fun getItemViewType(): Int = CartLoyaltyDetailsViewHolder.VIEW_TYPE
}
