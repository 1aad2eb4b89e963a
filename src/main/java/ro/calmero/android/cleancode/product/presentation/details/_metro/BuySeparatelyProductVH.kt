/*
 * Binds one product into a row of a "buy separately" list by reusing the shared binding of
 * ProductLiteVH, which reads its view components through the overridden getters. The constructor
 * first ties each component to its view in the row layout and only then calls
 * setupBindableComponents. On each bind, the base binding fills the common fields first. This
 * class then hides the initial price and binds the add-to-cart button, the legal price and the
 * recycle-warranty line. Clicks on the button and on the warranty line go out through the nullable
 * callback, so with no callback set they do nothing.
 */
package ro.calmero.android.cleancode.product.presentation.details._metro

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getLegalPrice
import ro.calmero.android.cleancode._common.extensions.getPriceWithBundle
import ro.calmero.android.cleancode._common.extensions.getRecycleWarrantiesWithBundle
import ro.calmero.android.cleancode._common.extensions.isLegalPriceAvailable
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.viewcomponent.ExtraLoyaltyPromoViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.GenericViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.IncentiveCampaignTextViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.ProductIconViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.RatingBarViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.VendorDeliveredByViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.VendorMultipleOffersComponent
import ro.calmero.android.cleancode._common.viewcomponent.VendorNameViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ProductLiteVH
import ro.calmero.android.cleancode.ui.ListingAddToCartView
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.getCurrencyDisplayName
import ro.calmero.android.utils.ViewUtils

/**
 * isVendorRatingEnabled is handed to both vendor components. callback is a mutable, nullable var,
 * and every call on it uses a safe call.
 */
class BuySeparatelyProductVH(
    val contentView: View,
    private val isVendorRatingEnabled: Boolean,
    private var callback: BuySeparatelyListener?
) : ProductLiteVH(contentView) {

    /**
     * Receives the row's two click events: add-to-cart with the exact product bound at click time,
     * and the warranty info bubble with the warranty description.
     */
    interface BuySeparatelyListener {
        fun onAddToCart(product: Product)

        /**
         * message is the recycle-warranty description and can be null or empty, because the click
         * listener is set even when no info icon is shown.
         */
        fun onClickInfoBubble(message: String?)
    }

    private val iconVhComponent: ProductIconViewComponent = ProductIconViewComponent(4)
    private val nameVhComponent: TextViewComponent = TextViewComponent()

    /**
     * Unlike the other components, this one is never instantiated with a view. It looks the view
     * up on every update, so a layout without tvBuySeparatelyProductAvailability makes update a
     * no-op through the safe call.
     */
    private val availabilityVhComponent: ViewComponent<Availability> =
        object : ViewComponent<Availability> {

            override fun update(data: Availability) {
                itemView.findViewById<AvailabilityTextView?>(R.id.tvBuySeparatelyProductAvailability)
                    ?.bind(data)
            }

            override fun show() {
                // not needed
            }

            override fun hide() {
                ViewUtils.hideViews(itemView.findViewById(R.id.tvBuySeparatelyProductAvailability))
            }
        }

    private val ratingVhComponent: RatingBarViewComponent = RatingBarViewComponent()
    private val reviewsNumberVhComponent: TextViewComponent = TextViewComponent()
    /**
     * Both vendor components share the base class's onParentClick handler and this row's
     * vendor-rating flag.
     */
    private val vendorVhComponent: VendorNameViewComponent = VendorNameViewComponent(
        onParentClick = onParentClick,
        isVendorRatingEnabled = isVendorRatingEnabled
    )
    private val vendorDeliveredByVhComponent: VendorDeliveredByViewComponent =
        VendorDeliveredByViewComponent(
            onParentClick = onParentClick,
            isVendorRatingEnabled = isVendorRatingEnabled
        )
    private val vendorMultipleOffersComponent: VendorMultipleOffersComponent =
        VendorMultipleOffersComponent(itemView.context)

    private val extraLoyaltyPromoVhComponent: ExtraLoyaltyPromoViewComponent =
        ExtraLoyaltyPromoViewComponent(itemView.context)

    private val firstIncentivePromoVhComponent: IncentiveCampaignTextViewComponent =
        IncentiveCampaignTextViewComponent()

    private val secondIncentivePromoVhComponent: IncentiveCampaignTextViewComponent =
        IncentiveCampaignTextViewComponent()

    private val thirdIncentivePromoVhComponent: IncentiveCampaignTextViewComponent =
        IncentiveCampaignTextViewComponent()

    /**
     * update hides the badge view on every call, whatever UnifiedBadge it receives, so campaign
     * badges never show in this row.
     */
    private val campaignPromoVhComponent: GenericViewComponent<UnifiedBadge, CampaignBadgeView> =
        object :
            GenericViewComponent<UnifiedBadge, CampaignBadgeView>() {
            override fun update(data: UnifiedBadge) {
                // The campaign badge is always hidden in this item
                componentView.visibility = View.GONE
            }
        }

    private val initialPriceVhComponent: TextViewComponent = TextViewComponent()
    private val currentPriceVhComponent: TextViewComponent = TextViewComponent()

    /**
     * Every component field is declared above this block, so all are constructed when it runs. The
     * views are attached before setupBindableComponents, so that step sees components already tied
     * to their views.
     */
    init {
        initializeVhComponents()
        setupBindableComponents()
    }

    override fun getIconVhComponent(): ProductIconViewComponent = iconVhComponent

    override fun getNameVhComponent(): TextViewComponent = nameVhComponent

    override fun getAvailabilityVhComponent(): ViewComponent<Availability> =
        availabilityVhComponent

    override fun getRatingVhComponent(): RatingBarViewComponent = ratingVhComponent

    override fun getReviewsNumberVhComponent(): TextViewComponent = reviewsNumberVhComponent

    override fun getVendorVhComponent(): VendorNameViewComponent = vendorVhComponent

    override fun getVendorDeliveredByVhComponent(): VendorDeliveredByViewComponent =
        vendorDeliveredByVhComponent

    override fun getVendorMultipleOffersComponent(): VendorMultipleOffersComponent =
        vendorMultipleOffersComponent

    override fun getExtraLoyaltyPromoVhComponent(): ExtraLoyaltyPromoViewComponent =
        extraLoyaltyPromoVhComponent

    override fun getFirstIncentivePromoVhComponent(): IncentiveCampaignTextViewComponent =
        firstIncentivePromoVhComponent

    override fun getSecondIncentivePromoVhComponent(): IncentiveCampaignTextViewComponent =
        secondIncentivePromoVhComponent

    override fun getThirdIncentivePromoVhComponent(): IncentiveCampaignTextViewComponent =
        thirdIncentivePromoVhComponent

    override fun getCampaignPromoVhComponent(): GenericViewComponent<UnifiedBadge, CampaignBadgeView> =
        campaignPromoVhComponent

    override fun getInitialPriceVhComponent(): TextViewComponent = initialPriceVhComponent

    override fun getCurrentPriceVhComponent(): TextViewComponent = currentPriceVhComponent

    /**
     * Maps each component to its view id in the row layout. The availability component is left out
     * because it finds its own view when it updates.
     */
    private fun initializeVhComponents() {
        iconVhComponent.instantiate(itemView.findViewById(R.id.customBuySeparatelyProductIcon))
        nameVhComponent.instantiate(itemView.findViewById(R.id.tvBuySeparatelyProductName))
        ratingVhComponent.instantiate(itemView.findViewById(R.id.rbBuySeparatelyProductRatingValue))
        reviewsNumberVhComponent.instantiate(itemView.findViewById(R.id.tvBuySeparatelyProductRatersNumber))
        extraLoyaltyPromoVhComponent.instantiate(itemView.findViewById(R.id.tvBuySeparatelyProductExtraLoyalty))
        firstIncentivePromoVhComponent.instantiate(itemView.findViewById(R.id.tvBuySeparatelyProductIncentivePromo1))
        secondIncentivePromoVhComponent.instantiate(itemView.findViewById(R.id.tvBuySeparatelyProductIncentivePromo2))
        thirdIncentivePromoVhComponent.instantiate(itemView.findViewById(R.id.tvBuySeparatelyProductIncentivePromo3))
        initialPriceVhComponent.instantiate(itemView.findViewById(R.id.tvBuySeparatelyProductPriceInitial))
        currentPriceVhComponent.instantiate(itemView.findViewById(R.id.tvBuySeparatelyProductPriceCurrent))

        vendorVhComponent.instantiate(itemView.findViewById(R.id.customBuySeparatelyProductVendor))
        vendorDeliveredByVhComponent.instantiate(itemView.findViewById(R.id.customBuySeparatelyProductDeliveredByVendor))

        vendorMultipleOffersComponent.instantiate(itemView.findViewById(R.id.tvBuySeparatelyProductOffersVendor))
        campaignPromoVhComponent.instantiate(itemView.findViewById(R.id.customBuySeparatelyCampaignBadge))
    }

    /**
     * super.bind runs first. Hiding the initial price afterwards keeps it hidden even if the base
     * binding had made it visible.
     */
    override fun bind(item: Product) {
        super.bind(item)
        initialPriceVhComponent.hide()
        bindAddToCart(item)
        bindLegalPriceIfExist(item.offer)
        bindRecycleWarranties(item.offer)
    }

    /**
     * The button is visible only when offer?.flags?.mayBeOrdered is exactly true. A null offer,
     * null flags or false all give GONE. The click listener is attached only in the visible branch
     * and captures this bind's product.
     */
    private fun bindAddToCart(product: Product) {
        itemView.findViewById<ListingAddToCartView?>(R.id.avBuySeparatelyProductAddToCart)?.also {
            it.visibility =
                if (product.offer?.flags?.mayBeOrdered == true) {
                    it.setOnClickListener {
                        callback?.onAddToCart(product)
                    }
                    View.VISIBLE
                } else View.GONE
        }
    }

    /**
     * The legal price is read every time, but it reaches the view only when
     * isLegalPriceAvailable() is true. Otherwise null is passed to setTextAndVisibility.
     */
    private fun bindLegalPriceIfExist(offer: Offer) {
        itemView.findViewById<TextView?>(R.id.tvPriceLegal)?.also {
            val legalPrice = offer.getLegalPrice()
            it.setTextAndVisibility(if (offer.isLegalPriceAvailable()) legalPrice else null)
        }
    }

    /**
     * Builds the warranty line as the label, then ": ", then the formatted total, using the
     * currency of the bundle price rather than a currency from the warranty. If a warranty has a
     * label but a null total, text stays null, although descriptionText is still set. If there is
     * no warranty, both stay null.
     */
    private fun bindRecycleWarranties(offer: Offer) {
        val price = offer.getPriceWithBundle()
        val priceCurrency = getCurrencyDisplayName(price?.currency)
        var text: CharSequence? = null
        val recycleWarranty = offer.getRecycleWarrantiesWithBundle()
        var descriptionText: String? = null
        if (recycleWarranty != null) {
            val ssb = SpannableStringBuilder()
                .append(recycleWarranty.label)
            // The label is shown only together with the total price
            text = recycleWarranty.total?.let {
                // trim drops the padding around the formatted price, so only the ": " separator
                // sits between the label and the amount.
                val priceText = PricesUtils.buildSpannableStringPrice(it, priceCurrency, false).trim()
                // append returns the same builder, so text becomes the whole label-plus-price
                // sequence.
                ssb.append(": ").append(priceText)
            }
            descriptionText = recycleWarranty.description
        }
        itemView.findViewById<TextView?>(R.id.tvRecycleWarranty)
            ?.let { view ->
                view.setTextAndVisibility(text)
                // The info icon follows descriptionText alone, independent of whether text is
                // null.
                view.bindInfoIcon(!descriptionText.isNullOrEmpty())
                // The listener is set on every bind, replacing any earlier one. It passes this
                // bind's description, even when that is null or empty and no icon is shown.
                view.setOnClickListener {
                    callback?.onClickInfoBubble(descriptionText)
                }
            }


    }

    /**
     * Only the end-side drawable changes. Passing resource id 0 to
     * setCompoundDrawablesWithIntrinsicBounds clears that slot, and the other three slots are
     * always cleared.
     */
    private fun TextView.bindInfoIcon(show: Boolean) {
        this.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (show) R.drawable.ic_info_recycle_warranty else 0,
            0
        )
    }
}
