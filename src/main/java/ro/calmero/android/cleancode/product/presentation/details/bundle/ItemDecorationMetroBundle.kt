package ro.calmero.android.cleancode.product.presentation.details.bundle

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cards of the large metro bundles list: [space] pixels on each side of every card, the
 * gap between two cards counted once.
 */
class ItemDecorationMetroBundle(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = space
        outRect.right = space
        outRect.top = if (position == 0) space else 0
        outRect.bottom = space
    }
}
