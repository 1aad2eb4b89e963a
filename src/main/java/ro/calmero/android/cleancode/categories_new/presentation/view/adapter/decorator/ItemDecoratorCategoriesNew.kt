package ro.calmero.android.cleancode.categories_new.presentation.view.adapter.decorator

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Adds vertical spacing above list items, chosen by the item's raw view type and, for unlisted
 * types, by the view type of the item just before it. Only the top edge is ever set.
 */
class ItemDecoratorCategoriesNew(
    private val categorySpace: Int,
    private val recommendationSpace: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Views that are being removed or not yet laid out report NO_POSITION; they get no offset
        // from this decorator.
        parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION }
            ?.let { position ->

                // Offsets depend on the adapter's raw view type values
                when (parent.adapter?.getItemViewType(position)) {
                    2,
                    3 -> {
                        outRect.set(0, categorySpace, 0, 0)
                    }
                    // Types 10 and 12 get category spacing except at position 0, so the list never
                    // starts with a gap.
                    10 -> {
                        if (position == 0) {
                            super.getItemOffsets(outRect, view, parent, state)
                        } else {
                            outRect.set(0, categorySpace, 0, 0)
                        }
                    }
                    12 -> {
                        if (position == 0) {
                            super.getItemOffsets(outRect, view, parent, state)
                        } else {
                            outRect.set(0, categorySpace, 0, 0)
                        }
                    }
                    // Types 0, 1 and 11 never get spacing from this decorator; position 0 only
                    // falls back to the default offsets.
                    0,
                    1,
                    11 -> {
                        if (position == 0) {
                            super.getItemOffsets(outRect, view, parent, state)
                        }
                    }
                    else -> {
                        // At position 0 the previous type is null, which matches neither check, so
                        // the first item gets recommendationSpace.
                        val previousViewType = takePreviousValidViewTypeOf(parent, position)
                        if (isBanner(previousViewType)) {
                            outRect.set(0, categorySpace, 0, 0)
                        } else if (isGeniusDeals(previousViewType)) {
                            // An item placed right after type 12 gets no extra gap.
                            super.getItemOffsets(outRect, view, parent, state)
                        } else {
                            outRect.set(0, recommendationSpace, 0, 0)
                        }
                    }
                }

            }
    }

    private fun isBanner(viewType: Int?): Boolean {
        return viewType == 0 || viewType == 1
    }

    private fun isGeniusDeals(viewType: Int?): Boolean {
        return viewType == 12
    }

    /**
     * Returns null for position 0 or when no adapter is attached.
     */
    private fun takePreviousValidViewTypeOf(recyclerView: RecyclerView, position: Int): Int? {
        val prevPosition = position - 1

        if (prevPosition < 0) {
            return null
        }

        return recyclerView.adapter?.getItemViewType(prevPosition)
    }

}
