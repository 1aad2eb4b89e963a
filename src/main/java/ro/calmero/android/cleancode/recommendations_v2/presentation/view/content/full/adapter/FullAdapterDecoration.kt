/*
 * Sets spacing around recommendation cards: two-column offsets for either FullGrid type, and a
 * single-column offset otherwise. Every item gets defaultSpace below it and no space above.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.full.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.recommendations_v2.domain.model.DefaultViewType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.FashionViewType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType

class FullAdapterDecoration(
    private val recViewType: RecommendationsViewType,
    private val leftSpace: Int,
    private val defaultSpace: Int
) : RecyclerView.ItemDecoration() {

    /**
     * With leftSpace 16 and defaultSpace 12, this gives 6 and the next line gives 10. The left
     * column then gets 16 on its left and 6 on its right, and the right column gets 10 and 12, so
     * the gap between the columns is 16.
     */
    private val middleSpaceRightSide: Int = defaultSpace.div(2)
    private val middleSpaceLeftSide: Int = leftSpace.minus(middleSpaceRightSide)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) = when (recViewType) {
        DefaultViewType.FullGrid, FashionViewType.FullGrid -> {
            // This value is fixed at 2 rather than read from the layout manager.
            val spanCount = 2
            val position = parent.getChildViewHolder(view).adapterPosition
            // column is null when the layout manager is not a GridLayoutManager; then both checks
            // below take their else branches.
            val column = ((((parent.layoutManager) as? GridLayoutManager)?.spanSizeLookup)?.getSpanIndex(position, spanCount))

            val leftSpace = when (column) {
                0 -> leftSpace
                else -> middleSpaceLeftSide
            }

            val rightSpace = when (column) {
                spanCount.dec() -> defaultSpace
                else -> middleSpaceRightSide
            }

            outRect.set(leftSpace, 0, rightSpace, defaultSpace)
        }
        else -> outRect.set(leftSpace, 0, defaultSpace, defaultSpace)
    }
}
