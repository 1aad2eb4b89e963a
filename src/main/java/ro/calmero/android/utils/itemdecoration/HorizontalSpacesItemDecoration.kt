package ro.calmero.android.utils.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacePx] pixels between the items of a horizontal list, and optionally before the first
 * item ([hasMarginStartOnFirst]) and after the last one ([hasMarginEndOnLast]).
 */
class HorizontalSpacesItemDecoration @JvmOverloads constructor(
    private val spacePx: Int,
    private val hasMarginStartOnFirst: Boolean = false,
    private val hasMarginEndOnLast: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position > 0 || hasMarginStartOnFirst) spacePx else 0
        outRect.right = if (position == lastPosition && hasMarginEndOnLast) spacePx else 0
    }
}
