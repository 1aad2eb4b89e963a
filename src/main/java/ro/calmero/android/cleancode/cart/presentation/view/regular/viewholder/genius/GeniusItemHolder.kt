/*
 * Wraps the genius upsell data for the cart list under the fixed ITEM_GENIUS_ID and uses
 * CartGeniusViewHolder's layout as its view type.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.genius

import ro.calmero.android.cleancode.cart.presentation.model.DisplayableGeniusCartData
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.ITEM_GENIUS_ID
import ro.calmero.android.utils.objects.ItemAdapter

class GeniusItemHolder(item: DisplayableGeniusCartData) : ItemAdapter.ItemHolder<DisplayableGeniusCartData>(item, ITEM_GENIUS_ID) {
    override fun getItemViewType(): Int = CartGeniusViewHolder.VIEW_TYPE
}
