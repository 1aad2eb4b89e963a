/*
 * Sets the spacing around each item of a RecyclerView: every item gets defaultSpace on top, and
 * only the last item gets it at the bottom. Items of view type 0 also get leftSpace on the left
 * and defaultSpace on the right, while other types get no side spacing.
 */
package ro.calmero.android.cleancode.cart.presentation.view.recurrent.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemDecorationCartRecurrent(
    private val defaultSpace: Int,
    private val leftSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as one being removed, are skipped, so outRect
        // keeps whatever values it came in with.
        if (position != RecyclerView.NO_POSITION) {
            // only the last item gets spacing at the bottom
            val bottomSpace = if (position + 1 == parent.adapter?.itemCount) defaultSpace else 0
            val topSpace = defaultSpace
            parent.adapter?.let { adapter ->
                when (adapter.getItemViewType(position)) {
                    // For example, with 3 items, position 2 of type 0 gets (leftSpace,
                    // defaultSpace, defaultSpace, defaultSpace), and position 0 of type 1 gets (0,
                    // defaultSpace, 0, 0).
                    0 -> {
                        outRect.set(leftSpace, topSpace, defaultSpace, bottomSpace)
                    }
                    else -> {
                        outRect.set(0, topSpace, 0, bottomSpace)
                    }
                }
            }
        }
    }
}
