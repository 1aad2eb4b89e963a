package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the user's own reviews list: spaceHeight pixels below every review but the last.
 */
class MyReviewsItemDecoration(private val spaceHeight: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view).takeIf { it >= 0 } ?: return
        if (position < (parent.adapter?.itemCount ?: 0) - 1) outRect.bottom = spaceHeight
    }
}
