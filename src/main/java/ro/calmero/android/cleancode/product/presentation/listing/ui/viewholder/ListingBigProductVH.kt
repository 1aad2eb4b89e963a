/*
 * Fills one large product card in a listing. The constructor builds one view component per card
 * section and attaches each to a view from the generated layout binding; the base class's bind
 * then fills them. Callers must use bind(Product, Boolean). It runs the base binding, wires and
 * sets the wishlist toggle, and sets up the add-to-cart view. Last, it hides the price, vendor and
 * promo sections when the product has an unfair-price flag. Availability shows either as a
 * progress group or as a text view, and the code sets the two to opposite visibility.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getFamilyCharacteristicItem
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setOnClickListenerWithThrottle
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
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.OptionsView
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.databinding.ItemProductListingBigBinding
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.holders.product.characteristic.Characteristic
import ro.calmero.android.utils.MathUtils
import ro.calmero.android.utils.ViewUtils
import ro.calmero.android.views.BaseProductIconGalleryView

/**
 * showWishlistAction gates both the wishlist click listener and the button's visibility.
 * areOptionsVisible is forwarded to OptionsView.bind. badgesTypesToDisplay goes both to the base
 * class and to the campaign badge component.
 */
class ListingBigProductVH(
    itemView: View,
    callback: ViewHolderClickListener,
    private val showWishlistAction: Boolean,
    private val areOptionsVisible: Boolean,
    private val isVendorRatingEnabled: Boolean,
    internal val wishlistCallback: ProductWishlistVhListener,
    private val iconScrollCallback: ProductIconScrollVhListener,
    badgesTypesToDisplay: List<String>?,
    private val onAddToCartClickFn: (Product, Boolean, ProductFamilyCharacteristicItem?) -> Unit,
    private val shouldDisplayAddToCart: Boolean,
    private val onPriceInfoIconClickFn: ((String) -> Unit)? = null
) : ListingBaseExtendedProductVH(itemView, callback, badgesTypesToDisplay, onPriceInfoIconClickFn) {

    companion object {
        /**
         * Layout this holder's binding is bound to; itemView must come from it, or the view
         * binding's bind call fails when it looks up the views.
         */
        val VIEW_LAYOUT = R.layout.item_product_listing_big
    }

    /**
     * Declared before the init block so it is ready when initializeVhComponents runs; Kotlin runs
     * property initializers and init blocks in source order.
     */
    private val binding: ItemProductListingBigBinding = ItemProductListingBigBinding.bind(itemView)

    /**
     * Besides the base setup, gives the gallery view the icon-scroll callback and the parent click
     * handler, so scrolls and taps on the gallery reach the listeners.
     */
    override val iconVhComponent = object : ProductIconGalleryViewComponent(4) {
        override fun instantiate(v: BaseProductIconGalleryView) {
            super.instantiate(v)
            v.iconScrollCallback = iconScrollCallback
            v.onParentClick = onParentClick
        }
    }
    override val nameVhComponent = TextViewComponent()
    /**
     * Passes areOptionsVisible with every update, so the options view receives the constructor
     * flag on each bind.
     */
    override val optionsVhComponent =
        object : GenericViewComponent<List<Characteristic>, OptionsView>() {
            override fun update(data: List<Characteristic>) {
                componentView.bind(data, areOptionsVisible)
            }
        }
    /**
     * Drives two views instead of one; update picks which one shows.
     */
    override val availabilityVhComponent = object : ViewComponent<Availability> {
        // Left empty on purpose: visibility is decided inside update by
        // setAvailabilityContentType, so a separate show step would have nothing to choose.
        override fun show() {

        }

        override fun update(data: Availability) {
            updateAvailabilityContent(data)
        }

        // Hides both availability variants, since either one may have been made visible on an
        // earlier bind.
        override fun hide() = ViewUtils.hideViews(
            binding.groupBigProductAvailabilityProgress,
            binding.tvListingBigProductAvailability
        )
    }
    override val ratingVhComponent = RatingBarViewComponent()
    override val reviewsNumberVhComponent = TextViewComponent()
    /**
     * Both vendor components share the parent click handler and the vendor-rating flag.
     */
    override val vendorVhComponent = VendorNameViewComponent(onParentClick, isVendorRatingEnabled)
    override val vendorDeliveredByVhComponent =
        VendorDeliveredByViewComponent(onParentClick, isVendorRatingEnabled)
    override val vendorMultipleOffersComponent = VendorMultipleOffersComponent(itemView.context)
    override val geniusLogoComponent = GeniusLogoViewComponent()
    override val extraLoyaltyPromoVhComponent = ExtraLoyaltyPromoViewComponent(itemView.context)
    override val firstIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()
    override val secondIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()
    override val thirdIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()
    /**
     * Captures the constructor parameter badgesTypesToDisplay, which is not stored as a property,
     * and passes it on every badge bind.
     */
    override val campaignPromoVhComponent =
        object : GenericViewComponent<UnifiedBadge, CampaignBadgeView>() {
            override fun update(data: UnifiedBadge) {
                componentView.bind(data, badgesTypesToDisplay)
            }
        }
    override val campaignCommercialVhComponent = CampaignCommercialViewComponent()
    override val initialPriceVhComponent = TextViewComponent()
    override val currentPriceVhComponent = TextViewComponent()
    override val lowestPriceVhComponent = TextViewComponent()
    override val discountAndGiftVhComponent =
        object : GenericViewComponent<Offer, DiscountGiftBadgesView>() {
            override fun update(data: Offer) {
                componentView.bind(data)
            }
        }
    override val metroMultiplierVhComponent = TextViewComponent()

    /**
     * Must stay after all component properties: if it ran earlier, instantiate would be called on
     * fields that are still null.
     */
    init {
        initializeVhComponents()
        setupBindableComponents()
    }

    private fun updateAvailabilityContent(availability: Availability) {
        // Only the exact value "progress_bar" selects the progress display; any other value, null
        // included, falls back to the text view.
        val useProgressDisplayType = availability.displayType == "progress_bar"

        setAvailabilityContentType(useProgressDisplayType)

        if (useProgressDisplayType) {
            // Clamps to the bar's range, for example 130 becomes 100 and -5 becomes 0, so the bar
            // and its label always agree on a value from 0 to 100.
            val soldPercentage: Int = MathUtils.constrain(availability.soldPercentage, 0, 100)
            binding.pbListingBigProductAvailabilityProgress.progress = soldPercentage
            binding.tvListingBigProductAvailabilityProgressLabel.text =
                itemView.context.getProductAvailabilityProgressLabel(soldPercentage)
        } else {
            binding.tvListingBigProductAvailability.bind(availability)
        }
    }

    /**
     * Gives the progress group and the text view opposite flags, so a recycled holder never keeps
     * the other variant's state.
     */
    private fun setAvailabilityContentType(useProgressDisplayType: Boolean) {
        binding.groupBigProductAvailabilityProgress.visibility =
            useProgressDisplayType.toVisibility()
        binding.tvListingBigProductAvailability.visibility = (!useProgressDisplayType).toVisibility()
    }

    private fun initializeVhComponents() {
        // Looked up by id rather than through the binding; the field is declared in the base
        // class, which uses it for the price-info click.
        priceInfoIcon = itemView.findViewById<AppCompatImageView>(R.id.icPriceInfo)
        iconVhComponent.instantiate(binding.customItemListingIcon)
        nameVhComponent.instantiate(binding.tvListingBigProductName)
        ratingVhComponent.instantiate(binding.rbListingBigProductRatingValue)
        reviewsNumberVhComponent.instantiate(binding.tvListingBigProductRatersNumber)
        extraLoyaltyPromoVhComponent.instantiate(binding.tvListingBigProductExtraLoyalty)
        firstIncentivePromoVhComponent.instantiate(binding.tvListingBigProductIncentivePromo1)
        secondIncentivePromoVhComponent.instantiate(binding.tvListingBigProductIncentivePromo2)
        thirdIncentivePromoVhComponent.instantiate(binding.tvListingBigProductIncentivePromo3)
        campaignPromoVhComponent.instantiate(binding.customListingBigProductCampaignPromo)
        initialPriceVhComponent.instantiate(binding.tvListingBigProductPriceInitial)
        currentPriceVhComponent.instantiate(binding.tvListingBigProductPriceCurrent)
        lowestPriceVhComponent.instantiate(binding.tvListingBigProductPriceCmmp)
        discountAndGiftVhComponent.instantiate(binding.customListingBigProductBadgeDiscountGift)
        vendorVhComponent.instantiate(binding.customListingBigProductVendor)
        vendorDeliveredByVhComponent.instantiate(binding.customListingBigProductDeliveredByVendor)
        vendorMultipleOffersComponent.instantiate(binding.tvListingBigProductOffersVendor)
        optionsVhComponent.instantiate(binding.customItemListingOptionsView)
        metroMultiplierVhComponent.instantiate(binding.tvMetroMultiplier)
        geniusLogoComponent.instantiate(binding.ivGeniusLogo)
        campaignCommercialVhComponent.instantiate(binding.customListingBigProductCampaignCommercial)
    }

    /**
     * The listener is attached only when the wishlist action is enabled. At click time it checks
     * visibility again, reads isChecked, and reads adapterPosition, so it reports the holder's
     * current position.
     */
    private fun setupWishlistAction(product: Product) {
        binding.ibListingBigProductWishlistAddRemove.run {
            val characteristicItem = product.getFamilyCharacteristicItem()

            if (showWishlistAction) {
                setOnClickListenerWithThrottle {
                    // With a family characteristic item, the checked state is not flipped here, so
                    // the callback gets the state as it was before the click.
                    if (visibility == View.VISIBLE) {
                        // the checked state is toggled here only for products without a family characteristic item
                        if (characteristicItem == null) {
                            this@run.toggle()
                        }

                        wishlistCallback.onWishlistCheckedChange(
                            this@run.isChecked,
                            adapterPosition,
                            characteristicItem
                        )
                    }
                }
            }
        }
    }

    /**
     * Blocks the single-argument entry point, because wishlist state is needed; the two-argument
     * overload reaches the base logic through super.bind.
     */
    override fun bind(item: Product) {
        throw UnsupportedOperationException("Use bind(Product, Boolean) instead")
    }

    fun bind(item: Product, isInWishlist: Boolean) {
        // Calls the base implementation directly, bypassing the throwing override above.
        super.bind(item)
        setupWishlistAction(item)
        bindWishlist(isInWishlist)
        bindAddToCart(item)

        // Runs last so these hides win over whatever the base binding made visible for the same
        // components.
        if (item.hasUnfairPrice()) {
            applyFairPriceProperties()
        }
    }

    private fun bindWishlist(productInWishlist: Boolean) {
        binding.ibListingBigProductWishlistAddRemove.run {
            // The checked state is set only when the action is shown; a hidden button keeps
            // whatever state it had before.
            visibility = if (showWishlistAction) {
                isChecked = productInWishlist
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun bindAddToCart(item: Product) {
        binding.viewProductAddToCart.run {
            // The showroom-only flag picks which animation the add-to-cart view uses.
            val isShowroomOnly = item.hasOnlyInShowroomFlag().normalize()
            setAnimationPath(isShowroomOnly)

            val characteristicItem = item.getFamilyCharacteristicItem()
            visibility =
                if (shouldDisplayAddToCart) View.VISIBLE else View.GONE

            // Uses a safe call, so an offer without flags still reaches normalize rather than
            // failing here.
            isEnabled =
                item.offer.flags
                    ?.mayBeOrdered
                    .normalize()

            // Reads the visibility set just above. For example, when shouldDisplayAddToCart is
            // false the view is GONE and no animation is armed; with a family characteristic item,
            // the click runs without the animation.
            shouldPlayAnimationOnClick = this.visibility == View.VISIBLE && characteristicItem == null

            // Always passes false as the second argument, along with the characteristic item
            // captured at bind time; a rebind replaces this listener with one for the new product.
            setOnClickListener {
                onAddToCartClickFn.invoke(
                    item,
                    false,
                    characteristicItem
                )
            }
        }
    }

    /**
     * Hides six sections: discount and gift badges, initial price, delivered-by vendor, vendor
     * name, loyalty logo and campaign badge. The current price stays visible.
     */
    private fun applyFairPriceProperties() {
        discountAndGiftVhComponent.hide()
        initialPriceVhComponent.hide()
        vendorDeliveredByVhComponent.hide()
        vendorVhComponent.hide()
        geniusLogoComponent.hide()
        campaignPromoVhComponent.hide()
    }
}
