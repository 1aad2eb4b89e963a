package ro.calmero.android.cleancode.vouchers.presentation.details.adapter.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the given space around the voucher details rows: on both sides of every row, above the
 * first one and below each row.
 */
class VoucherDetailsItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        outRect.set(space, if (position == 0) space else 0, space, space)
    }
}
