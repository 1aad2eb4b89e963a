/*
 * Text span that replaces its characters with a pill. getSize reserves the text width plus half
 * the text size on each side. draw then paints a rounded rectangle over the full line height and
 * the text inside it, borrowing the line's shared Paint.
 */
package ro.calmero.android.cleancode.product.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * Draws the spanned text in [textColor] on a rounded rectangle of [backgroundColor], like a pill.
 */
class RoundedBackgroundSpan(
    @ColorInt private val backgroundColor: Int,
    @ColorInt private val textColor: Int
) : ReplacementSpan() {

    /**
     * With textSize 40 and a measured width of 100, the span takes 20*2 + 100 = 140 pixels.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (padding(paint) * 2 + paint.measureText(text, start, end)).roundToInt()

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val padding = padding(paint)
        val width = paint.measureText(text, start, end)
        val rect = RectF(x, top.toFloat(), x + width + padding * 2, bottom.toFloat())
        // Half the height as radius turns both ends into full semicircles.
        val radius = rect.height() / 2
        // The Paint is shared with the rest of the line, so its color is restored once drawing
        // ends.
        val originalColor = paint.color
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = textColor
        // Drawn on the line's baseline y, shifted right by one padding.
        canvas.drawText(text ?: "", start, end, x + padding, y.toFloat(), paint)
        paint.color = originalColor
    }

    /** Space left and right of the text, half the text size. */
    private fun padding(paint: Paint) = paint.textSize / 2
}
