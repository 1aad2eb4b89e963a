/*
 * Shows one product row in a history list. It connects every view component that
 * ListingBaseExtendedProductVH asks for to a view in the row layout, then hands them to
 * super.setupBindableComponents. The order is fixed: the components get their views in init before
 * the base setup runs. On each bind, after super.bind, the code sets up the add-to-cart view,
 * hides vendor, price and promo parts when an unfair price is enabled and present, and makes the
 * overflow button open an AddProductPopup that reports its result to productCallback with the
 * adapter position.
 */
package ro.calmero.android.cleancode.history.presentation.ui.viewholder

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.ProductListener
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
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.holders.product.characteristic.Characteristic
import ro.calmero.android.popups.AddProductPopup
import ro.calmero.android.x_base.OnResultListener

/**
 * isVendorRatingEnabled goes to both vendor components, isUnfairPriceEnabled decides whether bind
 * calls applyUnfairPriceProperties, and onAddToCartClickFn receives the bound product when the
 * add-to-cart view is tapped.
 */
class HistoryProductVH(
    itemView: View,
    private val isVendorRatingEnabled: Boolean,
    private val isUnfairPriceEnabled: Boolean,
    clickCallback: ViewHolderClickListener,
    internal val productCallback: ProductListener,
    badgesTypeToDisplay: List<String>? = null,
    private val onAddToCartClickFn: (Product) -> Unit
) : ListingBaseExtendedProductVH(itemView, clickCallback, badgesTypeToDisplay) {

    /**
     * The icon component is built with View.INVISIBLE as its argument.
     */
    override val iconVhComponent: ProductIconViewComponent = ProductIconViewComponent(View.INVISIBLE)
    override val nameVhComponent: TextViewComponent = TextViewComponent()
    /**
     * update does nothing, so no characteristics are ever written into the options label; the
     * component only gets its view and can be hidden by applyUnfairPriceProperties.
     */
    override val optionsVhComponent: GenericViewComponent<List<Characteristic>, TextView> =
        object : GenericViewComponent<List<Characteristic>, TextView>() {
            override fun update(data: List<Characteristic>) {}
        }
    /**
     * All availability rendering is left to AvailabilityTextView.bind.
     */
    override val availabilityVhComponent: GenericViewComponent<Availability, AvailabilityTextView> =
        object : GenericViewComponent<Availability, AvailabilityTextView>() {
            override fun update(data: Availability) {
                componentView.bind(data)
            }
        }
    override val ratingVhComponent: RatingBarViewComponent = RatingBarViewComponent()
    override val reviewsNumberVhComponent: TextViewComponent = TextViewComponent()
    /**
     * Both vendor components share the base class's onParentClick and the same rating switch, so
     * vendor taps reach the same handler.
     */
    override val vendorVhComponent: VendorNameViewComponent = VendorNameViewComponent(onParentClick, isVendorRatingEnabled)
    override val vendorDeliveredByVhComponent: VendorDeliveredByViewComponent = VendorDeliveredByViewComponent(onParentClick, isVendorRatingEnabled)
    /**
     * These components take itemView.context when built, so they need a row view that is already
     * inflated.
     */
    override val vendorMultipleOffersComponent: VendorMultipleOffersComponent = VendorMultipleOffersComponent(itemView.context)
    override val geniusLogoComponent: GeniusLogoViewComponent =  GeniusLogoViewComponent()
    override val extraLoyaltyPromoVhComponent: ExtraLoyaltyPromoViewComponent = ExtraLoyaltyPromoViewComponent(itemView.context)
    override val firstIncentivePromoVhComponent: IncentiveCampaignTextViewComponent = IncentiveCampaignTextViewComponent()
    override val secondIncentivePromoVhComponent: IncentiveCampaignTextViewComponent = IncentiveCampaignTextViewComponent()
    override val thirdIncentivePromoVhComponent: IncentiveCampaignTextViewComponent = IncentiveCampaignTextViewComponent()
    /**
     * Any badge given to this component sets its view to GONE, so no campaign badge is shown in
     * history rows.
     */
    override val campaignPromoVhComponent: GenericViewComponent<UnifiedBadge, CampaignBadgeView> =
        object : GenericViewComponent<UnifiedBadge, CampaignBadgeView>() {
            override fun update(data: UnifiedBadge) {
                componentView.visibility = View.GONE
            }
        }
    override val campaignCommercialVhComponent: CampaignCommercialViewComponent = CampaignCommercialViewComponent()
    override val initialPriceVhComponent: TextViewComponent = TextViewComponent()
    override val lowestPriceVhComponent: TextViewComponent = TextViewComponent()
    override val currentPriceVhComponent: TextViewComponent = TextViewComponent()
    /**
     * Discount and gift badges are rendered entirely by DiscountGiftBadgesView.bind from the
     * offer.
     */
    override val discountAndGiftVhComponent: GenericViewComponent<Offer, DiscountGiftBadgesView> =
        object : GenericViewComponent<Offer, DiscountGiftBadgesView>() {
            override fun update(data: Offer) {
                componentView.bind(data)
            }
        }
    override val metroMultiplierVhComponent: TextViewComponent = TextViewComponent()

    /**
     * initializeVhComponents must run first, so that each component already holds its view when
     * the base class sets up bindable components.
     */
    init {
        initializeVhComponents()

        super.setupBindableComponents()
    }

    /**
     * Every id is looked up in the row layout named by VIEW_LAYOUT. findViewById returns null when
     * an id is missing, so a renamed view breaks its component.
     */
    private fun initializeVhComponents() {
        iconVhComponent.instantiate(itemView.findViewById(R.id.custom_history_product_icon))
        nameVhComponent.instantiate(itemView.findViewById(R.id.tv_history_product_name))
        availabilityVhComponent.instantiate(itemView.findViewById(R.id.tv_history_product_availability))
        ratingVhComponent.instantiate(itemView.findViewById(R.id.rb_history_product_rating_value))
        reviewsNumberVhComponent.instantiate(itemView.findViewById(R.id.tv_history_product_raters_number))
        extraLoyaltyPromoVhComponent.instantiate(itemView.findViewById(R.id.tv_history_product_extra_loyalty))
        firstIncentivePromoVhComponent.instantiate(itemView.findViewById(R.id.tv_history_product_incentive_promo_1))
        secondIncentivePromoVhComponent.instantiate(itemView.findViewById(R.id.tv_history_product_incentive_promo_2))
        thirdIncentivePromoVhComponent.instantiate(itemView.findViewById(R.id.tv_history_product_incentive_promo_3))
        campaignPromoVhComponent.instantiate(itemView.findViewById(R.id.custom_history_product_campaign_promo))
        campaignCommercialVhComponent.instantiate(itemView.findViewById(R.id.custom_history_product_campaign_commercial))
        initialPriceVhComponent.instantiate(itemView.findViewById(R.id.tv_history_product_price_initial))
        lowestPriceVhComponent.instantiate(itemView.findViewById(R.id.tv_history_product_price_cmmp))
        currentPriceVhComponent.instantiate(itemView.findViewById(R.id.tv_history_product_price_current))
        discountAndGiftVhComponent.instantiate(itemView.findViewById(R.id.custom_history_product_badge_discount_gift))
        vendorVhComponent.instantiate(itemView.findViewById(R.id.customHistoryProductVendor))
        vendorDeliveredByVhComponent.instantiate(itemView.findViewById(R.id.customHistoryProductDeliveredByVendor))
        vendorMultipleOffersComponent.instantiate(itemView.findViewById(R.id.tvHistoryProductOffersVendor))
        optionsVhComponent.instantiate(itemView.findViewById(R.id.tv_history_product_options_label))
        metroMultiplierVhComponent.instantiate(itemView.findViewById(R.id.tv_metro_multiplier))
        geniusLogoComponent.instantiate(itemView.findViewById(R.id.ivGeniusLogo))
    }

    /**
     * Everything below runs after super.bind, so the hide calls come last in this method and
     * nothing here turns those labels back on.
     */
    override fun bind(item: Product) {
        super.bind(item)

        bindAddToCart(item)

        // If unfair price is enabled and the product has an unfair price,
        // hide the vendor, price and promo labels
        if (item.hasUnfairPrice() && isUnfairPriceEnabled) {
            applyUnfairPriceProperties()
        }

        // A new listener is set on every bind and captures the current item, so a recycled holder
        // opens the popup for the product it now shows.
        val optionsView = itemView.findViewById<ImageButton>(R.id.ib_history_product_overflown_actions)

        optionsView.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                val context: Context = itemView.context
                // Each flag is read through a nullable chain and passed through normalize before
                // it goes to the popup.
                val isHasFamily = item.flags?.isHasFamily.normalize()
                val mayBeOrdered = item.offer?.flags?.mayBeOrdered.normalize()
                val isUsed = item.offer?.flags?.isUsed.normalize()
                val isAllowFavorites = item.flags?.isAllowFavorites.normalize()
                val resultListener = object : OnResultListener {
                    override fun onResult(resultCode: Int, intent: Intent?) {
                        // adapterPosition is read when the popup returns a result, not when the
                        // button is tapped. If the row was removed in between, it can be
                        // RecyclerView.NO_POSITION.
                        productCallback.onProductOptionSelected(item, resultCode, intent, adapterPosition)
                    }
                }

                // The arguments are positional: the tapped view v is passed along with the flags,
                // and the result listener comes last.
                val product: AddProductPopup = AddProductPopup(
                    context, isHasFamily, mayBeOrdered
                    , v, true, isUsed, isAllowFavorites, resultListener
                )
                product.show()
            }
        })
    }

    /**
     * The add-to-cart view is looked up again on every bind, and its state is set from scratch
     * each time, so recycled rows do not keep the previous product's settings.
     */
    private fun bindAddToCart(item: Product) {
        itemView.findViewById<ListingAddToCartView>(R.id.viewProductAddToCart).let {
            // The animation path depends on whether the product is flagged as only in showroom.
            it.setAnimationPath(item.hasOnlyInShowroomFlag().normalize())
            // The button is shown only when the offer may be ordered; otherwise it is GONE and
            // takes no layout space.
            it.visibility = if (item.offer.flags?.mayBeOrdered.normalize()) View.VISIBLE else View.GONE
            // The lambda captures this bind's item, so a tap always reports the product currently
            // shown.
            it.setOnClickListener { onAddToCartClickFn(item) }
        }
    }

    /**
     * Hides eleven components. The name, icon, availability, rating, review count, multiple-offers
     * text, campaign commercial, lowest and current prices and metro multiplier stay visible, so a
     * row with an unfair price still shows its current price.
     */
    private fun applyUnfairPriceProperties() {
        discountAndGiftVhComponent.hide()
        initialPriceVhComponent.hide()
        vendorDeliveredByVhComponent.hide()
        vendorVhComponent.hide()
        geniusLogoComponent.hide()
        campaignPromoVhComponent.hide()
        extraLoyaltyPromoVhComponent.hide()
        optionsVhComponent.hide()
        firstIncentivePromoVhComponent.hide()
        secondIncentivePromoVhComponent.hide()
        thirdIncentivePromoVhComponent.hide()
    }

    companion object {
        /**
         * This is the row layout whose ids initializeVhComponents, bind and bindAddToCart look up.
         */
        const val VIEW_LAYOUT = R.layout.item_product_history
    }
}
