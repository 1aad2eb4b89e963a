/*
 * Holds the cart total as an adapter item that tracks whether it is expanded, starting collapsed
 * unless told otherwise. Only the toggle can change that state.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.total

import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableCartTotal
import ro.calmero.android.utils.objects.ItemAdapter

class CartTotalItemHolder @JvmOverloads constructor(item: DisplayableCartTotal, expanded: Boolean = false) :
    ItemAdapter.ItemHolder<DisplayableCartTotal>(item, -1) {

    var isExpanded = expanded
        private set

    fun toggleExpandCollapse() {
        isExpanded = !isExpanded
    }

    override fun getItemViewType() = R.layout.item_cart_total_footer
}
