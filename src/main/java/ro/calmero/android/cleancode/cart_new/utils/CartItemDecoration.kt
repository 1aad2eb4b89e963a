package ro.calmero.android.cleancode.cart_new.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

/**
 * Paints the space around each cart row (its margins and offsets) in the given colour, so the gaps
 * between rows show that colour behind the cards.
 */
class CartItemDecoration(color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }
    private val bounds = Rect()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val dy = Math.round(child.translationY).toFloat()
            // Top and bottom gaps, then the side gaps next to the row.
            c.drawRect(bounds.left.toFloat(), bounds.top + dy, bounds.right.toFloat(), child.top + dy, paint)
            c.drawRect(bounds.left.toFloat(), child.bottom + dy, bounds.right.toFloat(), bounds.bottom + dy, paint)
            c.drawRect(bounds.left.toFloat(), child.top + dy, child.left.toFloat(), child.bottom + dy, paint)
            c.drawRect(child.right.toFloat(), child.top + dy, bounds.right.toFloat(), child.bottom + dy, paint)
        }
    }
}
