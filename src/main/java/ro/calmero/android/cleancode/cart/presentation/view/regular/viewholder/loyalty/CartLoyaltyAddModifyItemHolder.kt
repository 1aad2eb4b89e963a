package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.loyalty

import ro.calmero.android.cleancode.cart.presentation.model.DisplayableLoyaltyAddModify
import ro.calmero.android.utils.objects.ItemAdapter

/**
 * Loyalty add/modify item to be positioned in the cart list
 */
class CartLoyaltyAddModifyItemHolder(item: DisplayableLoyaltyAddModify) : ItemAdapter.ItemHolder<DisplayableLoyaltyAddModify>(item, -1L) {
    /**
     * Returns the layout id, so the adapter routes this holder to
     * CartLoyaltyAddModifyViewHolder.Factory.
     */
    override fun getItemViewType(): Int = CartLoyaltyAddModifyViewHolder.VIEW_TYPE
}
