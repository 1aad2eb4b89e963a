/*
 * Fills circles whose centres lie exactly on x = 0 and x = width, so only the inner half of each
 * shows inside the view. Colour, radius and padding are read from styleable attributes once at
 * construction. The defaults are white, and 60 and 30 pixels for radius and padding. onDraw spaces
 * circle centres one step apart, where the step is 2 × radius + 2 × padding. It starts from the
 * vertical middle of the padded area and walks down and then up. Nothing is drawn when the padded
 * height is smaller than one step.
 */
package ro.calmero.android.cleancode.product.presentation.details._badges

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import ro.calmero.android.R

/**
 * Draws a column of circles along the left and right edges of the view.
 */

class CampaignView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(ctx, attrs, defStyleAttr) {

    private var circleColor = Color.WHITE
    private var circleRadiusDimension = 60f
    private var circlePaddingDimension = 30f

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // The TypedArray must be recycled after the three reads below.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CampaignView, defStyle, 0)

        circleColor = typedArray.getColor(R.styleable.CampaignView_circle_color, circleColor)

        circleRadiusDimension = typedArray.getDimension(R.styleable.CampaignView_circle_radius,
            circleRadiusDimension)

        circlePaddingDimension = typedArray.getDimension(R.styleable.CampaignView_circle_padding,
            circlePaddingDimension)

        typedArray.recycle()

        with(paint) {
            color = circleColor
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val paddingTop = paddingTop
        val paddingBottom = paddingBottom

        // Example: height 500 with top and bottom padding 20 gives 460.
        val availableViewHeight = height - (paddingTop + paddingBottom)

        // Includes padding twice, so it is the spacing between centres, not a true diameter. With
        // radius 60 and padding 30 it is 180, and halfCircleDiameter is 90.
        val circleDiameter: Float = (2 * circleRadiusDimension) + 2 * circlePaddingDimension
        val halfCircleDiameter: Int = (circleDiameter / 2).toInt()

        // 460 ≥ 180, so the example draws.
        if (availableViewHeight >= circleDiameter) {
            // Example: 20 + 230 = 250. The loops truncate this to an Int.
            val centerY: Float = paddingTop + (availableViewHeight / 2f)

            // Draw the left semi-circle
            canvas.drawCircle(0f, centerY, circleRadiusDimension, paint)

            // Draw in between circles
            for (cy in centerY.toInt() until (height - paddingBottom) step circleDiameter.toInt()) {

                // Keeps a circle only if half a step below its centre stays above the bottom
                // padding. Example: centres 250 and 430 are visited; 250 + 90 ≤ 480 draws, while
                // 430 + 90 = 520 is skipped.
                if(cy + halfCircleDiameter <= (height - paddingBottom)) {
                    canvas.drawCircle(0f, cy.toFloat(), circleRadiusDimension, paint)
                    canvas.drawCircle(width.toFloat(), cy.toFloat(), circleRadiusDimension, paint)
                }

            }

            // The walk upward revisits centreY, so the middle circles are drawn again.
            for (cy in centerY.toInt() downTo paddingTop step circleDiameter.toInt()) {

                // Example: centres 250 and 70 are visited; 250 ≥ 110 draws, while 70 < 110 is
                // skipped.
                if(cy >= halfCircleDiameter + paddingTop) {
                    canvas.drawCircle(0f, cy.toFloat(), circleRadiusDimension, paint)
                    canvas.drawCircle(width.toFloat(), cy.toFloat(), circleRadiusDimension, paint)
                }

            }
        }
    }

}
