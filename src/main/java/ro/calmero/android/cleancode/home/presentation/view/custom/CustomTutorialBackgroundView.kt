/*
 * Paints a dimmed layer with a clear circular spotlight around a stored point. onDraw stacks three
 * layers in order, each overwriting the last where they overlap: the dark fill, a lighter disc,
 * then a cleared inner disc.
 */
package ro.calmero.android.cleancode.home.presentation.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.toPx

class CustomTutorialBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resources.getColor(R.color.black_transparency_50)
    }
    private val transparentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val transparentPaint25Percent = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resources.getColor(R.color.black_transparency_25)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    }

    private var circleCenterX = 0f
    private var circleCenterY = 0f
    private var fullTransparentCircleRadius = 32.toPx().toFloat()

    /**
     * Only stores the center and requests no redraw, so the spotlight moves on the next draw.
     */
    fun setCircle(x: Float, y: Float) {
        circleCenterX = x
        circleCenterY = y
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        // The 40 is in raw pixels and is added to the toPx radius; if that radius is 96, the
        // lighter band spans radius 96 to 136.
        canvas.drawCircle(circleCenterX, circleCenterY, fullTransparentCircleRadius + 40, transparentPaint25Percent)
        // CLEAR sets these pixels fully transparent, cutting the hole through both earlier layers.
        canvas.drawCircle(circleCenterX, circleCenterY, fullTransparentCircleRadius, transparentPaint)
    }
}
