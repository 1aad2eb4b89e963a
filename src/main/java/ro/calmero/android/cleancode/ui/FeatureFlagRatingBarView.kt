/*
 * Rating bar that picks its star drawable from a starVariant XML attribute and a remote-config
 * flag choosing blue or yellow stars. The choice is made once, during construction. The chosen
 * drawable serves as both the tiled progress drawable and the indeterminate drawable.
 */
package ro.calmero.android.cleancode.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatRatingBar
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection

class FeatureFlagRatingBarView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    /**
     * Property initializers and init run in declaration order, so this array and the flag both
     * exist before init uses them. init recycles the array, so it must not be read after
     * construction.
     */
    val styledAttributes: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FeatureFlagRatingBarView,
            defStyleAttr,
            0
    )

    private val isBlueReviewEnabled: Boolean =
            RemoteConfigInjection
                    .provideRemoteConfigAdapter()
                    .getBoolean("is_blue_reviews_enabled")

    init {
        // A missing attribute defaults to 0, which, like any unknown value, selects the small
        // stars.
        applyDrawable(styledAttributes.getInt(R.styleable.FeatureFlagRatingBarView_starVariant, 0))
        styledAttributes.recycle()
    }

    private fun applyDrawable(starVariant: Int) {

        val drawableRes: Int =
                when (starVariant) {
                    BIG_VARIANT -> if (isBlueReviewEnabled) R.drawable.rating_big_blue else R.drawable.rating_big_yellow
                    ADD_REVIEW_VARIANT -> if (isBlueReviewEnabled) R.drawable.rating_big_background_blue else R.drawable.rating_big_background_yellow
                    else -> if (isBlueReviewEnabled) R.drawable.rating_small_blue else R.drawable.rating_small_yellow
                }

        val drawable = AppCompatResources.getDrawable(context, drawableRes)
        setProgressDrawableTiled(drawable)
        // The indeterminate drawable is set to the same drawable as the progress one, so both
        // states show the same stars.
        indeterminateDrawable = drawable
    }

    companion object {
        private const val BIG_VARIANT = 1
        private const val ADD_REVIEW_VARIANT = 2
    }
}
