/*
 * Paints the overlay colour as one rectangle across the full width, from the top down to
 * cutOutViewHeight pixels above the bottom edge, so a strip of that height at the bottom is left
 * unpainted and whatever lies underneath shows through.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import ro.calmero.android.R

class PaymentLoadingOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.primary_background_overlay)
    }

    private var cutOutViewHeight: Int = 0

    /**
     * This does not call invalidate, so the new height shows only on the next draw; for example,
     * with a height of 800 and a cut-out of 200, the rectangle spans 0 to 600.
     */
    fun setCutOutViewHeight(height: Int) {
        this.cutOutViewHeight = height
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat() - cutOutViewHeight,
            backgroundPaint
        )
    }
}
