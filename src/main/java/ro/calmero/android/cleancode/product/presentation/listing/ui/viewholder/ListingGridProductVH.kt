/*
 * Fills a grid listing cell from a Product by attaching each view component declared by the base
 * holder to a view in the grid layout binding, then adding availability, add-to-cart and
 * fair-price handling of its own. Construction attaches the components to their views before
 * setupBindableComponents runs. bind(Product, Boolean) lets the base binding run first, then hides
 * the wishlist button, sets up the add-to-cart button and, for unfair-price products, hides the
 * promotional and discount components. The one-argument bind throws, so callers must use the
 * two-argument form.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.clicksWithThrottle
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
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyCharacteristicItem
import ro.calmero.android.cleancode.product.presentation.listing.ui.getProductAvailabilityProgressLabel
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.OptionsView
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.cleancode.ui.AddToCartTextView
import ro.calmero.android.databinding.ItemProductListingGridBinding
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.holders.product.characteristic.Characteristic
import ro.calmero.android.utils.MathUtils
import ro.calmero.android.utils.ViewUtils
import ro.calmero.android.views.BaseProductIconGalleryView

/**
 * areOptionsVisible is passed to the options view on every update, and shouldDisplayAddToCart
 * decides whether the add-to-cart button is visible. onAddToCartClickFn receives the product, the
 * literal true and the family characteristic item captured at bind time.
 */
class ListingGridProductVH(
        itemView: View,
        callback: ViewHolderClickListener,
        private val areOptionsVisible: Boolean,
        private val wishlistCallback: ProductWishlistVhListener,
        private val iconScrollCallback: ProductIconScrollVhListener,
        badgesTypesToDisplay: List<String>?,
        private val onAddToCartClickFn: (Product, Boolean, ProductFamilyCharacteristicItem?) -> Unit,
        private val shouldDisplayAddToCart: Boolean,
        onPriceInfoIconClickFn: ((String) -> Unit)? = null
) : ListingBaseSimpleProductVH(itemView, callback, badgesTypesToDisplay, onPriceInfoIconClickFn) {
    private val binding = ItemProductListingGridBinding.bind(itemView)
    /**
     * After the parent setup, the gallery view gets the scroll listener from the constructor and
     * the onParentClick handler from the base class, so gallery interactions reach the holder's
     * callbacks.
     */
    override val iconVhComponent = object : ProductIconGalleryViewComponent(4) {
        override fun instantiate(view: BaseProductIconGalleryView) {
            super.instantiate(view)
            view.iconScrollCallback = iconScrollCallback
            view.onParentClick = onParentClick
        }
    }

    override val nameVhComponent = TextViewComponent()

    /**
     * update chooses between the progress bar group and the plain text view, so it also controls
     * visibility. That is why show is empty, while hide must hide both alternatives.
     */
    override val availabilityVhComponent = object : ViewComponent<Availability> {
        override fun update(data: Availability) {
            updateAvailabilityContent(data)
        }

        override fun hide() {
            ViewUtils.hideViews(binding.groupGridProductAvailabilityProgress, binding.tvListingGridProductAvailability)
        }

        override fun show() {}
    }

    override val ratingVhComponent = RatingBarViewComponent()

    override val reviewsNumberVhComponent = TextViewComponent()

    override val extraLoyaltyPromoVhComponent = ExtraLoyaltyPromoViewComponent(itemView.context)

    override val firstIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()

    override val secondIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()

    override val thirdIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()

    /**
     * The badge view receives the constructor's badgesTypesToDisplay list, which may be null,
     * along with each badge.
     */
    override val campaignPromoVhComponent = object : GenericViewComponent<UnifiedBadge, CampaignBadgeView>() {
        override fun update(data: UnifiedBadge) {
            componentView.bind(data, badgesTypesToDisplay)
        }
    }

    override val campaignCommercialVhComponent = CampaignCommercialViewComponent()

    override val initialPriceVhComponent = TextViewComponent()

    override val currentPriceVhComponent = TextViewComponent()

    override val lowestPriceVhComponent = TextViewComponent()

    override val discountAndGiftVhComponent = object : GenericViewComponent<Offer, DiscountGiftBadgesView>() {
        override fun update(data: Offer) {
            componentView.bind(data)
        }
    }

    /**
     * The characteristic list passed to update is ignored; the options view gets only the
     * areOptionsVisible flag.
     */
    override val optionsVhComponent = object : GenericViewComponent<List<Characteristic>, OptionsView>() {
        override fun update(data: List<Characteristic>) {
            componentView.bind(areOptionsVisible)
        }
    }

    override val geniusLogoComponent = GeniusLogoViewComponent()

    override val metroMultiplierVhComponent = TextViewComponent()

    /**
     * Components are attached to their views here, before setupBindableComponents runs, so that
     * step finds every component already attached.
     */
    init {
        initializeVhComponents()
        setupBindableComponents()
    }

    private fun updateAvailabilityContent(availability: Availability) {
        // The literal is compared first, so a null displayType counts as false and the plain text
        // view is used.
        val useProgressDisplayType = "progress_bar" == availability.displayType
        setAvailabilityContentType(useProgressDisplayType)

        if (useProgressDisplayType) {
            // Clamping keeps the bar and its label in step. For example, 130 shows as 100 and -5
            // as 0, and the label is built from the same clamped value.
            val soldPercentage = MathUtils.constrain(availability.soldPercentage, 0, 100)
            binding.pbListingGridProductAvailabilityProgress.progress = soldPercentage
            binding.tvListingGridProductAvailabilityProgressLabel.text =
                    itemView.context.getProductAvailabilityProgressLabel(soldPercentage)
        } else {
            binding.tvListingGridProductAvailability.bind(availability)
        }
    }

    private fun setAvailabilityContentType(useProgressDisplayType: Boolean) {
        binding.groupGridProductAvailabilityProgress.visibility = useProgressDisplayType.toVisibility()
        binding.tvListingGridProductAvailability.visibility = (!useProgressDisplayType).toVisibility()
    }

    private fun initializeVhComponents() {
        // The price info icon is looked up by id and stored in the base-class field rather than
        // taken from the binding.
        priceInfoIcon = itemView.findViewById<AppCompatImageView>(R.id.icPriceInfo)
        iconVhComponent.instantiate(binding.customListingGridProductIconGallery)
        nameVhComponent.instantiate(binding.tvListingGridProductName)
        ratingVhComponent.instantiate(binding.rbListingGridProductRatingValue)
        reviewsNumberVhComponent.instantiate(binding.tvListingGridProductRatersNumber)
        extraLoyaltyPromoVhComponent.instantiate(binding.tvListingGridProductExtraLoyalty)
        firstIncentivePromoVhComponent.instantiate(binding.tvListingGridProductIncentivePromo1)
        secondIncentivePromoVhComponent.instantiate(binding.tvListingGridProductIncentivePromo2)
        thirdIncentivePromoVhComponent.instantiate(binding.tvListingGridProductIncentivePromo3)
        campaignPromoVhComponent.instantiate(binding.customListingGridProductCampaignPromo)
        campaignCommercialVhComponent.instantiate(binding.customListingGridProductCampaignCommercial)
        initialPriceVhComponent.instantiate(binding.tvListingGridProductPriceInitial)
        currentPriceVhComponent.instantiate(binding.tvListingGridProductPriceCurrent)
        lowestPriceVhComponent.instantiate(binding.tvListingGridProductPriceCmmp)
        discountAndGiftVhComponent.instantiate(binding.customListingGridProductBadgeDiscountGift)
        optionsVhComponent.instantiate(binding.customItemListingOptionsView)
        metroMultiplierVhComponent.instantiate(binding.tvMetroMultiplier)
        geniusLogoComponent.instantiate(binding.ivGeniusLogo)
    }

    /**
     * Callers must use bind(Product, Boolean). That method calls super.bind, so it never reaches
     * this override.
     */
    override fun bind(item: Product) {
        throw UnsupportedOperationException("Use bind(Product, Boolean) instead")
    }

    /**
     * The order matters: the base binding runs first, so the fair-price hides run last and are not
     * overwritten during this bind.
     */
    fun bind(item: Product, isInWishlist: Boolean) {
        super.bind(item)
        bindWishlist()
        bindAddToCart(item)

        if (item.hasUnfairPrice()) {
            applyFairPriceProperties()
        }
    }

    /**
     * In this cell the wishlist button is hidden on every bind, whatever the product is.
     */
    private fun bindWishlist() {
        binding.ibListingGridProductWishlistAddRemove.visibility = View.GONE
    }

    private fun bindAddToCart(item: Product) {
        // The family item is read once per bind, and the click lambda uses that same value.
        val familyCharacteristicItem = item.getFamilyCharacteristicItem()
        binding.tvGridAddToCart.apply {
            bind()
            visibility = if (shouldDisplayAddToCart) View.VISIBLE else View.GONE
            // The first matching case sets the label. A product with both an unfair price and the
            // showroom-only flag shows view_other_vendors_offers.
            setText(
                when {
                    item.hasUnfairPrice() -> R.string.view_other_vendors_offers
                    item.hasOnlyInShowroomFlag() -> R.string.label_book
                    else -> R.string.add_to_cart
                }
            )
            // flags may be null, so the safe-call chain gives a nullable value that normalize
            // turns into the Boolean used for isEnabled.
            isEnabled = item.offer.flags?.mayBeOrdered.normalize()
        }.clicksWithThrottle().subscribe { onAddToCartClickFn(item, true, familyCharacteristicItem) }
    }

    /**
     * Only the promotional, discount, initial-price and Genius parts are hidden. The name, current
     * price, lowest price, rating and availability stay as the base binding left them.
     */
    private fun applyFairPriceProperties() {
        discountAndGiftVhComponent.hide()
        initialPriceVhComponent.hide()
        geniusLogoComponent.hide()
        campaignPromoVhComponent.hide()
        firstIncentivePromoVhComponent.hide()
        secondIncentivePromoVhComponent.hide()
        thirdIncentivePromoVhComponent.hide()
        extraLoyaltyPromoVhComponent.hide()
    }

    companion object {
        /**
         * The layout resource whose inflated view this holder expects, matching
         * ItemProductListingGridBinding.
         */
        val VIEW_LAYOUT = R.layout.item_product_listing_grid
    }
}
