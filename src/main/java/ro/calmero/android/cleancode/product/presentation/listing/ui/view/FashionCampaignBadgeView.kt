/*
 * Shows a label badge over a tinted background image, in one of two layouts chosen once at
 * construction from a styleable integer. The init block reads the attribute and inflates the
 * matching layout into this view. bind later finds the children by id, so both layouts must
 * contain ivBackground and tvLabel. bind applies the tint, the text and an optional end icon, then
 * hides the whole badge when there is no label.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.endDrawable
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.holders.UnifiedBadge

class FashionCampaignBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var layoutType: Int = layoutTypeGrid

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.FashionCampaignBadgeViewLayout, 0, 0
        ).apply {
            try {
                // Defaults to the grid layout when the attribute is not set.
                layoutType = getInteger(R.styleable.FashionCampaignBadgeViewLayout_badgeLayoutType, layoutTypeGrid)
            } finally {
                recycle()
            }
        }

        // Any attribute value other than 0 or 1 makes inflation of this view throw.
        val layoutId = when (layoutType) {
            layoutTypeGrid -> R.layout.include_fashion_campaign_badge
            layoutTypeFull -> R.layout.include_fashion_campaign_badge_full
            else -> throw IllegalArgumentException("Invalid layout type")
        }

        inflate(context, layoutId, this)
    }

    fun bind(badge: UnifiedBadge) {
        val backgroundColor =
            badge.backgroundColor?.let {
                Color.rgb(it.r, it.g, it.b)
            } ?: context.getColorCompat(R.color.red_delivery)

        // ImageView.setColorFilter(int) tints with SRC_ATOP, recolouring the image while keeping
        // its shape.
        findViewById<ImageView>(R.id.ivBackground).setColorFilter(backgroundColor)

        findViewById<TextView>(R.id.tvLabel).let {
            it.text = badge.label
            it.setEndDrawable(badge.endDrawable)
        }

        // A null or empty label hides the badge, but the tint and text above are still applied
        // first.
        isVisible = badge.label.isNullOrEmpty().not()
    }

    /**
     * A null res clears any earlier end drawable. The end padding is 8.toPx() without an icon and
     * 4.toPx() with one, so text sits closer to the icon.
     */
    private fun TextView.setEndDrawable(@DrawableRes res: Int?) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, res?.let { context.getDrawableCompat(it) }, null)

        val end = if (res == null) 8.toPx() else 4.toPx()
        setPadding(paddingStart, paddingTop, end, paddingBottom)
    }

    companion object {
        /**
         * These match the integers read from badgeLayoutType, and 0 is also the default.
         */
        private const val layoutTypeGrid = 0
        private const val layoutTypeFull = 1
    }
}
