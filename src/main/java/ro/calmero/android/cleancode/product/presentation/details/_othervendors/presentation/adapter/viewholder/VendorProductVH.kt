/*
 * Renders one vendor's offer for a product as a listing row, on top of the shared product-row
 * binding in ListingBaseExtendedProductVH. On construction it creates one view component per row
 * element, finds each child view of the row and passes it to its component, then exposes the
 * components through overridden properties. bind runs the superclass binding first, then hides the
 * initial price and sets up the add-to-cart button. It also sets the row click, both forwarding to
 * the VendorItemListener passed in. Elements that this row lacks get a null component or a
 * component that does nothing.
 */
package ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.adapter.viewholder

import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.viewcomponent.ExtraLoyaltyPromoViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.GenericViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.GeniusLogoViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.IncentiveCampaignTextViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.ProductIconViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.RatingBarViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.VendorDeliveredByViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.VendorNameViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingBaseExtendedProductVH
import ro.calmero.android.cleancode.ui.ListingAddToCartView
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewVendorRating
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.holders.product.characteristic.Characteristic
import ro.calmero.android.views.FontTextView
import ro.calmero.android.views.ProductIconView

/**
 * Passes null as the superclass's second argument. badgesTypeToDisplay goes both to the superclass
 * and to the campaign badge component's bind call. isVendorRatingEnabled is read only while the
 * two vendor components are built.
 */
class VendorProductVH(
    itemView: View,
    isVendorRatingEnabled: Boolean,
    private val callback: VendorItemListener,
    badgesTypeToDisplay: List<String>? = null,
) : ListingBaseExtendedProductVH(itemView, null, badgesTypeToDisplay) {

    /**
     * Nothing in this class assigns the backing field, so this always reports false.
     */
    override val shouldHaveFairPrice: Boolean
        get() = _shouldHaveFairPrice
    private var _shouldHaveFairPrice: Boolean = false

    companion object {
        /**
         * JvmField makes the layout id a plain static field on the class for Java callers. All
         * view ids looked up below are expected to exist in this layout.
         */
        @JvmField
        @LayoutRes
        val resIdLayout: Int = R.layout.item_product_vendor
    }

    private val _iconVhComponent = ProductIconViewComponent(4)

    private val _nameVhComponent = TextViewComponent()

    /**
     * The options label is still looked up and attached, but update ignores the characteristics,
     * so whatever the layout defines stays as it is.
     */
    private val _optionsVhComponent = object :
        GenericViewComponent<List<Characteristic>, TextView>() {
        override fun update(data: List<Characteristic>) {
            // No options are rendered for vendor offers
        }
    }

    private val _availabilityVhComponent =
        object : GenericViewComponent<Availability, AvailabilityTextView>() {
            override fun update(data: Availability) {
                componentView.bind(data)
            }
        }

    /**
     * Null rather than a no-op component, so any code that reads vendorMultipleOffersComponent
     * must handle its absence.
     */
    private val _vendorMultipleOffersComponent: ViewComponent<String>? = null

    private val _ratingVhComponent = RatingBarViewComponent()

    private val _reviewsNumberVhComponent = TextViewComponent()

    /**
     * onParentClick comes from the superclass and is shared by both vendor components. It must
     * already be set when these initializers run.
     */
    private val _vendorVhComponent = VendorNameViewComponent(onParentClick, isVendorRatingEnabled)
    private val _vendorDeliveredByVhComponent =
        VendorDeliveredByViewComponent(onParentClick, isVendorRatingEnabled)

    private val _geniusLogoComponent = GeniusLogoViewComponent()
    /**
     * Needs the row's context at construction, unlike the other components, which need nothing
     * until instantiate.
     */
    private val _extraLoyaltyPromoVhComponent = ExtraLoyaltyPromoViewComponent(itemView.context)
    private val _firstIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()
    private val _secondIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()
    private val _thirdIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()
    private val _campaignPromoVhComponent =
        object : GenericViewComponent<UnifiedBadge, CampaignBadgeView>() {
            override fun update(data: UnifiedBadge) {
                // Captures the constructor's badgesTypeToDisplay, so the badge filter is fixed for
                // the life of this row.
                componentView.bind(data, badgesTypeToDisplay)
            }
        }
    private val _initialPriceVhComponent = TextViewComponent()
    private val _currentPriceVhComponent = TextViewComponent()
    private val _discountAndGiftVhComponent =
        object : GenericViewComponent<Offer, DiscountGiftBadgesView>() {
            override fun update(data: Offer) {
                componentView.bind(data, false)
            }
        }
    private val _metroMultiplierVhComponent = TextViewComponent()

    // This layout has no lowest-price or commercial-campaign views, so these two components
    // draw nothing.
    private val _lowestPriceVhComponent = object : ViewComponent<CharSequence> {
        override fun update(data: CharSequence) {}
        override fun show() {}
        override fun hide() {}
    }
    private val _campaignCommercialVhComponent = object : ViewComponent<UnifiedBadge> {
        override fun update(data: UnifiedBadge) {}
        override fun show() {}
        override fun hide() {}
    }

    /**
     * Must stay below every component declaration. Kotlin runs initializers and init blocks in
     * source order, so if it were placed earlier, the getters used in initializeVhComponents would
     * return fields that are still null.
     */
    init {
        initializeVhComponents()
        setupBindableComponents()
    }

    override val iconVhComponent
        get() = _iconVhComponent
    override val nameVhComponent
        get() = _nameVhComponent
    override val optionsVhComponent
        get() = _optionsVhComponent
    override val availabilityVhComponent
        get() = _availabilityVhComponent
    override val ratingVhComponent
        get() = _ratingVhComponent
    override val reviewsNumberVhComponent
        get() = _reviewsNumberVhComponent
    override val vendorVhComponent
        get() = _vendorVhComponent
    override val vendorDeliveredByVhComponent
        get() = _vendorDeliveredByVhComponent
    override val vendorMultipleOffersComponent
        get() = _vendorMultipleOffersComponent
    override val geniusLogoComponent
        get() = _geniusLogoComponent
    override val extraLoyaltyPromoVhComponent
        get() = _extraLoyaltyPromoVhComponent
    override val firstIncentivePromoVhComponent
        get() = _firstIncentivePromoVhComponent
    override val secondIncentivePromoVhComponent
        get() = _secondIncentivePromoVhComponent
    override val thirdIncentivePromoVhComponent
        get() = _thirdIncentivePromoVhComponent
    override val campaignPromoVhComponent
        get() = _campaignPromoVhComponent
    override val initialPriceVhComponent
        get() = _initialPriceVhComponent
    override val currentPriceVhComponent
        get() = _currentPriceVhComponent
    override val discountAndGiftVhComponent
        get() = _discountAndGiftVhComponent
    override val metroMultiplierVhComponent
        get() = _metroMultiplierVhComponent
    override val lowestPriceVhComponent
        get() = _lowestPriceVhComponent
    override val campaignCommercialVhComponent
        get() = _campaignCommercialVhComponent


    /**
     * Attaches each component to its view once per row, not on every bind. lowestPrice and
     * campaignCommercial have no view here, and vendorMultipleOffers is null, so these three are
     * skipped.
     */
    private fun initializeVhComponents() {
        iconVhComponent.instantiate(itemView.findViewById<ProductIconView>(R.id.custom_vendor_product_icon))
        nameVhComponent.instantiate(itemView.findViewById<FontTextView>(R.id.tv_vendor_product_name))
        availabilityVhComponent.instantiate(
            itemView.findViewById<AvailabilityTextView>(R.id.tv_vendor_product_availability)
        )
        ratingVhComponent.instantiate(itemView.findViewById<RatingBar>(R.id.rb_vendor_product_rating_value))
        reviewsNumberVhComponent.instantiate(
            itemView.findViewById<FontTextView>(R.id.tv_vendor_product_raters_number)
        )
        extraLoyaltyPromoVhComponent.instantiate(
            itemView.findViewById<FontTextView>(R.id.tv_vendor_product_extra_loyalty)
        )
        firstIncentivePromoVhComponent.instantiate(
            itemView.findViewById<FontTextView>(R.id.tv_vendor_product_incentive_promo_1)
        )
        secondIncentivePromoVhComponent.instantiate(
            itemView.findViewById<FontTextView>(R.id.tv_vendor_product_incentive_promo_2)
        )
        thirdIncentivePromoVhComponent.instantiate(
            itemView.findViewById<FontTextView>(R.id.tv_vendor_product_incentive_promo_3)
        )
        campaignPromoVhComponent.instantiate(
            itemView.findViewById<CampaignBadgeView>(R.id.custom_vendor_product_campaign_promo)
        )
        initialPriceVhComponent.instantiate(
            itemView.findViewById<FontTextView>(R.id.tv_vendor_product_price_initial)
        )
        currentPriceVhComponent.instantiate(
            itemView.findViewById<FontTextView>(R.id.tv_vendor_product_price_current)
        )
        discountAndGiftVhComponent.instantiate(
            itemView.findViewById<DiscountGiftBadgesView>(R.id.custom_vendor_product_badge_discount_gift)
        )
        vendorVhComponent.instantiate(itemView.findViewById<ViewVendorRating>(R.id.customVendorProductVendor))
        vendorDeliveredByVhComponent.instantiate(itemView.findViewById<ViewVendorRating>(R.id.customVendorProductDeliveredByVendor))
        // Attached even though its update does nothing, so the component still holds a view if
        // show or hide is called on it.
        optionsVhComponent.instantiate(
            itemView.findViewById<FontTextView>(R.id.tv_vendor_product_options_label)
        )
        metroMultiplierVhComponent.instantiate(
            itemView.findViewById<FontTextView>(R.id.tv_metro_multiplier)
        )
        geniusLogoComponent.instantiate(itemView.findViewById<AppCompatImageView>(R.id.ivGeniusLogo))
    }

    /**
     * Runs the shared binding first, so the steps after it take precedence over whatever the
     * superclass set for the same views.
     */
    override fun bind(item: Product) {
        super.bind(item)

        // Hidden after super.bind on every bind, so a recycled row never shows an initial price,
        // even if the shared binding made it visible.
        initialPriceVhComponent.hide()

        // Unlike the components, this view is looked up again on each bind.
        val addToCartVh = itemView.findViewById<ListingAddToCartView>(R.id.avVendorProductAddToCart)
        // Compares against true so that a missing offer, missing flags or a false flag all take
        // the else branch. For example, an offer with null flags hides the button.
        if (item.offer?.flags?.mayBeOrdered == true) {
            // The animation path comes from the product's showroom-only flag, passed through
            // normalize.
            addToCartVh.setAnimationPath(item.hasOnlyInShowroomFlag().normalize())
            addToCartVh.visibility = View.VISIBLE
            // The listener is replaced on each bind, so a reused row always reports the product it
            // currently shows.
            addToCartVh.setOnClickListener { callback.addToCart(item) }
        } else {
            // GONE rather than INVISIBLE, so the button takes no space in the row.
            addToCartVh.visibility = View.GONE
        }

        // Replaced on each bind like the add-to-cart listener. For a product with no offer the row
        // is still clickable, but the click does nothing.
        itemView.setOnClickListener {
            item.offer?.let { offer -> callback.onItemClicked(offer) }
        }
    }

    /**
     * Implemented by the owner of the list. addToCart receives the whole product, while
     * onItemClicked receives only its offer.
     */
    interface VendorItemListener {
        fun addToCart(product: Product)
        fun onItemClicked(offer: Offer)
    }
}
