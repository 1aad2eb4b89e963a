package ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.vh

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.bumptech.glide.Glide

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.utils.toVisibility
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
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryProductItem
import ro.calmero.android.cleancode.product.presentation.listing.ui.getProductAvailabilityProgressLabel
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.BfProductDiscountBadge
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingBaseExtendedProductVH
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.cleancode.ui.ListingAddToCartView
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.holders.product.characteristic.Characteristic
import ro.calmero.android.utils.MathUtils
import ro.calmero.android.utils.ViewUtils
import ro.calmero.android.views.FontTextView

class MicrositeCategoriesProductVH(
    itemView: View,
    isVendorRatingEnabled: Boolean,
    private val isUnfairPriceEnabled: Boolean,
    callback: MicrositeProductVhListener,
    badgesTypeToDisplay: List<String>? = null,
) : ListingBaseExtendedProductVH(itemView, callback, badgesTypeToDisplay) {

    companion object {
        private val VIEW_LAYOUT = R.layout.item_product_bf
        private val VIEW_LAYOUT_HERO = R.layout.item_product_bf_hero

        /**
         * Hero items inflate a different layout, but that layout must contain the same view ids,
         * since every lookup below uses them without a null check.
         */
        fun getResIdLayout(heroMode: Boolean): Int {
            return if (heroMode) VIEW_LAYOUT_HERO else VIEW_LAYOUT
        }
    }

    interface MicrositeProductVhListener : ViewHolderClickListener {

        fun onAddToCart(product: Product, position: Int)

        fun onProductVisible(product: Product, position: Int)
    }

    /**
     * Held separately from the base class copy so the microsite-specific onAddToCart and
     * onProductVisible can be called without a cast.
     */
    private var callback: MicrositeProductVhListener = callback

    //Binding Components
    override val iconVhComponent = ProductIconViewComponent(4)

    override val nameVhComponent = TextViewComponent()

    override val optionsVhComponent = object : GenericViewComponent<List<Characteristic>, TextView>() {
        // Left empty so characteristics are never written into the options label.
        override fun update(data: List<Characteristic>) {}
    }

    override val availabilityVhComponent = object : ViewComponent<Availability> {
        override fun update(data: Availability) {
            updateAvailabilityContent(data)
        }

        // Hides both availability presentations, since either one may still be visible from the
        // previous item bound to this recycled holder.
        override fun hide() {
            ViewUtils.hideViews(
                itemView.findViewById<Group>(R.id.group_bf_product_availability_progress),
                itemView.findViewById<AvailabilityTextView>(R.id.tv_bf_product_availability)
            )
        }

        // Left empty: visibility is set in setAvailabilityContentType during update, not here.
        override fun show() {}
    }

    private fun updateAvailabilityContent(availability: Availability) {
        // Any displayType other than exactly "progress_bar", including null, falls back to the
        // text availability view.
        val isProgressDisplayType = "progress_bar" == availability.displayType

        setAvailabilityContentType(isProgressDisplayType)

        if (isProgressDisplayType) {
            // Clamped to 0..100 so an out-of-range value from the data, e.g. 130 or -5, becomes
            // 100 or 0 before it reaches both the progress bar and the label text.
            val soldPercentage = MathUtils.constrain(availability.soldPercentage, 0, 100)

            itemView.findViewById<ProgressBar>(R.id.pb_bf_product_availability_progress).progress = soldPercentage

            itemView.findViewById<FontTextView>(R.id.tv_bf_product_availability_progress_label).run {
                itemView.context.run { text = this.getProductAvailabilityProgressLabel(soldPercentage) }
            }
        } else {
            itemView.findViewById<AvailabilityTextView>(R.id.tv_bf_product_availability).bind(availability)
        }
    }

    /**
     * The progress group and the text view are always set to opposite visibility, so exactly one
     * of them shows after each update.
     */
    private fun setAvailabilityContentType(withProgress: Boolean) {
        itemView.findViewById<Group>(R.id.group_bf_product_availability_progress).visibility = withProgress.toVisibility()

        itemView.findViewById<AvailabilityTextView>(R.id.tv_bf_product_availability).visibility = (!withProgress).toVisibility()
    }

    override val ratingVhComponent = RatingBarViewComponent()

    override val reviewsNumberVhComponent = TextViewComponent()

    override val vendorVhComponent = VendorNameViewComponent(onParentClick, isVendorRatingEnabled)

    override val vendorDeliveredByVhComponent = VendorDeliveredByViewComponent(onParentClick, isVendorRatingEnabled)

    override val vendorMultipleOffersComponent = VendorMultipleOffersComponent(itemView.context)

    override val geniusLogoComponent = GeniusLogoViewComponent()

    override val extraLoyaltyPromoVhComponent = ExtraLoyaltyPromoViewComponent(itemView.context)

    override val firstIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()

    override val secondIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()

    override val thirdIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()

    override val campaignPromoVhComponent = object : GenericViewComponent<UnifiedBadge, CampaignBadgeView>() {
        // The campaign badge is hidden on every update, whatever the data, so this layout never
        // shows it.
        override fun update(data: UnifiedBadge) {
            componentView.visibility = View.GONE
        }
    }

    override val initialPriceVhComponent = TextViewComponent()

    // This layout has no lowest-price or commercial-campaign views, so these two components
    // draw nothing.
    override val lowestPriceVhComponent = object : ViewComponent<CharSequence> {
        override fun update(data: CharSequence) {}
        override fun show() {}
        override fun hide() {}
    }

    override val campaignCommercialVhComponent = object : ViewComponent<UnifiedBadge> {
        override fun update(data: UnifiedBadge) {}
        override fun show() {}
        override fun hide() {}
    }

    override val currentPriceVhComponent = TextViewComponent()

    override val discountAndGiftVhComponent = object : GenericViewComponent<Offer, BfProductDiscountBadge>() {
        override fun update(data: Offer) {
            componentView.bind(data)
        }
    }

    override val metroMultiplierVhComponent = TextViewComponent()

    init {
        // Must run before setupBindableComponents, because the components need their views
        // attached before they can be bound; the component properties are declared above this
        // block so they are already initialised when it runs.
        initializeVhComponents()
        setupBindableComponents()
    }

    private fun initializeVhComponents() {
        // gather all components
        iconVhComponent.instantiate(itemView.findViewById(R.id.custom_bf_product_icon))
        nameVhComponent.instantiate(itemView.findViewById(R.id.tv_bf_product_name))
        ratingVhComponent.instantiate(itemView.findViewById(R.id.rb_bf_product_rating_value))
        reviewsNumberVhComponent.instantiate(itemView.findViewById(R.id.tv_bf_product_raters_number))
        extraLoyaltyPromoVhComponent.instantiate(itemView.findViewById(R.id.tv_bf_product_extra_loyalty))
        firstIncentivePromoVhComponent.instantiate(itemView.findViewById(R.id.tv_bf_product_incentive_promo_1))
        secondIncentivePromoVhComponent.instantiate(itemView.findViewById(R.id.tv_bf_product_incentive_promo_2))
        thirdIncentivePromoVhComponent.instantiate(itemView.findViewById(R.id.tv_bf_product_incentive_promo_3))
        campaignPromoVhComponent.instantiate(itemView.findViewById(R.id.custom_bf_product_campaign_promo))
        initialPriceVhComponent.instantiate(itemView.findViewById(R.id.tv_bf_product_price_initial))
        currentPriceVhComponent.instantiate(itemView.findViewById(R.id.tv_bf_product_price_current))
        discountAndGiftVhComponent.instantiate(itemView.findViewById(R.id.custom_bf_product_badge_discount_gift))
        vendorVhComponent.instantiate(itemView.findViewById(R.id.customBfProductVendor))
        vendorDeliveredByVhComponent.instantiate(itemView.findViewById(R.id.customBfProductDeliveredByVendor))
        vendorMultipleOffersComponent.instantiate(itemView.findViewById(R.id.tvBfProductOffersVendor))
        optionsVhComponent.instantiate(itemView.findViewById(R.id.tv_bf_product_options_label))
        metroMultiplierVhComponent.instantiate(itemView.findViewById(R.id.tv_metro_multiplier))
        geniusLogoComponent.instantiate(itemView.findViewById(R.id.ivGeniusLogo))
    }

    /**
     * Two modes: a non-empty payload list is a partial rebind that only handles viewport tracking
     * and returns without touching any view; an empty list does the full bind. Only payloads[0] is
     * checked, so an IN_VIEW_PORT payload later in the list is ignored.
     */
    fun bind(item: MicrositeCategoryProductItem, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            // handle the payload
            if (payloads[0] == HomeContentAdapter.Payload.IN_VIEW_PORT && !item.hasBeenTracked()) {
                item.markAsTracked()
                callback.onProductVisible(item.product, item.productPosition)
            }
            return
        }

        // super.bind is required because this class overrides bind(Product) with an empty body;
        // calling the unqualified single-argument bind here would bind nothing.
        super.bind(item.product)
        bindAddToCart(item.product, item.productPosition)
        bindOutOfStock(item.product, item.outOfStockImageUrl)

        // Runs last so the hide() calls override whatever super.bind just showed; moving it
        // earlier would let the base bind make those views visible again.
        if (item.product.hasUnfairPrice() && isUnfairPriceEnabled) {
            applyFairPriceProperties()
        }
    }

    private fun bindOutOfStock(product: Product, outOfStockImageUrl: String?) = itemView.findViewById<ImageView>(R.id.iv_bf_product_out_of_stock).run {
        // A missing offer or missing flags counts as orderable, so the out-of-stock image stays
        // hidden unless mayBeOrdered is explicitly false.
        val mustBeShown = product.offer?.flags?.let { !it.mayBeOrdered } ?: false

        // Both conditions are needed; with no image URL the view is set to GONE even for an
        // unorderable product, so the previous item's image does not remain on a recycled holder.
        if (mustBeShown && !outOfStockImageUrl.isNullOrEmpty()) {
            Glide.with(itemView.context)
                .load(outOfStockImageUrl)
                .dontAnimate()
                .into(this)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Left empty on purpose so any caller holding this as a ListingBaseExtendedProductVH cannot
     * bind without the item's position and tracking state.
     */
    override fun bind(item: Product) { // binding goes through bind(MicrositeCategoryProductItem, List)
    }

    private fun bindAddToCart(
        product: Product,
        productPosition: Int = -1,
    ) = itemView.findViewById<ListingAddToCartView>(R.id.avBfProductAddToCart).run {
        setAnimationPath(product.offer.hasOnlyInShowroomFlag().normalize())

        // Only an explicit true shows the button; a null offer or null flags hides it, which is
        // the opposite default from bindOutOfStock, so a product with no flags shows neither the
        // button nor the out-of-stock image.
        if (product.offer?.flags?.mayBeOrdered == true) {
            // The listener captures this bind's product and position and is replaced on every full
            // bind; when the button is hidden the old listener is kept but cannot be clicked.
            setOnClickListener { callback.onAddToCart(product, productPosition) }
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Only toggles isEnabled; it does not change visibility, so it has no effect on a button that
     * bindAddToCart has hidden.
     */
    fun setAddToCartEnabled(enable: Boolean) {
        itemView.findViewById<ListingAddToCartView>(R.id.avBfProductAddToCart).isEnabled = enable
    }

    private fun applyFairPriceProperties() {
        this.discountAndGiftVhComponent.hide()
        this.initialPriceVhComponent.hide()
        this.vendorDeliveredByVhComponent.hide()
        this.vendorVhComponent.hide()
        this.geniusLogoComponent.hide()
        this.campaignPromoVhComponent.hide()
        this.firstIncentivePromoVhComponent.hide()
        this.secondIncentivePromoVhComponent.hide()
        this.thirdIncentivePromoVhComponent.hide()
    }
}
