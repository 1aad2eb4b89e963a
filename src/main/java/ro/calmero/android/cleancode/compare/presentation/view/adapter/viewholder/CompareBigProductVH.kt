/*
 * Shows one product in the large compare-list row and lets the user add it to or remove it from
 * the compare set held by the CompareController singleton. Each inherited view-component property
 * is created as the holder is constructed, and the init block then attaches each one to a view in
 * ItemProductCompareBigBinding. On every bind the base bind runs first, then the selection
 * checkbox and the row click listener are refreshed for that product. The flags passed to the
 * constructor (selection mode, options visibility, vendor rating) stay fixed for the life of the
 * holder.
 */
package ro.calmero.android.cleancode.compare.presentation.view.adapter.viewholder

import android.view.View

import ro.calmero.android.R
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
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.OptionsView
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingBaseExtendedProductVH
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.controllers.CompareController
import ro.calmero.android.databinding.ItemProductCompareBigBinding
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.holders.product.characteristic.Characteristic

/**
 * badgesTypeToDisplay goes to the base class and is also captured by the campaign badge component
 * below, so both use the same list, which may be null.
 */
class CompareBigProductVH(
    itemView: View,
    private val clickCallback: ViewHolderClickListener,
    private val selectionModeEnabled: Boolean,
    private val areOptionsVisible: Boolean,
    private val isVendorRatingEnabled: Boolean,
    badgesTypeToDisplay: List<String>? = null,
) : ListingBaseExtendedProductVH(
    itemView,
    clickCallback,
    badgesTypeToDisplay
) {

    companion object {
        /**
         * itemView must be inflated from this layout, because ItemProductCompareBigBinding.bind
         * looks up the views of this layout by id.
         */
        val VIEW_LAYOUT = R.layout.item_product_compare_big
    }

    val binding = ItemProductCompareBigBinding.bind(itemView)
    override val iconVhComponent = ProductIconViewComponent(4)
    override val nameVhComponent = TextViewComponent()
    /**
     * The characteristics list is ignored, so whether options show depends only on the constructor
     * flag and never on the product's data.
     */
    override val optionsVhComponent = object : GenericViewComponent<List<Characteristic>, OptionsView>() {
        override fun update(data: List<Characteristic>) {
            componentView.bind(areOptionsVisible)
        }
    }

    override val availabilityVhComponent =
        object : GenericViewComponent<Availability, AvailabilityTextView>() {
            override fun update(data: Availability) {
                componentView.bind(data)
            }
        }

    override val ratingVhComponent = RatingBarViewComponent()
    override val reviewsNumberVhComponent = TextViewComponent()
    /**
     * Both vendor components get the same inherited onParentClick and the same vendor-rating flag,
     * so they react to clicks and show ratings alike.
     */
    override val vendorVhComponent = VendorNameViewComponent(onParentClick, isVendorRatingEnabled)
    override val vendorDeliveredByVhComponent = VendorDeliveredByViewComponent(onParentClick, isVendorRatingEnabled)
    override val vendorMultipleOffersComponent = VendorMultipleOffersComponent(itemView.context)
    override val geniusLogoComponent = GeniusLogoViewComponent()
    override val extraLoyaltyPromoVhComponent = ExtraLoyaltyPromoViewComponent(itemView.context)
    override val firstIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()
    override val secondIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()
    override val thirdIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()
    override val campaignPromoVhComponent =
        object : GenericViewComponent<UnifiedBadge, CampaignBadgeView>() {
            override fun update(data: UnifiedBadge) {
                // Binds the badge together with the constructor's badge-type list, so this view
                // filters badges by the same types as the base class.
                componentView.bind(data, badgesTypeToDisplay)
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
    override val metroMultiplierVhComponent: TextViewComponent = TextViewComponent()

    /**
     * Property initializers run in declaration order before this block, so every component already
     * exists when it is attached to its view. setupBindableComponents then runs only after all the
     * attachments are done.
     */
    init {
        initializeVhComponents()
        setupBindableComponents()
    }

    /**
     * Attaches each component to its view once per holder. The views belong to the recycled
     * itemView, so later binds reuse the same pairing.
     */
    private fun initializeVhComponents() {
        iconVhComponent.instantiate(binding.customCompareBigProductIcon)
        nameVhComponent.instantiate(binding.tvCompareBigProductName)
        ratingVhComponent.instantiate(binding.rbCompareBigProductRatingValue)
        reviewsNumberVhComponent.instantiate(binding.tvCompareBigProductRatersNumber)
        firstIncentivePromoVhComponent.instantiate(binding.tvCompareBigProductIncentivePromo1)
        secondIncentivePromoVhComponent.instantiate(binding.tvCompareBigProductIncentivePromo2)
        thirdIncentivePromoVhComponent.instantiate(binding.tvCompareBigProductIncentivePromo3)
        campaignPromoVhComponent.instantiate(binding.customCompareBigProductCampaignPromo)
        initialPriceVhComponent.instantiate(binding.tvCompareBigProductPriceInitial)
        currentPriceVhComponent.instantiate(binding.tvCompareBigProductPriceCurrent)
        lowestPriceVhComponent.instantiate(binding.tvCompareBigProductPriceCmmp)
        discountAndGiftVhComponent.instantiate(binding.customCompareBigProductBadgeDiscountGift)
        vendorVhComponent.instantiate(binding.customCompareBigProductVendor)
        vendorDeliveredByVhComponent.instantiate(binding.customCompareBigProductDeliveredByVendor)
        vendorMultipleOffersComponent.instantiate(binding.tvCompareBigProductOffersVendor)
        optionsVhComponent.instantiate(binding.tvCompareBigProductOptionsLabel)
        extraLoyaltyPromoVhComponent.instantiate(binding.tvCompareBigProductExtraLoyalty)
        availabilityVhComponent.instantiate(binding.tvCompareBigProductAvailability)
        metroMultiplierVhComponent.instantiate(binding.tvMetroMultiplier)
        geniusLogoComponent.instantiate(binding.ivGeniusLogo)
        campaignCommercialVhComponent.instantiate(binding.customCompareBigProductCampaignCommercial)
    }

    /**
     * Called on every bind, so the new lambda captures the current item rather than the product
     * from an earlier bind of this recycled holder.
     */
    private fun setListeners(item: Product) {
        itemView.setOnClickListener {
            val context = itemView.context
            // In selection mode the checkbox state decides the action. If it is unchecked, the
            // product is added, but the checkbox is not changed here. If it is checked,
            // tryToRemoveObject runs, and only when it returns true is the box unchecked and the
            // callback told the adapter position.
            if (selectionModeEnabled) {
                if (!binding.ibBigSelectedProduct.isChecked) {
                    CompareController.getInstance(context)
                        .tryToAddObject(item)
                } else {
                    if (tryToRemoveObject(item, context)) {
                        binding.ibBigSelectedProduct.isChecked = false
                        clickCallback.onItemClick(adapterPosition)
                    }
                }
            } else {
                // Outside selection mode a click can only add the product and never removes it.
                CompareController.getInstance(context)
                    .tryToAddObject(item)
            }
        }
    }

    /**
     * The base bind runs before the selection layout and the listener are refreshed for the new
     * item.
     */
    override fun bind(item: Product) {
        super.bind(item)
        bindSelectableLayout(item, selectionModeEnabled)
        setListeners(item)
    }

    /**
     * In selection mode the checked state is read again from the controller on each bind, so a
     * recycled row does not keep another product's state. The box is made non-clickable so a tap
     * reaches the row listener above. Outside selection mode the whole layout is GONE.
     */
    private fun bindSelectableLayout(item: Product, isSelectable: Boolean) {
        binding.layoutBigSelectionMode.visibility = if (isSelectable) {
            binding.ibBigSelectedProduct.isChecked = CompareController.getInstance(itemView.context).contains(item)
            binding.ibBigSelectedProduct.isClickable = false
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
