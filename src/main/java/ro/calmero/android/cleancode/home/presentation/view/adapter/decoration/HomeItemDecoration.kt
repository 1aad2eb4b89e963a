package ro.calmero.android.cleancode.home.presentation.view.adapter.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HomeItemDecoration(private val dividerHeight: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A child being removed or not yet laid out reports NO_POSITION; returning then leaves
        // outRect as it was passed in.
        val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: return
        // With no adapter attached there is no view type to decide by, so no offset is applied.
        val viewType = parent.adapter?.getItemViewType(position) ?: return
        // Only a top divider is added; some view types keep the default offsets
        when {
            // These types must be matched before the range check below, because every one of them
            // is also at least 26 and would otherwise fall through to the default offsets.
            viewType == 1000 || viewType == 1001 || viewType == 29 ||
                    viewType == 1005 || viewType == 1008 -> outRect.set(0, dividerHeight, 0, 0)
            viewType == 1 || viewType == 11 || viewType == 18 -> super.getItemOffsets(outRect, view, parent, state)
            // Types 9 and 13 only lose the divider in the first slot; anywhere else they reach the
            // else branch and get one.
            viewType == 9 && position == 0 -> super.getItemOffsets(outRect, view, parent, state)
            viewType == 13 && position == 0 -> super.getItemOffsets(outRect, view, parent, state)
            viewType >= 26 || viewType >= 1007 || viewType in 17..26 -> super.getItemOffsets(outRect, view, parent, state)
            else -> outRect.set(0, dividerHeight, 0, 0)
        }
    }
}
