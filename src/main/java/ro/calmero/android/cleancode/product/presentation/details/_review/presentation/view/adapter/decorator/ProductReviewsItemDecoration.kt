/*
 * Adds a bottom gap of spaceHeight pixels under rows of the review list. Whether a row gets the
 * gap depends on its own adapter view type and on the type of the row after it.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProductReviewsItemDecoration(private val spaceHeight: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed or not yet bound has a negative adapter position, and then outRect
        // is left as passed in.
        val position = parent.getChildAdapterPosition(view).takeIf { it >= 0 } ?: return

        // With no adapter attached, the type falls back to 0, which the rule below treats as no
        // spacing.
        val itemViewType = parent.adapter?.getItemViewType(position) ?: 0
        val nextItemViewType = when {
            // The last row has no next row, so its next type is null and only its own type
            // decides. For example, with 5 items, position 4 gets the gap unless it is type 0 or
            // 7.
            position + 1 < (parent.adapter?.itemCount ?: 0) -> parent.adapter?.getItemViewType(position + 1)
            else -> null
        }

        // No spacing for view types 0 and 7, nor before an item of view type 6
        if (
            itemViewType != 0 &&
            !(nextItemViewType != null && nextItemViewType == 6) &&
            itemViewType != 7
        ) outRect.bottom = spaceHeight
    }
}
