/*
 * Sets spacing around each list item by its adapter view type. Grid and Fashion cells get half a
 * margin on each side and a full margin on top. Every other type gets a full margin above and
 * below, with no side inset.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.tgt

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH

class ItemDecoratorTgt : RecyclerView.ItemDecoration() {

    /**
     * `halfMargin` uses integer division, so an odd pixel count loses one pixel, for example 9 px
     * gives 4.
     */
    private val margin = 4.toPx()
    private val halfMargin = margin / 2
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, leaves `outRect` unchanged.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        when (parent.adapter?.getItemViewType(position)) {
            ProductListingVH.ViewType.Grid.id,
            ProductListingVH.ViewType.Fashion.id -> {
                // Two neighbouring cells each add `halfMargin`, so they end up one full margin
                // apart. There is no bottom inset because the next row's top margin separates the
                // rows.
                outRect.set(halfMargin, margin, halfMargin, 0)
            }
            else -> {
                outRect.set(
                    0,
                    margin,
                    0,
                    margin
                )
            }
        }

    }
}
