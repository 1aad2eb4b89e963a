/*
 * Handles the header row of the recurrent products section in the recurrent cart list.
 * isForViewType claims CartRecurrentProductHeaderItem entries. onCreateViewHolder inflates the
 * header layout into a RecurrentProductsHeaderVH, and onBindViewHolder passes the whole item to
 * it. The delegate takes no constructor arguments, so the header needs no callbacks or flags.
 */
package ro.calmero.android.cleancode.cart.presentation.view.recurrent.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.presentation.model.CartRecurrentProductHeaderItem
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableCartRecurrentItem
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.adapter.viewholder.RecurrentProductsHeaderVH

class CartRecurrentProductHeaderAdapterDelegate :
    AbsListItemAdapterDelegate<CartRecurrentProductHeaderItem,
            DisplayableCartRecurrentItem, RecurrentProductsHeaderVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecurrentProductsHeaderVH {
        val layoutInflater = LayoutInflater.from(parent.context)
        val rootView =
            layoutInflater.inflate(R.layout.item_recurrent_products_header, parent, false)
        // The holder gets only the inflated view, with no listeners.
        return RecurrentProductsHeaderVH(rootView)
    }

    override fun isForViewType(item: DisplayableCartRecurrentItem, items: MutableList<DisplayableCartRecurrentItem>, position: Int): Boolean {
        // Matching is by type alone, so every header item in the list, not just the first, is
        // handled here.
        return item is CartRecurrentProductHeaderItem
    }

    override fun onBindViewHolder(item: CartRecurrentProductHeaderItem, holder: RecurrentProductsHeaderVH, payloads: MutableList<Any>) {
        // Payloads are not passed on, so the header is always fully rebound.
        holder.bind(item)
    }
}
