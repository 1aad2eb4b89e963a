/*
 * Renders one product cell of the compare grid by attaching each view component that the base
 * listing holder declares to its view in the grid item binding, and then letting the base bind
 * fill them. Kotlin runs the component initializers before the init block, so every component
 * exists when it is attached to its view and before setupBindableComponents is called. Each bind
 * fills the base content, then shows or hides the selection overlay, then installs a click
 * listener for the current product. Clicks go to the shared CompareController: they add the
 * product, or, in selection mode when it is already checked, they remove it and report the
 * position.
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
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.OptionsView
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingBaseSimpleProductVH
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.controllers.CompareController
import ro.calmero.android.databinding.ItemProductCompareGridBinding
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.holders.product.characteristic.Characteristic

class CompareGridProductVH(
    itemView: View,
    private val clickCallback: ViewHolderClickListener,
    private val selectionModeEnabled: Boolean,
    private val areOptionsVisible: Boolean,
    badgesTypeToDisplay: List<String>? = null
) : ListingBaseSimpleProductVH(itemView, clickCallback, badgesTypeToDisplay) {

    val binding = ItemProductCompareGridBinding.bind(itemView)

    override val iconVhComponent = ProductIconViewComponent(4)
    override val nameVhComponent = TextViewComponent()
    /**
     * Passes the whole Availability to AvailabilityTextView, which decides the text itself.
     */
    override val availabilityVhComponent =
        object : GenericViewComponent<Availability, AvailabilityTextView>() {
            override fun update(data: Availability) {
                componentView.bind(data)
            }
        }
    override val ratingVhComponent = RatingBarViewComponent()
    override val reviewsNumberVhComponent = TextViewComponent()
    override val extraLoyaltyPromoVhComponent = ExtraLoyaltyPromoViewComponent(itemView.context)
    override val firstIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()
    override val secondIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()
    override val thirdIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()
    override val geniusLogoComponent = GeniusLogoViewComponent()
    override val campaignPromoVhComponent = object : GenericViewComponent<UnifiedBadge, CampaignBadgeView>() {
        override fun update(data: UnifiedBadge) {
            // Campaign badges are always hidden in the compare grid
            componentView.visibility = View.GONE
        }
    }
    override val campaignCommercialVhComponent = CampaignCommercialViewComponent()
    /**
     * The characteristics list is ignored; only the constructor flag areOptionsVisible is passed
     * on, so every product bound by this holder gets the same options display.
     */
    override val optionsVhComponent = object : GenericViewComponent<List<Characteristic>, OptionsView>() {
        override fun update(data: List<Characteristic>) {
            componentView.bind(areOptionsVisible)
        }
    }
    override val initialPriceVhComponent = TextViewComponent()
    override val currentPriceVhComponent = TextViewComponent()
    override val lowestPriceVhComponent = TextViewComponent()
    /**
     * Hands the whole offer to DiscountGiftBadgesView, which picks the discount and gift badges
     * itself.
     */
    override val discountAndGiftVhComponent: GenericViewComponent<Offer, DiscountGiftBadgesView> =
        object : GenericViewComponent<Offer, DiscountGiftBadgesView>() {
            override fun update(data: Offer) {
                componentView.bind(data)
            }
        }
    override val metroMultiplierVhComponent = TextViewComponent()

    /**
     * This block must stay below all the component properties, because they are initialized in
     * declaration order; placed above them, instantiate would run on fields that are not yet
     * assigned.
     */
    init {
        initializeVhComponents()
        setupBindableComponents()
    }

    private fun initializeVhComponents() {
        this.apply {
            iconVhComponent.instantiate(binding.customCompareGridProductIcon)
            nameVhComponent.instantiate(binding.tvCompareGridProductName)
            ratingVhComponent.instantiate(binding.rbCompareGridProductRatingValue)
            reviewsNumberVhComponent.instantiate(binding.tvCompareGridProductRatersNumber)
            firstIncentivePromoVhComponent.instantiate(binding.tvCompareGridProductIncentivePromo1)
            secondIncentivePromoVhComponent.instantiate(binding.tvCompareGridProductIncentivePromo2)
            thirdIncentivePromoVhComponent.instantiate(binding.tvCompareGridProductIncentivePromo3)
            campaignPromoVhComponent.instantiate(binding.customCompareGridProductCampaignPromo)
            initialPriceVhComponent.instantiate(binding.tvCompareGridProductPriceInitial)
            currentPriceVhComponent.instantiate(binding.tvCompareGridProductPriceCurrent)
            lowestPriceVhComponent.instantiate(binding.tvCompareGridProductPriceCmmp)
            discountAndGiftVhComponent.instantiate(binding.customCompareGridProductBadgeDiscountGift)
            availabilityVhComponent.instantiate(binding.tvCompareGridProductAvailability)
            extraLoyaltyPromoVhComponent.instantiate(binding.tvCompareGridProductExtraLoyalty)
            optionsVhComponent.instantiate(binding.tvCompareGridProductOptions)
            metroMultiplierVhComponent.instantiate(binding.tvMetroMultiplier)
            geniusLogoComponent.instantiate(binding.ivGeniusLogo)
            campaignCommercialVhComponent.instantiate(binding.customCompareGridProductCampaignCommercial)
        }
    }

    /**
     * Called on every bind, so it replaces the previous listener and the lambda always captures
     * the product currently shown, not one from an earlier recycled position.
     */
    private fun setListeners(item: Product) {
        itemView.setOnClickListener {
            val context = itemView.context
            if (selectionModeEnabled) {
                // The checked state read here was set by bindSelectableLayout at bind time. Adding
                // a product does not change the checkbox or call clickCallback, so the checkbox
                // only updates on a later bind.
                if (!binding.ibGridSelectedProduct.isChecked) {
                    val controller = CompareController.getInstance(context)
                    controller.tryToAddObject(item)
                } else if (tryToRemoveObject(item, context)) {
                    binding.ibGridSelectedProduct.isChecked = false
                    clickCallback.onItemClick(adapterPosition)
                }
            } else {
                // Outside selection mode there is no checked state to consult, so every tap asks
                // the controller to add the product.
                CompareController.getInstance(context).tryToAddObject(item)
            }
        }
    }

    /**
     * super.bind must run first so the base components are filled before the selection overlay and
     * listener are applied for the same item.
     */
    override fun bind(item: Product) {
        super.bind(item)
        bindSelectableLayout(item, selectionModeEnabled)
        setListeners(item)
    }

    private fun bindSelectableLayout(item: Product, isSelectable: Boolean) {
        binding.layoutGridSelectionMode.visibility =
            if (isSelectable) {
                // The checkbox mirrors whether the controller already holds this product. It is
                // made non-clickable so taps fall through to the itemView listener, which owns all
                // add and remove logic.
                binding.ibGridSelectedProduct.isChecked = CompareController.getInstance(itemView.context).contains(item)
                binding.ibGridSelectedProduct.isClickable = false
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    companion object {
        /**
         * This is the layout resource that ItemProductCompareGridBinding.bind expects the item
         * view to come from.
         */
        val VIEW_LAYOUT = R.layout.item_product_compare_grid
    }
}
