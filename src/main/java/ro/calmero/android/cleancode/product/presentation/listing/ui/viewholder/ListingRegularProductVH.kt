/*
 * Shows one product in a regular listing row. Each visible part of the row (name, gallery, rating,
 * prices, vendor, promotions, options, availability) is a view component that this class creates
 * and hands to ListingBaseExtendedProductVH through overridden properties. The init block attaches
 * every component to its view in the inflated ItemProductListingRegularBinding, so they are ready
 * before any bind. Binding goes through bind(Product, Boolean): the base bind runs first, then
 * this class sets up the add-to-cart button and wishlist button. When the product has an unfair
 * price, it hides a fixed set of promotional and vendor parts.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getFamilyCharacteristicItem
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.viewcomponent.CampaignCommercialViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.ExtraLoyaltyPromoViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.GenericViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.GeniusLogoViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.IncentiveCampaignTextViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.ProductIconGalleryViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.RatingBarViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.VendorDeliveredByViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.VendorMultipleOffersComponent
import ro.calmero.android.cleancode._common.viewcomponent.VendorNameViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyCharacteristicItem
import ro.calmero.android.cleancode.product.presentation.listing.ui.getProductAvailabilityProgressLabel
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.OptionsView
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.databinding.ItemProductListingRegularBinding
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.holders.product.characteristic.Characteristic
import ro.calmero.android.utils.MathUtils
import ro.calmero.android.utils.ViewUtils
import ro.calmero.android.views.BaseProductIconGalleryView

/**
 * Constructor flags are forwarded to the components: areOptionsVisible goes to OptionsView.bind,
 * isVendorRatingEnabled to both vendor components, and shouldDisplayAddToCart picks the
 * add-to-cart button's visibility on every bind.
 */
class ListingRegularProductVH(
    itemView: View,
    callback: ViewHolderClickListener,
    private val areOptionsVisible: Boolean,
    private val isVendorRatingEnabled: Boolean,
    private val wishlistCallback: ProductWishlistVhListener,
    private val iconScrollCallback: ProductIconScrollVhListener,
    badgesTypesToDisplay: List<String>?,
    private val onAddToCartClickFn: (Product, Boolean, ProductFamilyCharacteristicItem?) -> Unit,
    private val shouldDisplayAddToCart: Boolean,
    onPriceInfoIconClickFn: ((String) -> Unit)? = null
) : ListingBaseExtendedProductVH(itemView, callback, badgesTypesToDisplay, onPriceInfoIconClickFn) {

    private val binding = ItemProductListingRegularBinding.bind(itemView)

    /**
     * Built with View.INVISIBLE instead of the default. The instantiate override first lets the
     * parent component set up the gallery view, then wires the scroll callback and the base
     * class's onParentClick onto that view.
     */
    override val iconVhComponent: ProductIconGalleryViewComponent = object : ProductIconGalleryViewComponent(View.INVISIBLE) {
        override fun instantiate(view: BaseProductIconGalleryView) {
            super.instantiate(view)
            view.iconScrollCallback = iconScrollCallback
            view.onParentClick = onParentClick
        }
    }
    override val nameVhComponent: TextViewComponent = TextViewComponent()
    /**
     * A null characteristics list is passed straight to OptionsView.bind along with the
     * constructor flag, so the view decides how to render both.
     */
    override val optionsVhComponent: GenericViewComponent<List<Characteristic>?, OptionsView> =
        object : GenericViewComponent<List<Characteristic>?, OptionsView>() {
            override fun update(data: List<Characteristic>?) {
                componentView.bind(data, areOptionsVisible)
            }
        }

    /**
     * Visibility is handled inside update instead of show: setAvailabilityContentType turns on one
     * of the two availability views each time. hide must switch off both, because either one may
     * be the visible view.
     */
    override val availabilityVhComponent: ViewComponent<Availability> = object : ViewComponent<Availability> {
        override fun update(data: Availability) {
            updateAvailabilityContent(data)
        }

        override fun show() {
            // Not needed
        }

        override fun hide() {
            ViewUtils.hideViews(
                    binding.groupRegularProductAvailabilityProgress,
                    binding.tvListingRegularProductAvailability
            )
        }
    }

    /**
     * Only the exact display type "progress_bar" picks the progress bar, and any other value falls
     * through to the text view. The sold percentage is clamped to 0..100 before use, so 130 shows
     * as 100 and -5 as 0. The bar and its label always get the same number.
     */
    private fun updateAvailabilityContent(availability: Availability) {
        val isProgressDisplayType = availability.displayType == "progress_bar"
        setAvailabilityContentType(isProgressDisplayType)
        if (isProgressDisplayType) {
            val percentage = MathUtils.constrain(availability.soldPercentage, 0, 100)
            binding.pbListingRegularProductAvailabilityProgress.progress = percentage
            binding.tvListingRegularProductAvailabilityProgressLabel.text =
                itemView.context.getProductAvailabilityProgressLabel(percentage)
        } else {
            binding.tvListingRegularProductAvailability.bind(
                    availability = availability,
                    shouldDisplayAvailablePickupPointsIfAvailable = true
            )
        }
    }

    /**
     * The progress group and the text view always get opposite flags, so one availability
     * presentation replaces the other when a reused row switches display type.
     */
    private fun setAvailabilityContentType(useProgressDisplayType: Boolean) {
        with(binding) {
            groupRegularProductAvailabilityProgress.visibility =
                useProgressDisplayType.toVisibility()
            tvListingRegularProductAvailability.visibility =
                (!useProgressDisplayType).toVisibility()
        }
    }

    override val ratingVhComponent: RatingBarViewComponent = RatingBarViewComponent()
    override val reviewsNumberVhComponent: TextViewComponent = TextViewComponent()
    /**
     * Both vendor components read onParentClick from the base class while this subclass's
     * properties are being set up, so it must already be set there.
     */
    override val vendorVhComponent =
        VendorNameViewComponent(onParentClick, isVendorRatingEnabled)
    override val vendorDeliveredByVhComponent =
        VendorDeliveredByViewComponent(onParentClick, isVendorRatingEnabled)
    override val vendorMultipleOffersComponent = VendorMultipleOffersComponent(itemView.context)
    override val geniusLogoComponent: GeniusLogoViewComponent = GeniusLogoViewComponent()
    override val extraLoyaltyPromoVhComponent = ExtraLoyaltyPromoViewComponent(itemView.context)
    override val firstIncentivePromoVhComponent: IncentiveCampaignTextViewComponent =
        IncentiveCampaignTextViewComponent()
    override val secondIncentivePromoVhComponent: IncentiveCampaignTextViewComponent =
        IncentiveCampaignTextViewComponent()
    override val thirdIncentivePromoVhComponent: IncentiveCampaignTextViewComponent =
        IncentiveCampaignTextViewComponent()
    override val campaignPromoVhComponent: GenericViewComponent<UnifiedBadge, CampaignBadgeView> =
        object : GenericViewComponent<UnifiedBadge, CampaignBadgeView>() {
            override fun update(data: UnifiedBadge) {
                componentView.bind(data, badgesTypesToDisplay)
            }
        }
    override val campaignCommercialVhComponent: CampaignCommercialViewComponent =
        CampaignCommercialViewComponent()

    override val initialPriceVhComponent: TextViewComponent = TextViewComponent()
    /**
     * Like the icon gallery, the current price component is built with View.INVISIBLE, unlike the
     * other price texts.
     */
    override val currentPriceVhComponent: TextViewComponent = TextViewComponent(View.INVISIBLE)
    override val lowestPriceVhComponent: TextViewComponent = TextViewComponent()
    override val discountAndGiftVhComponent =
        object : GenericViewComponent<Offer, DiscountGiftBadgesView>() {
            override fun update(data: Offer) {
                componentView.bind(data)
            }
        }

    override val metroMultiplierVhComponent: TextViewComponent = TextViewComponent()

    /**
     * This block comes after all component properties, so by the time it runs they and binding are
     * already set. Components are attached to their views before setupBindableComponents is
     * called.
     */
    init {
        initializeVhComponents()
        setupBindableComponents()
    }

    private fun initializeVhComponents() {
        // The price info icon is looked up by id instead of through the binding, and it is stored
        // in the base class's priceInfoIcon.
        priceInfoIcon = itemView.findViewById<AppCompatImageView>(R.id.icPriceInfo)
        iconVhComponent.instantiate(binding.customListingRegularProductIconGallery)
        nameVhComponent.instantiate(binding.tvListingRegularProductName)
        ratingVhComponent.instantiate(binding.rbListingRegularProductRatingValue)
        reviewsNumberVhComponent.instantiate(binding.tvListingRegularProductRatersNumber)

        extraLoyaltyPromoVhComponent.instantiate(binding.tvListingRegularProductExtraLoyalty)
        firstIncentivePromoVhComponent.instantiate(binding.tvListingRegularProductIncentivePromo1)
        secondIncentivePromoVhComponent.instantiate(binding.tvListingRegularProductIncentivePromo2)
        thirdIncentivePromoVhComponent.instantiate(binding.tvListingRegularProductIncentivePromo3)
        campaignPromoVhComponent.instantiate(binding.customListingRegularProductCampaignPromo)

        initialPriceVhComponent.instantiate(binding.tvListingRegularProductPriceInitial)
        currentPriceVhComponent.instantiate(binding.tvListingRegularProductPriceCurrent)
        lowestPriceVhComponent.instantiate(binding.tvListingRegularProductPriceCmmp)
        discountAndGiftVhComponent.instantiate(binding.customListingRegularProductBadgeDiscountGift)

        vendorVhComponent.instantiate(binding.customListingRegularProductVendor)
        vendorDeliveredByVhComponent.instantiate(binding.tvListingRegularProductDeliveredByVendor)
        vendorMultipleOffersComponent.instantiate(binding.tvListingRegularProductOffersVendor)
        optionsVhComponent.instantiate(binding.customItemListingOptionsView)
        metroMultiplierVhComponent.instantiate(binding.tvMetroMultiplier)

        geniusLogoComponent.instantiate(binding.ivGeniusLogo)
        campaignCommercialVhComponent.instantiate(binding.customListingRegularProductCampaignCommercial)
    }

    /**
     * Throws so that callers can't skip the add-to-cart and fair-price steps. The two-argument
     * overload calls super.bind directly, so it never reaches this throw.
     */
    override fun bind(item: Product) {
        throw UnsupportedOperationException("Use bind(Product, Boolean) instead")
    }

    /**
     * The fair-price hiding runs last, so its hides come after anything the base bind or the
     * add-to-cart setup did for this product.
     */
    fun bind(item: Product, isInWishlist: Boolean) {
        super.bind(item)
        bindWishlist()
        bindAddToCart(item)
        val hasUnfairPrice = item.hasUnfairPrice()
        if (hasUnfairPrice) applyFairPriceProperties()
    }

    /**
     * The wishlist button is set to GONE on every bind, whatever the wishlist state.
     */
    private fun bindWishlist() {
        binding.ibListingRegularProductWishlistAddRemove.visibility = View.GONE
    }

    /**
     * A non-null family characteristic item marks the product as part of a family. That item is
     * passed unchanged to the click callback, and the second argument is always false.
     */
    private fun bindAddToCart(item: Product) {
        val familyCharacteristicItem = item.getFamilyCharacteristicItem()
        val isProductFamily = familyCharacteristicItem != null
        with(binding.viewProductAddToCart) {
            // The animation path depends on the showroom-only flag. The nullable flag is
            // normalized before use.
            setAnimationPath(item.hasOnlyInShowroomFlag().normalize())
            visibility = if (shouldDisplayAddToCart) View.VISIBLE else View.GONE
            // Ordering is allowed only when the offer's mayBeOrdered flag, normalized from its
            // nullable form, allows it. A missing flags object goes through the same
            // normalization.
            isEnabled = item.offer.flags?.mayBeOrdered.normalize()
            // Read after the visibility line above, so a button hidden by shouldDisplayAddToCart
            // never plays the click animation. Family products also never animate. For example, a
            // visible button for a family product gives false.
            shouldPlayAnimationOnClick = visibility == View.VISIBLE && !isProductFamily
            setOnClickListener { onAddToCartClickFn(item, false, familyCharacteristicItem) }
        }
    }

    /**
     * Hides discounts, initial price, vendor info, the logo, campaign and incentive promotions,
     * and options. Name, rating, current and lowest prices, and availability keep what the base
     * bind set.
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
    }

    companion object {
        /**
         * The layout this holder's itemView must be inflated from, because the binding is created
         * from the same itemView at construction.
         */
        val VIEW_LAYOUT = R.layout.item_product_listing_regular
    }
}
