/*
 * Spaces the items of a RecyclerView by view type. Grid and fashion product cells get a narrow
 * side inset and a small bottom gap, while every other item type gets a wider inset on the left,
 * right and bottom, and no item gets a top inset.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.listing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH

class AtcRecItemDecorator : RecyclerView.ItemDecoration() {

    private val margin = 8.toPx()
    private val marginRec = 4.toPx()
    /**
     * Each grid cell takes half of marginRec on both sides, so two neighbouring cells together
     * leave a full marginRec gap between them.
     */
    private val halfMarginRec = marginRec.div(2)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Views with no adapter position get no offsets from this decorator.
        if (childAdapterPosition == RecyclerView.NO_POSITION) return
        val viewType = parent.adapter?.getItemViewType(childAdapterPosition)
        when (viewType) {
            // With the toPx values, grid and fashion cells get half of 4 on each side and 4 below,
            // while other types get 8 on the left, right and bottom.
            ProductListingVH.ViewType.Grid.id, ProductListingVH.ViewType.Fashion.id -> outRect.set(
                halfMarginRec,
                0,
                halfMarginRec,
                marginRec
            )
            else -> outRect.set(margin, 0, margin, margin)
        }
    }

}
