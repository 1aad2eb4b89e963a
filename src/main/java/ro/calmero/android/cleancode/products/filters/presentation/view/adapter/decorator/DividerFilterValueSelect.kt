/*
 * Item decoration that draws the theme's listDivider drawable below every visible child except the
 * last, on each frame. The drawable is read from the theme on the first draw and cached in
 * divider.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.decorator

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider under every filter value except the last, inset by
 * horizontalInset on both sides.
 */
class DividerFilterValueSelect(
    private val horizontalInset: Int
) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // When the theme gives no listDivider, nothing is drawn, and the lookup is tried again on
        // the next frame.
        val drawable = divider ?: parent.context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).let {
            val d = it.getDrawable(0)
            it.recycle()
            d
        }?.also { divider = it } ?: return

        val left = parent.paddingLeft + horizontalInset
        val right = parent.width - parent.paddingRight - horizontalInset
        // Only attached children are visited, so with 5 visible rows 4 dividers are drawn and the
        // last visible row gets none.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            // Starting below the bottom margin places the divider outside the child's margin.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }
}
