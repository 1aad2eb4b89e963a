/*
 * Draws a divider drawable to the right of every bundle row item except the last adapter item.
 * getItemOffsets reserves a horizontal gap on each item's right side, and onDraw later paints the
 * divider into that gap. Both rely on isLastChildView, so the last item gets neither the gap nor
 * the divider.
 */
package ro.calmero.android.cleancode.product.presentation.details.bundle

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.graphics.withSave
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

/**
 * The divider sits inside the reserved gap, with dividerExtraLeftRightSpace pixels of padding on
 * each side of it.
 */
class BundleListingRowItemDecoration(
    private val bundleDividerDrawable: Drawable,
    private val dividerExtraLeftRightSpace: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * One Rect is reused for every drawn child instead of a new one per call; it holds the
     * decorated bounds only during a single drawDividerDecoration call.
     */
    private val childBounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLastChildView(view, parent)) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        // Example: a 10px wide drawable with 4px extra space reserves 18px at the item's right
        // edge; the other sides of outRect are left unchanged.
        outRect.right = bundleDividerDrawable.intrinsicWidth + (dividerExtraLeftRightSpace * 2)
    }

    private fun isLastChildView(child: View, parent: RecyclerView): Boolean {
        // With no adapter, or with zero items, the target position is -1, which equals
        // RecyclerView.NO_POSITION, so a view with no adapter position then counts as last.
        return parent.getChildAdapterPosition(child) == (parent.adapter?.itemCount?.minus(1) ?: -1)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The final adapter item is skipped, because the divider for it would sit after the last
        // item.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLastChildView(child, parent)) {
                break
            }
            drawDividerDecoration(canvas, child, parent)
        }
    }

    private fun drawDividerDecoration(canvas: Canvas, child: View, parent: RecyclerView) {
        // Children held by any other ViewHolder type get no divider, though getItemOffsets still
        // reserves their gap.
        val viewHolder = parent.findContainingViewHolder(child) as? BundleListingRowIconVH ?: return
        canvas.withSave {
            parent.getDecoratedBoundsWithMargins(child, childBounds)
            // Divider is vertically centered on the item and placed in the right-side offset space
            val top = viewHolder.itemView.bottom - viewHolder.itemView.height / 2 - bundleDividerDrawable.intrinsicHeight / 2
            val bottom = top + bundleDividerDrawable.intrinsicHeight
            // Adding translationX makes the divider follow a horizontally translated child; in the
            // 18px example its right edge sits 4px inside the gap's right end and its left edge
            // 14px inside.
            val right = childBounds.right + child.translationX.roundToInt() - dividerExtraLeftRightSpace
            val left = right - bundleDividerDrawable.intrinsicWidth
            bundleDividerDrawable.setBounds(left, top, right, bottom)
            bundleDividerDrawable.draw(canvas)
        }
    }
}
