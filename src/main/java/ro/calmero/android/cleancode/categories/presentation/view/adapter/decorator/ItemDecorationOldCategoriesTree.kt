/*
 * Spacing for the old categories layout. For each view type it sets vertical gaps only, using the
 * adapter position so the first and last rows of the whole list get a full defaultSpace edge. It
 * needs no particular layout manager.
 */
package ro.calmero.android.cleancode.categories.presentation.view.adapter.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.categories.presentation.view.adapter.AdapterCategoriesTree

class ItemDecorationOldCategoriesTree(private val defaultSpace: Int) :
    RecyclerView.ItemDecoration() {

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
                val adapter = parent.adapter
                // This is -1 when there is no adapter, so no position can match. It is the last
                // index of the whole list, not of a run of one view type.
                val lastPosition = (adapter?.itemCount ?: 0) - 1
                adapter?.getItemViewType(position)?.let { viewType ->
                    when (viewType) {
                        AdapterCategoriesTree.VIEW_TYPE_RECOMMENDATION_GALLERY,
                        AdapterCategoriesTree.VIEW_TYPE_RECOMMENDATION_LIST,
                        AdapterCategoriesTree.VIEW_TYPE_RECOMMENDATION_GRID -> {
                            // Rows inside the list get halfSpace above and below, so two stacked
                            // recommendation rows end up defaultSpace apart. With defaultSpace 16,
                            // the first row gets 16 on top and 8 below.
                            // VIEW_TYPE_RECOMMENDATION_NEW_GRID has no branch here and keeps
                            // outRect unchanged.
                            outRect.set(
                                0,
                                if (position == 0) defaultSpace else halfSpace,
                                0,
                                if (position == lastPosition) defaultSpace else halfSpace
                            )
                        }
                        AdapterCategoriesTree.VIEW_TYPE_RECENTLY_VIEWED -> {
                            outRect.set(0, 0, 0, defaultSpace)
                        }
                        AdapterCategoriesTree.VIEW_TYPE_CATEGORY -> {
                            // Category rows sit flush against each other. Only the list's first
                            // row gets a top gap and only its last row a bottom gap.
                            outRect.set(
                                0,
                                if (position == 0) defaultSpace else 0,
                                0,
                                if (position == lastPosition) defaultSpace else 0
                            )
                        }
                        AdapterCategoriesTree.VIEW_TYPE_BANNER -> {
                            outRect.set(0, 0, 0, defaultSpace)
                        }
                    }
                }
            }
    }
}
