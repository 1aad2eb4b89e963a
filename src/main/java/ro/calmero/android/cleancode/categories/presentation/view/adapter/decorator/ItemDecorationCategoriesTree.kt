/*
 * Sets spacing around rows of the categories tree by asking the adapter for each child's view type
 * and matching it against the AdapterCategoriesTree constants. Recommendation rows get a gap above
 * them. Recently viewed and banner rows get none. Picture categories get horizontal gutters based
 * on their column. Views without an adapter position are skipped.
 */
package ro.calmero.android.cleancode.categories.presentation.view.adapter.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.categories.presentation.view.adapter.AdapterCategoriesTree

class ItemDecorationCategoriesTree(private val defaultSpace: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * Integer division: with defaultSpace 15, halfSpace is 7, so inner gutters come out 14 wide
     * instead of 15.
     */
    private val halfSpace = defaultSpace / 2

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        parent
            .getChildAdapterPosition(view)
            .takeIf { it != RecyclerView.NO_POSITION }
            ?.let { position ->
                parent.adapter?.getItemViewType(position)?.let { viewType ->
                    when (viewType) {
                        AdapterCategoriesTree.VIEW_TYPE_RECOMMENDATION_GALLERY,
                        AdapterCategoriesTree.VIEW_TYPE_RECOMMENDATION_LIST,
                        AdapterCategoriesTree.VIEW_TYPE_RECOMMENDATION_GRID,
                        AdapterCategoriesTree.VIEW_TYPE_RECOMMENDATION_NEW_GRID -> {
                            outRect.set(0, defaultSpace, 0, 0)
                        }
                        AdapterCategoriesTree.VIEW_TYPE_RECENTLY_VIEWED -> {
                            outRect.set(0, 0, 0, 0)
                        }
                        AdapterCategoriesTree.VIEW_TYPE_CATEGORY_PICTURE -> {
                            // Assumes the RecyclerView uses a GridLayoutManager; any other layout
                            // manager makes this cast throw ClassCastException.
                            with(parent.layoutManager as GridLayoutManager) {
                                val spanCount = spanCount
                                val spanIndex = spanSizeLookup.getSpanIndex(position, spanCount)
                                val left: Int
                                val right: Int

                                // Outer edges get defaultSpace and shared edges halfSpace, so two
                                // neighbours together make a full gap. With defaultSpace 16 and
                                // three spans, column 0 gets 16/8, column 1 gets 8/8 and column 2
                                // gets 8/16. A single span matches both 0 and spanCount - 1, and
                                // the first branch wins, so the spanCount - 1 == 0 check gives it
                                // 16 on both sides.
                                when (spanIndex) {
                                    0 -> {
                                        left = defaultSpace
                                        right = if (spanCount - 1 == 0) defaultSpace else halfSpace
                                    }
                                    spanCount - 1 -> {
                                        left = halfSpace
                                        right = defaultSpace
                                    }
                                    else -> {
                                        left = halfSpace
                                        right = halfSpace
                                    }
                                }

                                outRect.set(left, 0, right, 0)
                            }
                        }
                        AdapterCategoriesTree.VIEW_TYPE_BANNER,
                        AdapterCategoriesTree.VIEW_TYPE_BANNER_ROUND -> {
                            outRect.set(0, 0, 0, 0)
                        }
                    }
                }
            }
    }
}
