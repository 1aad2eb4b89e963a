/*
 * Sets the top gap above each row of the categories list according to the row's adapter view type.
 * getItemOffsets reads the row's adapter position and asks the attached adapter for that row's
 * view type. For types it does not match directly, it also looks up the type of the row just
 * above, which isBanner and isGeniusDeals classify. Only the top edge of outRect is ever given a
 * value; left, right and bottom stay 0.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view.adapter.decorator

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.categories_new.presentation.view.adapter.AdapterCategoriesNew

/**
 * Both values are used directly as top insets in pixels: categorySpace goes above category,
 * mock-category and ribbon rows and above rows that follow a banner, while recommendationSpace
 * goes above the remaining types.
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
        // A view with no current adapter position (NO_POSITION) is skipped, so outRect is left
        // exactly as it was passed in.
        parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION }
            ?.let { position ->

                // Offsets depend on the AdapterCategoriesNew view type
                when (parent.adapter?.getItemViewType(position)) {
                    AdapterCategoriesNew.VIEW_TYPE_CATEGORY,
                    AdapterCategoriesNew.VIEW_TYPE_MOCK_CATEGORIES -> {
                        outRect.set(0, categorySpace, 0, 0)
                    }
                    // Ribbon widgets, old and new, get category spacing except at position 0, so the
                    // list never starts with a gap.
                    AdapterCategoriesNew.VIEW_TYPE_RIBBON_WIDGET -> {
                        if (position == 0) {
                            super.getItemOffsets(outRect, view, parent, state)
                        } else {
                            outRect.set(0, categorySpace, 0, 0)
                        }
                    }
                    AdapterCategoriesNew.VIEW_TYPE_RIBBON_WIDGET_NEW -> {
                        if (position == 0) {
                            super.getItemOffsets(outRect, view, parent, state)
                        } else {
                            outRect.set(0, categorySpace, 0, 0)
                        }
                    }
                    // Banners, their mocks and cards widgets never get spacing from this decorator;
                    // position 0 only falls back to the default offsets.
                    AdapterCategoriesNew.VIEW_TYPE_BANNER,
                    AdapterCategoriesNew.VIEW_TYPE_MOCK_BANNER,
                    AdapterCategoriesNew.VIEW_TYPE_CARDS_WIDGET -> {
                        if (position == 0) {
                            super.getItemOffsets(outRect, view, parent, state)
                        }
                    }
                    else -> {
                        // Every type not listed above, including the case where the adapter is
                        // null, is spaced by its predecessor. For types [BANNER, other], the other
                        // row gets categorySpace. For [RIBBON_WIDGET_NEW, other], it gets zero. An
                        // unlisted row at position 0 has no predecessor, so the null falls through
                        // to recommendationSpace.
                        val previousViewType = takePreviousValidViewTypeOf(parent, position)
                        if (isBanner(previousViewType)) {
                            outRect.set(0, categorySpace, 0, 0)
                        } else if (isGeniusDeals(previousViewType)) {
                            // An item placed right after a new ribbon widget gets no extra gap.
                            super.getItemOffsets(outRect, view, parent, state)
                        } else {
                            outRect.set(0, recommendationSpace, 0, 0)
                        }
                    }
                }

            }
    }

    /**
     * Real and mock banners count alike; a null type (no previous row or no adapter) is never a
     * banner.
     */
    private fun isBanner(viewType: Int?): Boolean {
        return viewType == AdapterCategoriesNew.VIEW_TYPE_BANNER || viewType == AdapterCategoriesNew.VIEW_TYPE_MOCK_BANNER
    }

    /**
     * Matches only the new-design ribbon type; null gives false.
     */
    private fun isGeniusDeals(viewType: Int?): Boolean {
        return viewType == AdapterCategoriesNew.VIEW_TYPE_RIBBON_WIDGET_NEW
    }

    /**
     * Returns the type of the row directly above, or null when position is 0 or the adapter is
     * missing; it never skips further back, so the only check is that the index is not negative.
     */
    private fun takePreviousValidViewTypeOf(recyclerView: RecyclerView, position: Int): Int? {
        val prevPosition = position - 1

        if (prevPosition < 0) {
            return null
        }

        return recyclerView.adapter?.getItemViewType(prevPosition)
    }

}
