/*
 * Renders one Product as an accessory card in a RecyclerView list, on top of the shared listing
 * holder ListingBaseExtendedProductVH. The class declares the per-field view components the base
 * class asks for, and the constructor attaches each one to a view in the accessories layout. On
 * every bind, the base binding runs first, then the add-to-cart button is set up, and finally a
 * list of promotional and vendor parts is hidden if the product has an unfair price and that
 * feature is switched on. Add-to-cart clicks go to AccessoriesVhListener along with this holder,
 * which also lets callers enable or disable the button.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.viewholder

import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.viewcomponent.CampaignCommercialViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.ExtraLoyaltyPromoViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.GenericViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.GeniusLogoViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.IncentiveCampaignTextViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.ProductIconViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.RatingBarViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.VendorDeliveredByViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.VendorMultipleOffersComponent
import ro.calmero.android.cleancode._common.viewcomponent.VendorNameViewComponent
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingBaseExtendedProductVH
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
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
 * isVendorRatingEnabled goes to both vendor components, and isUnfairPriceEnabled is the flag that
 * turns on the fair-price hiding in bind. callback is read when the add-to-cart button is clicked,
 * not when the listener is set. badgesTypeToDisplay is passed to the base class unchanged and
 * defaults to null.
 */
@Suppress("LongParameterList")
class AccessoriesProductVH(
    itemView: View,
    private val isVendorRatingEnabled: Boolean,
    private val isUnfairPriceEnabled: Boolean,
    private var callback: AccessoriesVhListener,
    badgesTypeToDisplay: List<String>? = null
) : ListingBaseExtendedProductVH(itemView, callback, badgesTypeToDisplay) {

    override val iconVhComponent = ProductIconViewComponent(4)
    override val nameVhComponent = TextViewComponent()
    /**
     * update does nothing here, so characteristic data never changes the options label; only
     * hide() in applyFairPriceProperties acts on it.
     */
    override val optionsVhComponent = object : GenericViewComponent<List<Characteristic>, TextView>() {
        override fun update(data: List<Characteristic>) = Unit
    }
    /**
     * Hands the Availability object straight to AvailabilityTextView.bind, so this component adds
     * no formatting of its own.
     */
    override val availabilityVhComponent =
        object : GenericViewComponent<Availability, AvailabilityTextView>() {
            override fun update(data: Availability) {
                componentView.bind(data)
            }
        }
    override val ratingVhComponent = RatingBarViewComponent()
    override val reviewsNumberVhComponent = TextViewComponent()
    /**
     * onParentClick comes from the base class, so vendor clicks follow the same parent handling as
     * the base holder.
     */
    override val vendorVhComponent =
        VendorNameViewComponent(onParentClick = onParentClick, isVendorRatingEnabled = isVendorRatingEnabled)
    override val vendorDeliveredByVhComponent =
        VendorDeliveredByViewComponent(onParentClick = onParentClick, isVendorRatingEnabled = isVendorRatingEnabled)
    override val vendorMultipleOffersComponent = VendorMultipleOffersComponent(context = itemView.context)
    override val geniusLogoComponent = GeniusLogoViewComponent()
    override val extraLoyaltyPromoVhComponent =
        ExtraLoyaltyPromoViewComponent(context = itemView.context)
    override val firstIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()
    override val secondIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()
    override val thirdIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()
    // The campaign badge is always kept hidden on accessories items
    override val campaignPromoVhComponent =
        object : GenericViewComponent<UnifiedBadge, CampaignBadgeView>() {
            override fun update(data: UnifiedBadge) {
                componentView.visibility = View.GONE
            }
        }
    /**
     * Uses a CampaignBadgeView like the hidden campaign promo, but this one keeps its normal
     * update behaviour.
     */
    override val campaignCommercialVhComponent = CampaignCommercialViewComponent()
    override val initialPriceVhComponent = TextViewComponent()
    override val lowestPriceVhComponent = TextViewComponent()
    override val currentPriceVhComponent = TextViewComponent()
    /**
     * Hands the whole Offer to DiscountGiftBadgesView, which picks the discount and gift badges
     * from it.
     */
    override val discountAndGiftVhComponent =
        object : GenericViewComponent<Offer, DiscountGiftBadgesView>() {
            override fun update(data: Offer) {
                componentView.bind(data)
            }
        }
    override val metroMultiplierVhComponent = TextViewComponent()

    /**
     * initializeVhComponents runs before setupBindableComponents, so every component already has
     * its view attached when the base setup is called.
     */
    init {
        initializeVhComponents()
        setupBindableComponents()
    }

    /**
     * Each lookup is typed to the view class its component expects. All 21 components declared
     * above are attached here, and their order does not matter.
     */
    private fun initializeVhComponents() {
        iconVhComponent.instantiate(itemView.findViewById<ProductIconView>(R.id.custom_accessories_product_icon))
        nameVhComponent.instantiate(itemView.findViewById<FontTextView>(R.id.tv_accessories_product_name))
        availabilityVhComponent.instantiate(itemView.findViewById<AvailabilityTextView>(R.id.tv_accessories_product_availability))
        ratingVhComponent.instantiate(itemView.findViewById<RatingBar>(R.id.rb_accessories_product_rating_value))
        reviewsNumberVhComponent.instantiate(itemView.findViewById<FontTextView>(R.id.tv_accessories_product_raters_number))
        extraLoyaltyPromoVhComponent.instantiate(itemView.findViewById<FontTextView>(R.id.tv_accessories_product_extra_loyalty))
        firstIncentivePromoVhComponent.instantiate(itemView.findViewById<FontTextView>(R.id.tv_accessories_product_incentive_promo_1))
        secondIncentivePromoVhComponent.instantiate(itemView.findViewById<FontTextView>(R.id.tv_accessories_product_incentive_promo_2))
        thirdIncentivePromoVhComponent.instantiate(itemView.findViewById<FontTextView>(R.id.tv_accessories_product_incentive_promo_3))
        campaignPromoVhComponent.instantiate(itemView.findViewById<CampaignBadgeView>(R.id.custom_accessories_product_campaign_promo))
        campaignCommercialVhComponent.instantiate(itemView.findViewById<CampaignBadgeView>(R.id.custom_accessories_product_campaign_commercial))
        initialPriceVhComponent.instantiate(itemView.findViewById<FontTextView>(R.id.tv_accessories_product_price_initial))
        lowestPriceVhComponent.instantiate(itemView.findViewById<FontTextView>(R.id.tv_accessories_product_price_cmmp))
        currentPriceVhComponent.instantiate(itemView.findViewById<FontTextView>(R.id.tv_accessories_product_price_current))
        discountAndGiftVhComponent.instantiate(itemView.findViewById<DiscountGiftBadgesView>(R.id.custom_accessories_product_badge_discount_gift))
        vendorVhComponent.instantiate(itemView.findViewById<ViewVendorRating>(R.id.customAccessoriesProductVendor))
        vendorDeliveredByVhComponent.instantiate(itemView.findViewById<ViewVendorRating>(R.id.customAccessoriesProductDeliveredByVendor))
        vendorMultipleOffersComponent.instantiate(itemView.findViewById<FontTextView>(R.id.tvAccessoriesProductOffersVendor))
        optionsVhComponent.instantiate(itemView.findViewById<FontTextView>(R.id.tv_accessories_product_options_label))
        metroMultiplierVhComponent.instantiate(itemView.findViewById<FontTextView>(R.id.tv_metro_multiplier))
        geniusLogoComponent.instantiate(itemView.findViewById<AppCompatImageView>(R.id.ivGeniusLogo))
    }

    /**
     * super.bind runs first, so the add-to-cart setup and any fair-price hiding come after the
     * base has filled in the components.
     */
    override fun bind(item: Product) {
        super.bind(item)
        bindAddToCart(item)

        // Both conditions are required: a product with an unfair price still shows the full card
        // when isUnfairPriceEnabled is false.
        if (item.hasUnfairPrice() && isUnfairPriceEnabled) {
            applyFairPriceProperties()
        }
    }

    /**
     * The button is looked up again on every bind. Its animation path comes from the normalized
     * showroom-only flag.
     */
    private fun bindAddToCart(item: Product) {
        itemView.findViewById<ListingAddToCartView>(R.id.avAccessoriesProductAddToCart).let {
            it.setAnimationPath(item.hasOnlyInShowroomFlag().normalize())
            // The button is shown only when offer and flags are both non-null and mayBeOrdered is
            // exactly true; a null offer, null flags, or a mayBeOrdered of false or null gives
            // GONE. The click listener is set only on the visible path, so a hidden button on a
            // recycled holder keeps its earlier listener.
            it.visibility = item.offer?.flags?.takeIf { flags -> flags.mayBeOrdered == true }?.let { flags ->
                it.setOnClickListener {
                    // Passes this holder as well, so the listener can call setAddToCartEnabled on
                    // the same item.
                    callback.onAddToCart(item, this)
                }
                View.VISIBLE
            } ?: View.GONE
        }
    }

    /**
     * Setter to enable/disable clicking on the add to cart button.
     */
    fun setAddToCartEnabled(enable: Boolean) {
        // Changes only the enabled state, never visibility. bind does not reset isEnabled, so a
        // disabled button stays disabled when a recycled holder is bound to another product.
        itemView.findViewById<ListingAddToCartView>(R.id.avAccessoriesProductAddToCart).let {
            it.isEnabled = enable
        }
    }

    /**
     * Hides 11 components. The name, icon, rating, availability, current and lowest prices,
     * multiple offers, campaign commercial and metro multiplier stay as the base bind left them.
     * Nothing in this class shows the hidden parts again.
     */
    private fun applyFairPriceProperties() {
        discountAndGiftVhComponent.hide()
        initialPriceVhComponent.hide()
        vendorDeliveredByVhComponent.hide()
        vendorVhComponent.hide()
        geniusLogoComponent.hide()
        campaignPromoVhComponent.hide()
        firstIncentivePromoVhComponent.hide()
        secondIncentivePromoVhComponent.hide()
        thirdIncentivePromoVhComponent.hide()
        optionsVhComponent.hide()
        extraLoyaltyPromoVhComponent.hide()
    }

    /**
     * Extends the shared click listener with one extra event for the add-to-cart button.
     */
    interface AccessoriesVhListener : ViewHolderClickListener {
        fun onAddToCart(
            product: Product,
            viewHolder: RecyclerView.ViewHolder
        )
    }

    companion object {
        /**
         * The layout that adapters inflate for this holder; every id looked up in
         * initializeVhComponents and bindAddToCart is expected to be in it.
         */
        const val VIEW_LAYOUT = R.layout.item_product_accessories
    }
}
