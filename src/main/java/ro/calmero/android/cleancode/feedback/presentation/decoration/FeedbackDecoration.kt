/*
 * Gives every feedback list item a full side margin. The first item also gets a full top margin,
 * and every other item gets half on top and half on the bottom.
 */
package ro.calmero.android.cleancode.feedback.presentation.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode._common.extensions.toPx

class FeedbackDecoration : RecyclerView.ItemDecoration() {

    private val margin = 8.toPx()
    /**
     * Integer division; two neighbouring items add their halves, so with margin 24 px each side
     * gives 12 and the gap between items is 24, the same as above the first item.
     */
    private val halfMargin = margin / 2

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION }

        when (position) {
            // A view with no adapter position, such as one being removed, keeps the offsets it was
            // given.
            null -> Unit
            0 -> outRect.set(margin, margin, margin, halfMargin)
            else -> outRect.set(margin, halfMargin, margin, halfMargin)
        }
    }
}
