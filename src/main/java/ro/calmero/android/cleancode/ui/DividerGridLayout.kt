/*
 * Extends GridLayout to paint a divider drawable, taken from the divider XML attribute, between
 * rows and columns. Positions come from splitting the whole view evenly by row and column count,
 * not from actual cell bounds. Dividers are painted in dispatchDraw after the children, so they
 * appear on top of them.
 */
package ro.calmero.android.cleancode.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.gridlayout.widget.GridLayout
import ro.calmero.android.R

open class DividerGridLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : GridLayout(context, attrs, defStyle) {

    private var dividerDrawable: Drawable? = null

    init {
        // Without attrs no divider is read, and dispatchDraw adds nothing.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.DividerGridLayout)
            dividerDrawable = array.getDrawable(R.styleable.DividerGridLayout_divider)

            array.recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (dividerDrawable == null) {
            return
        }
        drawHorizontalDividers(canvas)
        drawVerticalDividers(canvas)
    }

    private fun drawVerticalDividers(canvas: Canvas) {
        val columnCount = columnCount
        for (i in 1 until columnCount) {
            // Lines fall at equal fractions of the full width, ignoring padding and child sizes.
            // For example, 3 columns over 300px give x = 100 and 200. Each divider extends right
            // from x by the drawable's intrinsic width.
            val x = i.toFloat() / columnCount * width
            drawVerticalDivider(canvas, x.toInt())
        }
    }

    private fun drawVerticalDivider(canvas: Canvas, x: Int) {
        dividerDrawable?.run {
            val left = x
            val right = x + intrinsicWidth
            val top = paddingTop
            val bottom = height - paddingBottom
            setBounds(left, top, right, bottom)
            draw(canvas)
        }
    }

    private fun drawHorizontalDividers(canvas: Canvas) {
        val rowCount = rowCount
        for (i in 1 until rowCount) {
            // Same split for rows: 2 rows over 400px height give one line at y = 200, extending
            // down by the intrinsic height.
            val y = i.toFloat() / rowCount * height
            drawHorizontalDivider(canvas, y.toInt())
        }
    }

    private fun drawHorizontalDivider(canvas: Canvas, y: Int) {
        dividerDrawable?.run {
            val left = paddingLeft
            val right = width - paddingRight
            val top = y
            val bottom = y + intrinsicHeight
            setBounds(left, top, right, bottom)
            draw(canvas)
        }
    }
}
