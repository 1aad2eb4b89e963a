package ro.calmero.android.cleancode.categories_new.presentation.view.adapter.decorator

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Adds a right-hand gap after an item of view type 0 when the next item is of another type.
 */
class ItemDecoratorSiblings(
    private val dividerHeight: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION }
            ?.let { viewPosition ->
                if (parent.adapter?.getItemViewType(viewPosition) != 0) {
                    super.getItemOffsets(outRect, view, parent, state)
                } else {
                    val nextViewPosition = viewPosition + 1
                    // With no adapter, itemCount is treated as 0, so there is no next type.
                    val nextViewType = if (nextViewPosition < parent.adapter?.itemCount ?: 0) {
                        parent.adapter?.getItemViewType(nextViewPosition)
                    } else {
                        null
                    }

                    // The gap is added only when the next item is not type 0 and this is not the
                    // last item. For example, with types [0, 0, 5], position 1 gets dividerHeight,
                    // while position 0 and position 2 do not.
                    if (nextViewType != 0 && viewPosition != (parent.adapter?.itemCount
                            ?: 0) - 1
                    ) {
                        outRect.set(0, 0, dividerHeight, 0)
                    } else {
                        super.getItemOffsets(outRect, view, parent, state)
                    }
                }
            }
    }
}
