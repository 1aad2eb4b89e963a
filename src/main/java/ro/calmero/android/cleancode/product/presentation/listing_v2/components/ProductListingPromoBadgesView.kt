/*
 * Shows a product's first promo badge as one line of text, in one of two layouts chosen by the
 * promoBadgeViewType XML attribute. The constructor reads that attribute and inflates the matching
 * child layout. It also records whether badge colors apply. bind then looks up tvPromoCampaign in
 * the inflated layout and fills it from the badge. The view's visibility depends only on whether a
 * badges object was passed.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode.product.domain.model.listing.ProductBadge
import ro.calmero.android.cleancode.product.domain.model.listing.ProductPromoBadges

class ProductListingPromoBadgesView : LinearLayoutCompat {

    /**
     * These are the values of the promoBadgeViewType attribute, and a missing attribute falls back
     * to the regular layout.
     */
    companion object {
        private const val layoutTypeRegular = 0
        private const val layoutTypeFashion = 1
    }

    // Do we have custom colors or should we get only the text label
    private var withCustomColors = true

    // Text color used when a badge has no color of its own
    private val defaultTextColor: Int

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProductListingPromoBadgesView,
            0,
            0
        )

        // The typed array is recycled in finally, so it is released even if reading the integer
        // throws.
        val layoutType = try {
            array.getInteger(
                R.styleable.ProductListingPromoBadgesView_promoBadgeViewType,
                layoutTypeRegular
            )
        } finally {
            array.recycle()
        }

        orientation = VERTICAL

        // Only the regular layout gets a 2dp divider between its children. Any value other than 0
        // or 1 inflates no child layout, so bind later finds no text view and only toggles
        // visibility.
        if (layoutType == layoutTypeRegular) {
            inflate(context, R.layout.include_product_listing_promo_badges_view, this)

            dividerDrawable = context.getDrawableCompat(R.drawable.divider_2dp)
            showDividers = SHOW_DIVIDER_MIDDLE
        } else if (layoutType == layoutTypeFashion) {
            inflate(
                context,
                R.layout.include_product_listing_promo_badges_view_type_fashion,
                this
            )

            // There are no custom colors in this mode
            withCustomColors = false
        }

        // This is assigned after the branches so the non-null val is set on every path, even in
        // fashion mode where it is never read.
        defaultTextColor = context.getColorCompat(R.color.misc_red)
    }

    /**
     * A null item hides the whole view without clearing the previous label. A non-null item binds
     * only item.first, so any other badges it holds are not shown here.
     */
    fun bind(item: ProductPromoBadges?) {
        if (item != null) {
            findViewById<TextView>(R.id.tvPromoCampaign)?.let { textView ->
                bind(textView, item.first)
            }
        }

        visibility = if (item == null) View.GONE else View.VISIBLE
    }

    private fun bind(textView: TextView, data: ProductBadge) {
        textView.text = data.label

        if (withCustomColors) {
            // A badge without its own color falls back to the red default. In fashion mode this
            // step is skipped, so the text color from the inflated layout stays.
            textView.setTextColor(data.color ?: defaultTextColor)
        }
    }
}
