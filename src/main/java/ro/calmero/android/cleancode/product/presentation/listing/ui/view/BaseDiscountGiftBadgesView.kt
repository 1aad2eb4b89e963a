/*
 * Shows a discount badge and a gift badge, which stack when both apply. bind works out which
 * badges are present and writes the discount text. It then lets bindDiscountAndGift choose stacked
 * or standalone drawables, visibility and padding for each child. Last, it tints the discount
 * background from the offer's first discount unified badge. The whole layout is GONE when neither
 * badge applies, and subclasses can swap the three drawable ids or override bindDiscountAndGift.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.getFirstUnifiedBadgeForType
import ro.calmero.android.cleancode._common.extensions.getFormattedDiscount
import ro.calmero.android.holders.ColorHolder
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.OfferFlags
import ro.calmero.android.utils.Utils

/**
 * This view is used to display discount and gift badges
 */
open class BaseDiscountGiftBadgesView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Used for a badge that stands alone; when both show, the discount badge takes the top
     * drawable and the gift badge the bottom one.
     */
    @DrawableRes
    protected open val iconBadgeDiscountDefault = R.drawable.ic_badge_discount_default
    @DrawableRes
    protected open val iconBadgeDiscountTop = R.drawable.ic_badge_gift_discount_top
    @DrawableRes
    protected open val iconBadgeDiscountBottom = R.drawable.ic_badge_gift_discount_bottom

    fun bind(offer: Offer, isDiscountVisible: Boolean = true) {
        val hasGiftBadge = shouldShowGiftBadge(offer.flags)
        // Short-circuit: with isDiscountVisible false, setDiscountBadge is never called, so the
        // discount text is not rewritten.
        val hasDiscountBadge = isDiscountVisible && setDiscountBadge(offer)
        bindDiscountAndGift(hasDiscountBadge, hasGiftBadge)

        var visibility = View.GONE
        if (hasDiscountBadge || hasGiftBadge) {
            // Tinting has to follow bindDiscountAndGift, because that call replaces the discount
            // view's background drawable and would discard an earlier tint.
            val firstUnifiedBadgeForType = offer.getFirstUnifiedBadgeForType("discount")?.backgroundColor
            changeBackgroundColor(firstUnifiedBadgeForType)

            visibility = View.VISIBLE
        }
        this.visibility = visibility
    }

    /**
     * Holds each view's original top and bottom padding, so the standalone padding can be undone
     * when both badges show again.
     */
    private val defaultVerticalPadding = mutableMapOf<View, Pair<Int, Int>>()

    private fun applyPadding(view: View, shouldApplyPadding: Boolean) {
        // getOrPut records the padding only the first time a view is seen; later calls restore
        // that pair, not the padding the view has now.
        val (defaultTop, defaultBottom) = defaultVerticalPadding.getOrPut(view) { view.paddingTop to view.paddingBottom }
        if (shouldApplyPadding) {
            view.setPadding(
                view.paddingLeft,
                view.context.resources.getDimensionPixelSize(R.dimen.listing_gift_top_padding),
                view.paddingRight,
                view.context.resources.getDimensionPixelSize(R.dimen.listing_item_badge_discount_margin_top)
            )
        } else {
            view.setPadding(view.paddingLeft, defaultTop, view.paddingRight, defaultBottom)
        }
    }

    open fun bindDiscountAndGift(hasDiscount: Boolean, hasGift: Boolean) {
        findViewById<ImageView>(R.id.ivBadgeGift)?.let { view ->
            val icon = if (hasDiscount) iconBadgeDiscountBottom else iconBadgeDiscountDefault
            view.background = view.context.getDrawableCompat(icon)
            view.visibility = when (hasGift) {
                false -> View.GONE
                else -> View.VISIBLE
            }
            // A badge gets the standalone padding only when the other badge is absent. For
            // example, a gift with a discount uses the bottom drawable and its remembered padding,
            // while a gift alone uses the default drawable and the listing padding.
            applyPadding(view, !hasDiscount)
        }
        findViewById<TextView>(R.id.tvBadgeDiscount)?.let { view ->
            val icon = if (hasGift) iconBadgeDiscountTop else iconBadgeDiscountDefault
            view.background = view.context.getDrawableCompat(icon)
            view.visibility = when (hasDiscount) {
                false -> View.GONE
                else -> View.VISIBLE
            }
            applyPadding(view, !hasGift)
        }
    }

    private fun changeBackgroundColor(colors: ColorHolder?) {
        // mutate gives this view its own drawable state, so recoloring does not spread to other
        // views that share the same drawable. With no color the badge color is reset, and with no
        // background nothing changes.
        findViewById<TextView>(R.id.tvBadgeDiscount)?.let { view ->
            view.background?.mutate()?.let { background ->
                colors?.let { colors ->
                    Utils.changeColorOf(background, colors.r, colors.g, colors.b)
                } ?: run {
                    Utils.resetBadgeColor(background)
                }
            }
        }
    }

    private fun setDiscountBadge(offer: Offer?): Boolean {
        offer?.getFormattedDiscount()?.let { formattedDiscount ->
            findViewById<TextView>(R.id.tvBadgeDiscount)?.let {
                it.text = formattedDiscount
            }
            return true
        }
        return false
    }

    private fun shouldShowGiftBadge(offerFlags: OfferFlags?): Boolean {
        // Null flags mean no gift badge; otherwise the offer must have gifts that are not already
        // used.
        return offerFlags?.let {
            offerFlags.hasGifts && !offerFlags.isUsed
        } ?: false
    }
}
