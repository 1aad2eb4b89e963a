/*
 * Gives filter rows the spacing of a vertical DividerItemDecoration and every other row only a
 * bottom gap of defaultSpace pixels.
 */
package ro.calmero.android.cleancode.products.filters.v2.adapter.utils

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.products.filters.v2.model.FiltersItemViewType

class FiltersV2ItemDecoration(context: Context, private val defaultSpace: Int) :
    DividerItemDecoration(context, VERTICAL) {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Views with no adapter position, or a RecyclerView with no adapter, get no offsets
        // written, so outRect keeps what it was passed.
        parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION }?.let {
            parent.adapter?.let { adapter ->
                when (adapter.getItemViewType(it)) {
                    FiltersItemViewType.FILTER.id -> super.getItemOffsets(outRect, view, parent, state)
                    else -> outRect.set(0, 0, 0, defaultSpace)
                }
            }
        }
    }
}
