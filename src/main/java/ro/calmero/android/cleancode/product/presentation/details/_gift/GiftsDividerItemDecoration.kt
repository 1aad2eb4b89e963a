/*
 * Draws a divider drawable across the bottom edge of every attached RecyclerView child, after the
 * children themselves have been drawn. Nothing is drawn until a layout manager is set.
 */
package ro.calmero.android.cleancode.product.presentation.details._gift

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

class GiftsDividerItemDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {
    private val bounds: Rect = Rect()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val layoutManager = parent.layoutManager
        if (layoutManager == null) {
            return
        }
        drawVerticalDivider(c, parent)
    }

    private fun drawVerticalDivider(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding, the divider spans only the padded content area and drawing is
        // clipped to that area; otherwise it spans the whole RecyclerView width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the divider with its child while the child animates. The
            // divider fills the last intrinsicHeight pixels of the decorated bounds rather than
            // space below them.
            val bottom: Int = (bounds.bottom + Math.round(child.translationY))
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }
}
