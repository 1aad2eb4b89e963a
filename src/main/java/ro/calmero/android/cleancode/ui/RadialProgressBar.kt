/*
 * Draws a full-circle background arc and a progress arc on top of it inside a square sized to the
 * view's smaller side. The progress arc starts at the top and sweeps clockwise, with progress
 * mapped linearly from 0–100 to 0–360 degrees. Colours, thickness, cap and initial progress come
 * from XML attributes in init. Each setter updates the paints and then invalidates. The drawing
 * rect stays empty until onSizeChanged supplies a size.
 */
package ro.calmero.android.cleancode.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ro.calmero.android.R

/**
 * A custom View that draws a radial progress bar. The progress bar can be filled with a certain degree
 * (0 - full circle) and have different colors for the progress bar background and the progress bar itself.
 *
 * Usage: set style = [R.styleable.RadialProgressBar] attributes from XML or use default attributes
 * and set the progress as a float (value between 0-100) from program, by calling the setProgress
 */
class RadialProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val rect = RectF()

    /**
     * In Canvas angles, 0 is three o'clock and positive sweeps run clockwise, so -90 starts the
     * arc at twelve o'clock.
     */
    private val startAngle = -90.0f
    private val maxAngle = 360.0f
    private val maxProgress = 100

    /**
     * init always overwrites this from the attribute with a fallback of 10, so the effective
     * default thickness is 10 px.
     */
    private var progressWidth: Int = 15
    private var isRounded: Boolean = true
    private var progressColor = ContextCompat.getColor(context, R.color.progress_color)
    /**
     * Not read from XML attributes; it is only applied by setProgressComplete.
     */
    private var progressCompleteColor = ContextCompat.getColor(context, R.color.progress_complete_color)
    private var backgroundColor = ContextCompat.getColor(context, R.color.progress_background_color)
    private var diameter: Float = 0f
    private var angle: Float = 0f
    private var progressValue: Int = 0
    
    init {
        // The try/finally recycles the TypedArray even if reading an attribute throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.RadialProgressBar, 0, 0).apply {
            try {
                progressValue = getInt(R.styleable.RadialProgressBar_progressValue, 0)
                progressColor = getColor(R.styleable.RadialProgressBar_progressColor, ContextCompat.getColor(context, R.color.progress_color))
                backgroundColor = getColor(R.styleable.RadialProgressBar_progressBackgroundColor, ContextCompat.getColor(context, R.color.progress_background_color))
                progressWidth = getDimensionPixelSize(R.styleable.RadialProgressBar_progressThickness, 10)
                isRounded = getBoolean(R.styleable.RadialProgressBar_isRounded, true)
            } finally {
                recycle()
            }
        }
        
        // ROUND caps extend each end of the progress arc by half the stroke width. The background
        // is a closed circle, so its cap has no visible effect.
        progressPaint.strokeCap = if (isRounded) Paint.Cap.ROUND else Paint.Cap.BUTT
        backgroundPaint.color = backgroundColor
        progressPaint.color = progressColor
        progressPaint.strokeWidth = progressWidth.toFloat()
        backgroundPaint.strokeWidth = progressWidth.toFloat()
        
        // Example: an XML progressValue of 25 gives an initial sweep of 90 degrees.
        setProgress(progressValue.toFloat())
    }
    
    override fun onDraw(canvas: Canvas) {
        // The background is drawn first so the progress arc paints over it.
        drawCircle(maxAngle, canvas, backgroundPaint)
        drawCircle(angle, canvas, progressPaint)
    }
    
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        // Example: a 200x120 view gives a diameter of 120, with the circle placed against the left
        // and top edges.
        diameter = Math.min(width, height).toFloat()
        updateRect()
    }
    
    private fun updateRect() {
        // The rect is inset by the full stroke width on every side. Example: diameter 120 with
        // width 10 gives a rect from 10 to 110.
        val paintHalf = backgroundPaint.strokeWidth
        rect.set(paintHalf, paintHalf, diameter - paintHalf, diameter - paintHalf)
    }

    private fun drawCircle(angle: Float, canvas: Canvas, paint: Paint) {
        canvas.drawArc(rect, startAngle, angle, false, paint)
    }
    
    private fun calculateAngle(progress: Float): Float {
        // Example: 50 gives 180 degrees. Input is not clamped; Canvas draws a sweep of 360 or more
        // as a full circle, and negative values sweep anticlockwise.
        return (maxAngle / maxProgress) * progress
    }
    
    fun setProgress(progress: Float) {
        this.angle = calculateAngle(progress)
        
        invalidate()
    }

    /**
     * setProgress never changes the colour, so after setProgressComplete the complete colour stays
     * until this is called.
     */
    fun setProgressColor(value: Int){
        progressPaint.color = value
        invalidate()
    }
    
    fun setProgressComplete() {
        progressPaint.color = progressCompleteColor
        setProgress(maxProgress.toFloat())
    }
    
    /**
     * Both paints change because updateRect takes its inset from backgroundPaint. The rect is
     * recomputed before redrawing.
     */
    fun setProgressWidth(value: Float){
        progressPaint.strokeWidth = value
        backgroundPaint.strokeWidth = value
        updateRect()
        invalidate()
    }
}
