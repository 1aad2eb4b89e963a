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

    /**
     * When set, every item also gets the space above and below it.
     */
    private var includeTopAndBottom: Boolean = false

    /**
     * The space goes outside the first and last items only when [includeLateral] and
     * [applyForFirstAndLastItem] are both set.
     */
    constructor(
        space: Int,
        includeLateral: Boolean,
        applyForFirstAndLastItem: Boolean,
        includeTopAndBottom: Boolean
    ) : this(space, includeLateral && applyForFirstAndLastItem, includeLateral && applyForFirstAndLastItem) {
        this.includeTopAndBottom = includeTopAndBottom
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position > 0 || hasMarginStartOnFirst) spacePx else 0
        outRect.right = if (position == lastPosition && hasMarginEndOnLast) spacePx else 0
        if (includeTopAndBottom) {
            outRect.top = spacePx
            outRect.bottom = spacePx
        }
    }
}
