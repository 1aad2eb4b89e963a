/*
 * Lays out up to five listing badges in a wrapping flexbox: Genius exclusive, Genius, discount,
 * gift and a commercial badge. The orientation attribute is read once in init and picks both the
 * inflated layout and the flex direction; the horizontal variant also gets dividers between items.
 * Two bind overloads feed the same private binders. One derives visibility and each badge's
 * BadgeFormFactor from an Offer; the other takes precomputed ProductDiscountBadges. Form factors
 * only matter in the vertical layout, where they choose top, middle, bottom or standalone
 * backgrounds so stacked badges join up; the horizontal layout keeps its XML backgrounds and
 * images.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.view

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent

import android.util.AttributeSet

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.getFirstUnifiedBadgeForType
import ro.calmero.android.cleancode._common.extensions.getFormattedDiscount
import ro.calmero.android.cleancode._common.extensions.getHasGift
import ro.calmero.android.cleancode._common.extensions.getParsedBackgroundColor
import ro.calmero.android.cleancode._common.extensions.isGeniusEligible
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setColorFilter
import ro.calmero.android.cleancode.product.domain.model.listing.BadgeFormFactor
import ro.calmero.android.cleancode.product.domain.model.listing.ProductDiscountBadges
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.UnifiedBadge

class GeniusAndDiscountBadgesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    private var layoutType: Int = layoutTypeVertical

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GeniusAndDiscountBadgesView, 0, 0
        ).apply {
            try {
                // 0 (the default) means vertical and 1 means horizontal; any other value throws
                // below.
                layoutType = getInteger(R.styleable.GeniusAndDiscountBadgesView_badgeLayoutOrientation, layoutTypeVertical)
            } finally {
                recycle()
            }
        }

        when (layoutType) {
            layoutTypeVertical -> {
                inflate(context, R.layout.include_genius_and_discount_badges, this)
                flexDirection = FlexDirection.COLUMN
            }
            layoutTypeHorizontal -> {
                inflate(context, R.layout.include_genius_and_discount_badges_horizontal, this)
                flexDirection = FlexDirection.ROW
                dividerDrawableVertical = context.getDrawableCompat(R.drawable.divider_2dp)
                dividerDrawableHorizontal = context.getDrawableCompat(R.drawable.divider_2dp)
                showDividerVertical = SHOW_DIVIDER_MIDDLE
                showDividerHorizontal = SHOW_DIVIDER_MIDDLE
            }
            else -> throw IllegalArgumentException("Invalid layout type")
        }
        // Set after the when so both orientations wrap and align to the start.
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
    }

    fun bind(
        offer: Offer?,
        showGift: Boolean = false,
        commercialBadge: UnifiedBadge? = null
    ) {
        val formattedDiscount = offer?.getFormattedDiscount()
        val discountBadge = offer?.getFirstUnifiedBadgeForType("discount")
        val discountBadgeColor = discountBadge?.getParsedBackgroundColor()

        val showGenius = offer?.isGeniusEligible().normalize()
        val showGeniusExclusive = offer?.flags?.isGeniusExclusive.normalize()
        val showDiscount = formattedDiscount != null
        // The parameter is shadowed: the gift shows only when the caller asks for it and the offer
        // has a gift.
        val showGift = showGift && offer?.getHasGift().normalize()
        val showCommercialBadge = commercialBadge != null

        // Each badge's shape depends on which badges are shown before and after it
        val discountFormFactor =
            BadgeFormFactor.get(showGenius, showGift || showCommercialBadge)
        // Each get call takes whether any badge is shown before this one, then whether any is
        // shown after it, in the order Genius, discount, gift, commercial. For example, with
        // Genius and discount only, discount gets get(true, false).
        val giftFormFactor = BadgeFormFactor.get(showGenius || showDiscount, showCommercialBadge)
        val commercialFormFactor = BadgeFormFactor.get(showGenius || showDiscount || showGift, false)
        // Genius exclusive counts for visibility here but takes part in no form-factor
        // calculation.
        val hasAny = showGeniusExclusive || showGenius || showDiscount || showGift || showCommercialBadge

        isVisible = hasAny

        // Genius is always first, so nothing precedes it; its factor depends only on the badges
        // after it.
        bindGenius(showGeniusExclusive, showGenius, BadgeFormFactor.get(false, showDiscount || showGift || showCommercialBadge))
        bindDiscount(showDiscount, discountFormFactor, formattedDiscount, discountBadgeColor)
        bindGift(showGift, giftFormFactor)
        bindCommercialBadge(commercialBadge, commercialFormFactor)
    }

    /**
     * This path never calls bindCommercialBadge, so tvCommercial keeps whatever an earlier bind
     * left. A null data hides the view but leaves its children as they were.
     */
    fun bind(data: ProductDiscountBadges?) {
        data?.apply {
            bindGenius(geniusExclusiveBadge != null, geniusBadge != null, geniusBadge?.formFactor)

            discountBadge?.let { badge ->
                bindDiscount(true, badge.formFactor, badge.label, badge.color)
            } ?: bindDiscount(false)

            giftBadge?.let {
                bindGift(true, it.formFactor)
            } ?: bindGift(false)
        }
        this.isVisible = data != null
    }

    /**
     * Both callers pass the Genius badge's own form factor as the third argument.
     */
    private fun bindGenius(hasGeniusExclusive: Boolean, hasGenius: Boolean, giftFormFactor: BadgeFormFactor?) {
        findViewById<View>(R.id.ivExclusiveGenius).isVisible = hasGeniusExclusive
        findViewById<AppCompatImageView>(R.id.ivGenius).apply {
            // When both flags are true, only the exclusive image shows.
            isVisible = hasGenius && hasGeniusExclusive.not()

            // The image swaps only in the vertical layout; it switches to the top variant when the
            // Genius factor is Top, meaning badges follow below it.
            if (hasGenius && layoutType == layoutTypeVertical) {
                if (giftFormFactor == BadgeFormFactor.Top) {
                    setImageResource(R.drawable.ic_listing_badge_genius_top)
                } else {
                    setImageResource(R.drawable.ic_listing_badge_genius)
                }
            }
        }
    }

    private fun bindDiscount(
        hasDiscount: Boolean,
        formFactor: BadgeFormFactor? = null,
        discountValue: CharSequence? = null,
        @ColorInt color: Int? = null
    ) {
        val tvDiscount = findViewById<TextView>(R.id.tvDiscount)
        bindWithColorAndText(hasDiscount, tvDiscount, discountValue, color, formFactor)
    }

    /**
     * The gift background follows the same form-factor mapping as the text badges, but is always
     * tinted with gift_red.
     */
    private fun bindGift(hasGift: Boolean, formFactor: BadgeFormFactor? = null) {
        findViewById<AppCompatImageView>(R.id.ivGift).apply {
            isVisible = hasGift

            if (hasGift && layoutType == layoutTypeVertical) {
                val backgroundRes = when (formFactor) {
                    BadgeFormFactor.Top -> R.drawable.ic_listing_badge_discount_top
                    BadgeFormFactor.Middle -> R.drawable.ic_listing_badge_discount_middle
                    BadgeFormFactor.Bottom -> R.drawable.ic_listing_badge_discount_bottom
                    else -> R.drawable.ic_listing_badge_discount
                }
                setBackgroundResource(backgroundRes)
                // mutate gives this view its own drawable state, so the tint does not leak to
                // other views using the same resource.
                background?.mutate()?.let {
                    it.setColorFilter(context.getColorCompat(R.color.gift_red))
                }
            }
        }
    }

    private fun bindCommercialBadge(commercialBadge: UnifiedBadge?, formFactor: BadgeFormFactor?) {
        val hasCommercialBadge = commercialBadge != null
        val tvCommercial = findViewById<TextView>(R.id.tvCommercial)

        bindWithColorAndText(hasCommercialBadge,
            tvCommercial,
            commercialBadge?.label,
            commercialBadge?.getParsedBackgroundColor(),
            formFactor)
    }

    private fun bindWithColorAndText(
        visible: Boolean,
        textView: TextView,
        text: CharSequence?,
        @ColorInt color: Int? = null,
        formFactor: BadgeFormFactor?
    ) {
        // In the horizontal layout only visibility and text are applied; background and colour
        // stay as the XML set them.
        textView.isVisible = visible
        if (visible && layoutType == layoutTypeVertical) {

            val backgroundRes = when (formFactor) {
                BadgeFormFactor.Top -> R.drawable.ic_listing_badge_discount_top
                BadgeFormFactor.Middle -> R.drawable.ic_listing_badge_discount_middle
                BadgeFormFactor.Bottom -> R.drawable.ic_listing_badge_discount_bottom
                else -> R.drawable.ic_listing_badge_discount
            }
            textView.setBackgroundResource(backgroundRes)

            // A null colour clears any earlier tint, so a badge rebound without a colour does not
            // keep the old one.
            textView.background?.mutate()?.let { drawable ->
                if (color != null) drawable.setColorFilter(color) else drawable.clearColorFilter()
            }
        }
        // Text is set even when the view is hidden.
        textView.text = text
    }

    companion object {
        /**
         * These match the integers read from badgeLayoutOrientation, and 0 is also the default.
         */
        private const val layoutTypeVertical = 0
        private const val layoutTypeHorizontal = 1
    }
}
