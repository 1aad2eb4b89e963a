/*
 * Renders one product row in the compare list by supplying the view components that
 * ListingBaseExtendedProductVH drives, plus a selection checkbox and a grayscale look. Components
 * are created as properties, attached to views from the row's binding in the init block, and
 * filled by the base class when bind() runs. After that, bind() recolors the row, syncs the
 * checkbox and installs the click listener. Selection state is read from CompareController rather
 * than stored in the holder, and taps ask that controller to add or remove the product.
 */
package ro.calmero.android.cleancode.compare.presentation.view.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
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
import ro.calmero.android.databinding.ItemProductCompareRegularBinding
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.holders.product.characteristic.Characteristic
import ro.calmero.android.utils.CompareUtils
import ro.calmero.android.utils.Utils

/**
 * The three flags are fixed per holder: selectionModeEnabled picks the click behaviour and
 * checkbox visibility, areOptionsVisible is forwarded to every options bind, and
 * isVendorRatingEnabled goes only to the two vendor components.
 */
class CompareRegularProductVH(
    itemView: View,
    private val clickCallback: ViewHolderClickListener,
    private val selectionModeEnabled: Boolean,
    private val areOptionsVisible: Boolean,
    isVendorRatingEnabled: Boolean,
    badgesTypeToDisplay: List<String>? = null,
) : ListingBaseExtendedProductVH(
    itemView, clickCallback, badgesTypeToDisplay
) {
    companion object {
        /**
         * itemView must be inflated from this layout, because the ViewBinding bind call below
         * throws when a required view id is missing.
         */
        val VIEW_LAYOUT: Int = R.layout.item_product_compare_regular
    }

    val binding: ItemProductCompareRegularBinding =
        ItemProductCompareRegularBinding.bind(itemView)
    /**
     * Cached once, because the color helpers and several components need a Context before any item
     * is bound.
     */
    private val context: Context = itemView.context

    override val iconVhComponent: ProductIconViewComponent =
        ProductIconViewComponent(4)
    override val nameVhComponent: TextViewComponent = TextViewComponent()
    override val optionsVhComponent: GenericViewComponent<List<Characteristic>, OptionsView> =
        object : GenericViewComponent<List<Characteristic>, OptionsView>() {
            // Passes the holder-wide areOptionsVisible flag with every list, so the same holder
            // shows or hides options the same way for every product it is recycled to.
            override fun update(data: List<Characteristic>) {
                componentView.bind(data, areOptionsVisible)
            }
        }
    override val availabilityVhComponent: GenericViewComponent<Availability, AvailabilityTextView> =
        object : GenericViewComponent<Availability, AvailabilityTextView>() {
            override fun update(data: Availability) {
                componentView.bind(data)
            }
        }
    override val ratingVhComponent: RatingBarViewComponent = RatingBarViewComponent()
    override val reviewsNumberVhComponent: TextViewComponent = TextViewComponent()
    /**
     * Both vendor components receive the base class's onParentClick, so taps on either vendor view
     * share one handler.
     */
    override val vendorVhComponent: VendorNameViewComponent =
        VendorNameViewComponent(onParentClick, isVendorRatingEnabled)
    override val vendorDeliveredByVhComponent: VendorDeliveredByViewComponent =
        VendorDeliveredByViewComponent(onParentClick, isVendorRatingEnabled)
    override val vendorMultipleOffersComponent: VendorMultipleOffersComponent =
        VendorMultipleOffersComponent(context)
    override val geniusLogoComponent: GeniusLogoViewComponent = GeniusLogoViewComponent()
    override val extraLoyaltyPromoVhComponent: ExtraLoyaltyPromoViewComponent =
        ExtraLoyaltyPromoViewComponent(context)
    override val firstIncentivePromoVhComponent: IncentiveCampaignTextViewComponent =
        IncentiveCampaignTextViewComponent()
    override val secondIncentivePromoVhComponent: IncentiveCampaignTextViewComponent =
        IncentiveCampaignTextViewComponent()
    override val thirdIncentivePromoVhComponent: IncentiveCampaignTextViewComponent =
        IncentiveCampaignTextViewComponent()
    // The campaign promo badge is always hidden in the compare list
    override val campaignPromoVhComponent: GenericViewComponent<UnifiedBadge, CampaignBadgeView> =
        object : GenericViewComponent<UnifiedBadge, CampaignBadgeView>() {
            override fun update(data: UnifiedBadge) {
                componentView.visibility = View.GONE
            }
        }
    override val campaignCommercialVhComponent: CampaignCommercialViewComponent =
        CampaignCommercialViewComponent()
    override val initialPriceVhComponent: TextViewComponent = TextViewComponent()
    override val currentPriceVhComponent: TextViewComponent = TextViewComponent()
    override val lowestPriceVhComponent: TextViewComponent = TextViewComponent()
    override val discountAndGiftVhComponent: GenericViewComponent<Offer, DiscountGiftBadgesView> =
        object : GenericViewComponent<Offer, DiscountGiftBadgesView>() {
            override fun update(data: Offer) {
                componentView.bind(data)
            }
        }
    override val metroMultiplierVhComponent: TextViewComponent = TextViewComponent()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every component
     * above already exists here. Views are attached through instantiate first, and
     * setupBindableComponents runs after that, once per holder and before any bind.
     */
    init {
        initializeVhComponents()
        setupBindableComponents()
    }

    private fun initializeVhComponents() {
        iconVhComponent.instantiate(binding.customCompareRegularProductIcon)
        nameVhComponent.instantiate(binding.tvCompareRegularProductName)
        ratingVhComponent.instantiate(binding.rbCompareRegularProductRatingValue)
        reviewsNumberVhComponent.instantiate(binding.tvCompareRegularProductRatersNumber)
        firstIncentivePromoVhComponent.instantiate(binding.tvCompareRegularProductIncentivePromo1)
        secondIncentivePromoVhComponent.instantiate(binding.tvCompareRegularProductIncentivePromo2)
        thirdIncentivePromoVhComponent.instantiate(binding.tvCompareRegularProductIncentivePromo3)
        campaignPromoVhComponent.instantiate(binding.customCompareRegularProductCampaignPromo)
        initialPriceVhComponent.instantiate(binding.tvCompareRegularProductPriceInitial)
        currentPriceVhComponent.instantiate(binding.tvCompareRegularProductPriceCurrent)
        lowestPriceVhComponent.instantiate(binding.tvCompareRegularProductPriceCmmp)
        discountAndGiftVhComponent.instantiate(binding.customCompareRegularProductBadgeDiscountGift)
        vendorVhComponent.instantiate(binding.customCompareRegularProductVendor)
        vendorDeliveredByVhComponent.instantiate(binding.customCompareRegularProductDeliveredByVendor)
        vendorMultipleOffersComponent.instantiate(binding.tvCompareRegularProductOffersVendor)
        optionsVhComponent.instantiate(binding.tvCompareRegularProductOptions)
        availabilityVhComponent.instantiate(binding.tvCompareRegularProductAvailability)
        extraLoyaltyPromoVhComponent.instantiate(binding.tvCompareRegularExtraLoyalty)
        metroMultiplierVhComponent.instantiate(binding.tvMetroMultiplier)
        geniusLogoComponent.instantiate(binding.ivGeniusLogo)
        campaignCommercialVhComponent.instantiate(binding.customCompareRegularProductCampaignCommercial)
    }

    /**
     * Replaces the row's listener on every bind so the lambda captures the current item, not one
     * from an earlier position.
     */
    private fun setListeners(item: Product) {
        itemView.setOnClickListener {
            itemView.context.let {
                // Outside selection mode a tap only ever tries to add. In selection mode the
                // checkbox state picks between adding and removing. After an add the checkbox is
                // not changed here; it is refreshed from CompareController on the next bind.
                if (selectionModeEnabled) {
                    if (!binding.ibRegularSelectedProduct.isChecked) {
                        CompareController.getInstance(it).tryToAddObject(item)
                    } else {
                        // The checkbox is cleared and the callback told only when
                        // tryToRemoveObject returns true. A failed removal leaves the row checked.
                        if (tryToRemoveObject(item, it)) {
                            binding.ibRegularSelectedProduct.isChecked = false
                            clickCallback.onItemClick(adapterPosition)
                        }
                    }
                } else {
                    CompareController.getInstance(it).tryToAddObject(item)
                }
            }
        }
    }

    /**
     * The base bind runs first, so the recoloring that follows is the last write to these views
     * for this item. The listener is set last, once the checkbox state is current.
     */
    override fun bind(item: Product) {
        super.bind(item)
        changeColorView(item)
        bindSelectableLayout(item, selectionModeEnabled)
        setListeners(item)
    }

    private fun bindSelectableLayout(item: Product, isSelectable: Boolean) {
        val layoutRegularSelectionMode = binding.layoutRegularSelectionMode
        if (isSelectable) {
            // The checked state is derived from CompareController.contains on every bind rather
            // than kept in the holder, so a recycled row shows the state of its new product.
            binding.ibRegularSelectedProduct.isChecked = CompareController
                .getInstance(layoutRegularSelectionMode.context)
                .contains((item))
            // Made non-clickable so the checkbox does not toggle itself; the row's click listener
            // above decides whether it changes.
            binding.ibRegularSelectedProduct.isClickable = false
            layoutRegularSelectionMode.visibility = View.VISIBLE
        } else {
            layoutRegularSelectionMode.visibility = View.GONE
        }
    }

    /**
     * One branch runs on every bind, so a holder reused from a grayed product gets its color and
     * rating visibility back when the next product does not need the gray look.
     */
    private fun changeColorView(item: Product) {
        if (CompareUtils.shouldMakeBlackAndWhite(context, item))
            changeToGrayscale()
        else
            changeToColorScale()
    }

    /**
     * Besides turning the images gray, this hides the rating bar and the raters count and paints
     * the texts a single gray. It also grays the availability text and the campaign promo logo,
     * which the campaign promo component above keeps hidden anyway.
     */
    private fun changeToGrayscale() {
        val grey = context.getColorCompat(R.color.emag_gray_new2)
        Utils.toGrayScale(binding.customCompareRegularProductIcon.findViewById<ImageView>(R.id.img_product))
        Utils.toGrayScale(binding.ivGeniusLogo)
        binding.tvCompareRegularProductAvailability.setTextColor(grey)
        Utils.toGrayScale(binding.customCompareRegularProductBadgeDiscountGift.findViewById<ImageView>(R.id.ivBadgeGift))
        // The safe call means that when the discount view is absent, null is handed to
        // Utils.toGrayScale instead of a background.
        Utils.toGrayScale(binding.customCompareRegularProductBadgeDiscountGift.findViewById<TextView>(R.id.tvBadgeDiscount)?.background)
        Utils.toGrayScale(binding.customCompareRegularProductCampaignPromo.findViewById<ImageView>(R.id.iv_campaign_logo))
        binding.tvCompareRegularProductRatersNumber.visibility = View.GONE
        binding.rbCompareRegularProductRatingValue.visibility = View.GONE
        binding.tvCompareRegularProductName.setTextColor(grey)
        binding.tvCompareRegularProductIncentivePromo1.setTextColor(grey)
        binding.tvCompareRegularProductIncentivePromo2.setTextColor(grey)
        binding.tvCompareRegularProductPriceCurrent.setTextColor(grey)
        binding.tvCompareRegularProductPriceInitial.setTextColor(grey)
    }

    /**
     * Restores most of what changeToGrayscale changed: images back to color, the rating views made
     * visible again, the name in black, the incentive texts and the current price in red, and the
     * initial price in gray.
     */
    private fun changeToColorScale() {
        val red = context.getColorCompat(R.color.emag_red)
        val gray = context.getColorCompat(R.color.grey_1)
        val black = context.getColorCompat(R.color.black)

        Utils.toColorScale(binding.customCompareRegularProductIcon.findViewById<ImageView>(R.id.img_product))
        Utils.toColorScale(binding.ivGeniusLogo)
        Utils.toColorScale(binding.customCompareRegularProductBadgeDiscountGift.findViewById<ImageView>(R.id.ivBadgeGift))
        // The same safe-call pattern as in the grayscale branch, so a missing discount view passes
        // null to Utils.toColorScale.
        Utils.toColorScale(binding.customCompareRegularProductBadgeDiscountGift.findViewById<TextView>(R.id.tvBadgeDiscount)?.background)
        Utils.toColorScale(binding.customCompareRegularProductCampaignPromo.findViewById<ImageView>(R.id.iv_campaign_logo))
        binding.tvCompareRegularProductRatersNumber.visibility = View.VISIBLE
        binding.rbCompareRegularProductRatingValue.visibility = View.VISIBLE
        binding.tvCompareRegularProductName.setTextColor(black)
        binding.tvCompareRegularProductIncentivePromo1.setTextColor(red)
        binding.tvCompareRegularProductIncentivePromo2.setTextColor(red)
        binding.tvCompareRegularProductPriceCurrent.setTextColor(red)
        binding.tvCompareRegularProductPriceInitial.setTextColor(gray)
    }
}
