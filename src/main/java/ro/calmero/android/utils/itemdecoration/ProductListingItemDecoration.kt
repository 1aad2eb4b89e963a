package ro.calmero.android.utils.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around listing cards: [leftSpace] pixels on the left, which callers make smaller than
 * [space] by the width a discount badge sticks out, and [space] pixels on the right; half of
 * [space] above and below each card, so rows end up [space] apart.
 */
class ProductListingItemDecoration @JvmOverloads constructor(
    private val leftSpace: Int,
    private val space: Int = leftSpace
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = leftSpace
        outRect.right = space
        outRect.top = space / 2
        outRect.bottom = space / 2
    }
}
