/*
 * Builds and fills the card for one recommended product. Construction inflates the layout, raises
 * the discount badge above the card and wires the metro multiplier text view into its bindable
 * component. bind then runs one private step per section: icon, multiplier, name, rating, options,
 * vendor, availability, promo, prices and badges. Each step looks up its view by id and sets text
 * and visibility from the Product. A remote config flag read once per instance, together with
 * hasUnfairPrice, adds a price prefix and hides the discount badge and the promo, vendor and
 * options labels.
 */
package ro.calmero.android.cleancode.recommendations.presentation.gallery

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RatingBar
import androidx.cardview.widget.CardView
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.extensions.getFirstUnifiedBadgeForType
import ro.calmero.android.cleancode._common.extensions.getPriceWithBundle
import ro.calmero.android.cleancode._common.extensions.hasFamilyOptionAndIsNotResealed
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode.product.presentation.details._metro.ProductMetroMultiplierBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView
import ro.calmero.android.holders.ARGB
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.ViewUtils
import ro.calmero.android.views.FontTextView
import ro.calmero.android.views.ProductIconView

class RecommendationGalleryTypeMainProductView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Hidden name, options, promo and vendor labels use INVISIBLE, which keeps their space in
         * the card. Rating, reviews and availability use GONE instead.
         */
        private const val DEFAULT_HIDE_VISIBILITY = View.INVISIBLE
    }

    /**
     * Assigned in init after inflation, because it wraps the text view component that only
     * receives its view there.
     */
    private val metroMultiplierBindableComponent: ProductMetroMultiplierBindableComponent
    private val metroMultiplierVhComponent = TextViewComponent()
    /**
     * Read once when the view is created, so later remote config changes do not reach this
     * instance. It gates the unfair price handling in bindPrices, bindDiscountAndGiftBadges and
     * applyFairPriceProperties.
     */
    private val isUnfairPriceEnabled = Injection.provideRemoteConfigAdapter().getBoolean("is_fair_price_enabled")

    init {
        // Inflates into this FrameLayout, so every findViewById below searches this layout's
        // children; it must run before any lookup.
        inflate(context, R.layout.item_product_recommendation_gallery_type_main, this)
        bringDiscountViewToFront()
        val metroMultiplierView = findViewById<FontTextView>(R.id.tv_metro_multiplier)
        metroMultiplierVhComponent.instantiate(metroMultiplierView)
        metroMultiplierBindableComponent = ProductMetroMultiplierBindableComponent(metroMultiplierVhComponent)
    }

    private fun bringDiscountViewToFront() {
        // keep the discount badge above the card view
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            val discountBadge = findViewById<DiscountGiftBadgesView>(R.id.item_product_listing_badge_discount)
            findViewById<CardView>(R.id.cv_item_listing_grid_product_container).apply {
                // Elevation exists only from API 21, hence the version check. One above the card's
                // elevation, e.g. 4 giving 5, makes the badge draw over the card.
                discountBadge.elevation = cardElevation + 1
            }
        }
    }

    /**
     * Method used to bind product to view
     * @param item Product
     */
    fun bind(item: Product) {
        // The steps write separate views, except that the last one hides promo, vendor, options
        // and badge views that earlier steps may have made visible. It must therefore stay last.
        bindIcon(item)
        bindMultiplierLabel(item)
        bindName(item)
        bindRating(item)
        bindProductOptions(item)
        bindVendor(item)
        bindAvailability(item)
        bindIncentivePromo(item)
        bindPrices(item)
        bindDiscountAndGiftBadges(item)
        applyFairPriceProperties(item)
    }

    private fun bindIcon(item: Product) {
        findViewById<ProductIconView>(R.id.item_product_listing_icon).loadImage(item)
    }

    private fun bindMultiplierLabel(item: Product) {
        metroMultiplierBindableComponent.bind(item.offer?.bundleFirst)
    }

    private fun bindName(item: Product) {
        // A missing offer or missing flags count as not used.
        val isUsed = item.offer?.flags?.isUsed ?: false
        val productName = ProductUtils.getProductName(context, item, isUsed)
        findViewById<FontTextView>(R.id.item_product_listing_name).run {
            if (!productName.isNullOrEmpty()) {
                text = productName
                visibility = View.VISIBLE
            } else {
                visibility = DEFAULT_HIDE_VISIBILITY
            }
        }
    }

    private fun bindRating(item: Product) {
        var showRatingGroup = false
        var reviewsNumberString: String? = null

        item.feedback?.let {
            // A null feedback or a rating of zero or less leaves showRatingGroup false. That hides
            // the rating bar and, since reviewsNumberString stays null, the review count too.
            if (it.rating > 0) {
                showRatingGroup = true
                findViewById<RatingBar>(R.id.item_product_listing_rating_value).run {
                    rating = it.rating
                }

                // The count shows only when positive; e.g. rating 4.5 with 0 reviews shows the
                // stars but hides the count.
                val reviewsNumber = it.reviews?.count ?: 0
                if (reviewsNumber > 0) {
                    reviewsNumberString = reviewsNumber.toString()
                }
            }
        }

        findViewById<RatingBar>(R.id.item_product_listing_rating_value).run {
            visibility = if (showRatingGroup) View.VISIBLE else View.GONE
        }

        findViewById<FontTextView>(R.id.item_product_listing_raters_number).run {
            if (!reviewsNumberString.isNullOrEmpty()) {
                text = reviewsNumberString
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun bindProductOptions(item: Product) {
        findViewById<FontTextView>(R.id.item_product_listing_options_label).visibility =
                if (item.hasFamilyOptionAndIsNotResealed()) View.VISIBLE else DEFAULT_HIDE_VISIBILITY
    }

    private fun bindAvailability(item: Product) {
        val availability = item.offer?.availability
        // With no availability the label is hidden through ViewUtils. With availability but empty
        // text it becomes GONE, and the indicator color is left as it was.
        if (availability != null) {
            findViewById<FontTextView>(R.id.item_product_listing_availability).run {
                if (!availability.text.isNullOrEmpty()) {
                    text = availability.text
                    setAvailabilityIndicatorColor(availability.color)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        } else {
            ViewUtils.hideViews(findViewById<FontTextView>(R.id.item_product_listing_availability))
        }
    }

    private fun setAvailabilityIndicatorColor(offerAvailabilityColor: ARGB?) {
        // create ARGB color
        val color = if (offerAvailabilityColor != null) Utils.createColorFrom(offerAvailabilityColor) else 0x00000000
        findViewById<FontTextView>(R.id.item_product_listing_availability).run {
            // Index 0 of compoundDrawables is the left drawable. It is null when the layout sets
            // none, and then nothing is tinted.
            val indicator = compoundDrawables[0]
            if (indicator != null) {
                // mutate gives this view its own drawable state, so setting the color does not
                // change other views using the same drawable resource.
                val mutatedIndicator = indicator.mutate()
                if (mutatedIndicator is GradientDrawable) {
                    mutatedIndicator.setColor(color)
                }
            }
        }
    }

    private fun bindIncentivePromo(item: Product) {
        // let is called without a safe call, so the block also runs when offer is null or has no
        // such badge. The null label then hides the promo view.
        item.offer?.getFirstUnifiedBadgeForType("characteristic").let { incentiveBadge ->
            val characteristicLabel = incentiveBadge?.label
            val characteristicColor = incentiveBadge?.backgroundColor
            findViewById<FontTextView>(R.id.item_product_listing_incentive_promo).run {
                if (!characteristicLabel.isNullOrEmpty()) {
                    text = characteristicLabel
                    // Only the text color comes from the badge's background color, via its r, g
                    // and b values. Without a color the text keeps whatever color it had.
                    characteristicColor?.let { initial ->
                        setTextColor(Utils.getColorFromRGB(initial.r, initial.g, initial.b))
                    }
                    visibility = View.VISIBLE
                } else {
                    visibility = DEFAULT_HIDE_VISIBILITY
                }
            }
        }
    }

    private fun bindVendor(item: Product) {
        // The vendor display name goes into a format string resource under the vendor_name key. A
        // null at any step leaves vendorName null and hides the label.
        val vendorName = item.offer?.vendor?.name?.display?.let { vendorDisplayName ->
            Phrase.from(context, R.string.product_vendor_format)
                    .put("vendor_name", vendorDisplayName)
                    .format()
        }
        findViewById<FontTextView>(R.id.item_product_listing_vendor).run {
            if (!vendorName.isNullOrEmpty()) {
                text = vendorName
                visibility = View.VISIBLE
            } else {
                visibility = DEFAULT_HIDE_VISIBILITY
            }
        }
    }

    private fun bindPrices(item: Product) {

        val offer = item.offer
        val price = offer?.getPriceWithBundle()
        var spannablePriceInitial: SpannableString? = null

        var prefix: String? = null
        // With the flag on and an unfair price, starting_with takes precedence over the price's
        // own prefix. This holds because the fallback below uses price.prefix only while prefix is
        // still null.
        if (isUnfairPriceEnabled && item.hasUnfairPrice())
            prefix = context.getString(R.string.starting_with)

        val spannablePriceCurrent: SpannableString? = price?.let {
            // Prices are built when marked visible, or for used items even when not. Otherwise
            // both spannables stay null and the price views get null text.
            if (price.isVisible || offer.flags?.isUsed == true) {
                val now = price.current
                val initial = price.initial
                prefix = prefix ?: price.prefix
                val fixedRon = true
                val spaceSeparator = false

                val spannableCurrent = PricesUtils.buildSpannableStringPrice(now, null, false,
                        prefix, price.suffix, fixedRon, spaceSeparator)

                // The initial price is built only when it differs from the current one, and with
                // the third argument true instead of false. E.g. current 80 and initial 100 builds
                // both values, while equal values leave the initial one null.
                if (now != initial)
                    spannablePriceInitial = PricesUtils.buildSpannableStringPrice(initial, null, true,
                            prefix, price.suffix, fixedRon, spaceSeparator)

                return@let spannableCurrent
            }
            null
        }

        findViewById<FontTextView>(R.id.item_product_listing_price_initial).text = spannablePriceInitial

        // Set initial price visibility

        val isShowingOldPrice = ProductUtils.shouldDisplayOldPrice(item)
        // Visibility comes from ProductUtils.shouldDisplayOldPrice rather than from whether an
        // initial price was built above. INVISIBLE keeps the row's space.
        findViewById<FontTextView>(R.id.item_product_listing_price_initial).visibility = if (isShowingOldPrice) View.VISIBLE else View.INVISIBLE
        findViewById<FontTextView>(R.id.item_product_listing_price_current).text = spannablePriceCurrent
    }

    private fun bindDiscountAndGiftBadges(item: Product) {
        // An unfair price with the flag on hides the badge instead of binding it;
        // applyFairPriceProperties hides it again under the same condition.
        if (isUnfairPriceEnabled && item.hasUnfairPrice()) {
            findViewById<DiscountGiftBadgesView>(R.id.item_product_listing_badge_discount).hide()
        } else {
            findViewById<DiscountGiftBadgesView>(R.id.item_product_listing_badge_discount).bind(item.offer)
        }
    }

    private fun applyFairPriceProperties(item: Product) {
        // This is the same condition as in bindPrices and bindDiscountAndGiftBadges, with the
        // operands swapped. When it is false nothing is reset here, so visibility stays as the
        // earlier steps set it.
        if (item.hasUnfairPrice() && isUnfairPriceEnabled) {
            findViewById<FontTextView>(R.id.item_product_listing_incentive_promo).hide()
            findViewById<FontTextView>(R.id.item_product_listing_vendor).hide()
            findViewById<FontTextView>(R.id.item_product_listing_options_label).hide()
            findViewById<DiscountGiftBadgesView>(R.id.item_product_listing_badge_discount).hide()
        }
    }
}
