/*
 * Sets the spacing around each voucher list row from its adapter view type, reading the type
 * constants from VouchersAdapter.
 */
package ro.calmero.android.cleancode.vouchers.presentation.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.vouchers.presentation.adapter.VouchersAdapter

class VouchersItemDecoration : RecyclerView.ItemDecoration() {

    private val margin = 8.toPx()
    /**
     * Between two regular rows, one row's bottom halfMargin plus the next row's top halfMargin
     * gives one full margin.
     */
    private val halfMargin = margin / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views that are being removed or not yet bound have no adapter position and get no
        // offsets.
        if (position == RecyclerView.NO_POSITION)
            return

        // If no adapter is attached, viewType is null and the row falls to the regular spacing
        // branch.
        val viewType = parent.adapter?.getItemViewType(position)
        when (viewType) {
            VouchersAdapter.addViewType,
            VouchersAdapter.dividerViewType -> outRect.set(margin, margin, margin, halfMargin)
            VouchersAdapter.disclaimerViewType -> outRect.set(0, halfMargin, 0, margin)
            else ->  outRect.set(margin, halfMargin, margin, halfMargin)
        }
    }

}
