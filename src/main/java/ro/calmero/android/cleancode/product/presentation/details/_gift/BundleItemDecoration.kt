/*
 * Draws a plus sign between consecutive bundle gifts in a RecyclerView. getItemOffsets reserves
 * space below every item except the adapter's last, and onDraw paints the plus drawable into that
 * space, centered under the gift icon. Both steps use the same last-item check, so each reserved
 * gap gets a sign.
 */
package ro.calmero.android.cleancode.product.presentation.details._gift

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.withSave
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDrawableCompatOrThrow

class BundleItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val plusDrawable: Drawable =
        context.getDrawableCompatOrThrow(R.drawable.vd_plus_round_24dp_red)
    private val dividerExtraTopBottomSpace =
        context.resources.getDimensionPixelSize(R.dimen.extra_space_between_bundle_gifts)
    /**
     * Reused for every child on each draw instead of being allocated per child.
     */
    private val childBounds = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (isLastChildView(view, parent)) return
        // The gap is the drawable height plus the extra space above and below it; with a 24px
        // drawable and 8px extra space the gap is 40px.
        outRect.bottom = plusDrawable.intrinsicHeight + (dividerExtraTopBottomSpace * 2)
    }

    private fun isLastChildView(child: View, parent: RecyclerView): Boolean {
        val childIndex = parent.getChildAdapterPosition(child)
        val totalChildViews = parent.adapter?.itemCount ?: 0
        // Compares the adapter position against the adapter's item count, not the attached child
        // count, so a recycled view is judged by the item it currently shows.
        return childIndex == totalChildViews - 1
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Every attached child is visited; the check below skips the adapter's last item
        // wherever it is attached.
        for (childIndex in 0 until parent.childCount) {
            val child = parent.getChildAt(childIndex)

            if (isLastChildView(child, parent)) continue
            drawGiftsDividerDecoration(c, child, parent)
        }
    }

    private fun drawGiftsDividerDecoration(c: Canvas, child: View, parent: RecyclerView) {
        // Children not held by a BundleGiftItemVH get no plus sign.
        val holder = (parent.findContainingViewHolder(child) as? BundleGiftItemVH) ?: return
        c.withSave {
            parent.getDecoratedBoundsWithMargins(child, childBounds)
            // The plus sign is centered horizontally on the gift icon, in the space below the item
            val ivGiftItemIcon = holder.itemView.findViewById<ImageView>(R.id.ivGiftIcon)
            val giftIconCenter = ivGiftItemIcon.left + (ivGiftItemIcon.width / 2)
            val left = giftIconCenter - (plusDrawable.intrinsicWidth / 2)
            val right = left + plusDrawable.intrinsicWidth
            val bottom = childBounds.bottom + child.translationY.roundToInt()
            // Continuing the 24px/8px example: top sits 32px above the decorated bottom and the
            // drawable ends 8px above it, which leaves 8px on each side of the 24px sign within
            // the 40px gap.
            val top = bottom - dividerExtraTopBottomSpace - plusDrawable.intrinsicHeight
            plusDrawable.setBounds(left, top, right, bottom - dividerExtraTopBottomSpace)
            plusDrawable.draw(c)
        }
    }
}
