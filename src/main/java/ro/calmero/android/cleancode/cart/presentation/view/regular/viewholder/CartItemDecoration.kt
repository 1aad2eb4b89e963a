/*
 * Adds vertical spacing in the cart list only to rows whose view type is the vouchers widget
 * layout; such a row gets dividerHeight above and below it. Other rows get the default offsets.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R

class CartItemDecoration(
    private val dividerHeight: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Views without an adapter position, and calls made while the list has no adapter, leave
        // outRect exactly as RecyclerView passed it.
        val position = parent.getChildAdapterPosition(view)
            .takeIf { it != RecyclerView.NO_POSITION }
        position?.let {
            val adapter = parent.adapter ?: return@let
            // View types are compared with a layout resource id, so the adapter must report
            // R.layout.item_vouchers_widget as the widget row's type.
            when (adapter.getItemViewType(it)) {
                // the vouchers widget gets a divider gap above and below
                R.layout.item_vouchers_widget ->
                    outRect.set(0, dividerHeight, 0, dividerHeight)

                else -> super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }
}
