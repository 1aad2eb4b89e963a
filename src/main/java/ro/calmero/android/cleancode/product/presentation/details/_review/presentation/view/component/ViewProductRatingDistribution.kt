/*
 * Shows a rating breakdown of five rows, one per star level, each with a progress bar, a label and
 * a count. The constructor inflates the layout, collects the row views in star order and styles
 * each bar and label once. bind() then drives all rows from one ValueAnimator that runs either 0
 * to 100 or 100 to 100. On each tick every bar is capped at its display value and every count is
 * scaled by the tick, so both grow together. hasAnimated limits the grow-in effect to the first
 * animated bind of this view instance.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.squareup.phrase.Phrase

import kotlin.math.min

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.getAsList
import ro.calmero.android.cleancode._common.extensions.getDisplayDistribution
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.ProductRatingDistributionEntity

class ViewProductRatingDistribution @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    private var hasAnimated = false
    private val ratingLayouts: List<View>

    companion object {
        // Indexed by row, so entry i styles the bar for i+1 stars, and it must match ratingLayouts
        // in length.
        private val progressDrawableResIds = listOf(
            R.drawable.bk_pb_rating_1, R.drawable.bk_pb_rating_2, R.drawable.bk_pb_rating_3,
            R.drawable.bk_pb_rating_4, R.drawable.bk_pb_rating_5
        )
        private const val ANIMATION_DURATION = 750L
    }

    init {
        inflate(context, R.layout.item_product_rating_distribution, this)
        ratingLayouts = listOf(
            findViewById(R.id.lyPbRating1),
            findViewById(R.id.lyPbRating2),
            findViewById(R.id.lyPbRating3),
            findViewById(R.id.lyPbRating4),
            findViewById(R.id.lyPbRating5)
        )
        setupViews()
    }

    private fun setupViews() {
        ratingLayouts.forEachIndexed { index, layout ->
            val rating = index + 1
            layout.findViewById<ProgressBar>(R.id.pbRatingPb)?.apply {
                progressDrawable = context.getDrawableCompat(progressDrawableResIds[index])
            }
            // For example, row index 2 fills the {rating} placeholder of the "stars" plural chosen
            // for 3.
            layout.findViewById<TextView>(R.id.tvRatingPbName)?.text = Phrase
                .from(resources.getQuantityString(R.plurals.stars, rating)).put("rating", rating)
                .format()
        }
    }

    @SuppressLint("SetTextI18n") fun bind(
        productRatingDistribution: ProductRatingDistributionEntity, animate: Boolean = false
    ) {
        val originalDistribution = productRatingDistribution.getAsList()
        val displayDistribution = productRatingDistribution.getDisplayDistribution()
        // A first bind with animate=true runs 0 to 100 after a 750 ms delay. Any later bind, or
        // animate=false, runs 100 to 100 with no delay, so rows show their final values at once.
        val startValue = if (!hasAnimated && animate) 0 else 100
        val delay = if (startValue == 0) ANIMATION_DURATION else 0L
        ValueAnimator.ofInt(startValue, 100).apply {
            duration = ANIMATION_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val value = animatedValue as Int
                displayDistribution.forEachIndexed { index, targetValue ->
                    ratingLayouts[index].apply {
                        findViewById<ProgressBar>(R.id.pbRatingPb)?.progress =
                            min(value, targetValue)
                        findViewById<TextView>(R.id.tvRatingPbCount)?.text =
                            (value / 100f * originalDistribution[index]).toInt().toString()
                    }
                }
            }
            // Set before the delayed start, so a second bind during the delay does not start from
            // zero again.
            hasAnimated = true
            postDelayed({ start() }, delay)
        }
    }
}
