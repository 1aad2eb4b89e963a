/*
 * Adds space above each header row except the one at position 0, so groups are visually separated.
 * With rows header, row, header at positions 0, 1, 2, only position 2 gets a top offset of
 * dividerHeight. Characteristic rows fall back to the default offsets, and views without an
 * adapter position get no offsets at all.
 */
package ro.calmero.android.cleancode.product.presentation.details._characteristics

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ProductCharacteristicsItemDecoration(
    private val dividerHeight: Int
): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // NO_POSITION becomes null, and so does position 0 through takeIf, so neither reaches the
        // adapter lookup.
        parent
            .getChildAdapterPosition(view)
            .let { if (it == RecyclerView.NO_POSITION) null else it }
            ?.takeIf { it > 0 }
            ?.let { pos ->
                if (pos > 0) {
                    parent.adapter?.let { adapter ->
                        when (adapter.getItemViewType(pos)) {
                            AdapterProductCharacteristics.ITEM_VIEW_TYPE_HEADER -> outRect.set(
                                0,
                                this.dividerHeight,
                                0,
                                0
                            )
                            AdapterProductCharacteristics.ITEM_VIEW_TYPE_CHARACTERISTIC -> super.getItemOffsets(
                                outRect,
                                view,
                                parent,
                                state
                            )
                        }
                    }
                }
            }
    }
}
