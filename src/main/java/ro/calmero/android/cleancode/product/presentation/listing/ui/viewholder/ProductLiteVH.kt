/*
 * Binds a Product into a list row by handing parts of it to separate bindable components. Concrete
 * subclasses supply the layout's view components through the abstract getters.
 * setupBindableComponents wraps each view component in its bindable component and stores it in a
 * lateinit field. bind then feeds each stored component the whole product, its offer, or a price
 * built from it, so setupBindableComponents must run first or bind throws
 * UninitializedPropertyAccessException. Most nullable getters are force-unwrapped during setup, so
 * a layout that returns null for them fails there with a NullPointerException.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.extensions.buildProductPrice
import ro.calmero.android.cleancode._common.viewcomponent.ViewComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductAvailabilityBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductCampaignPromoBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductIconBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductIncentivePromosBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductNameBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductPricesBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductRatingBindableComponent
import ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent.ProductVendorBindableComponent
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.holders.Vendor

/**
 * This view holder sets the bindableComponents for each particular dynamic Product VH layout.
 */
abstract class ProductLiteVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each of these fields is assigned only in setupBindableComponents; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var iconBindableComponent: ProductIconBindableComponent
    private lateinit var nameBindableComponent: ProductNameBindableComponent
    private lateinit var campaignPromoBindableComponent: ProductCampaignPromoBindableComponent
    private lateinit var pricesBindableComponent: ProductPricesBindableComponent
    private lateinit var availabilityBindableComponent: ProductAvailabilityBindableComponent
    private lateinit var ratingBindableComponent: ProductRatingBindableComponent
    private lateinit var incentivePromoBindableComponent: ProductIncentivePromosBindableComponent
    private lateinit var vendorBindableComponent: ProductVendorBindableComponent
    /**
     * Forwards a click to the row's root view through performClick, so a child view can trigger
     * whatever click listener is set on the item itself.
     */
    val onParentClick: () -> Unit = { itemView.performClick() }


    /**
     * This is open so a layout can extend the setup; an override that skips the super call must
     * assign every field itself, since bind reads all eight.
     */
    protected open fun setupBindableComponents() {
        iconBindableComponent = ProductIconBindableComponent(
            iconVhComponent = getIconVhComponent(),
        )

        nameBindableComponent = ProductNameBindableComponent(
            context = itemView.context,
            nameVhComponent = getNameVhComponent()
        )

        // The getter is declared nullable, but the !! makes a null campaign component fail here
        // with a NullPointerException rather than later in bind.
        campaignPromoBindableComponent = ProductCampaignPromoBindableComponent(
            campaignVhComponent = getCampaignPromoVhComponent()!!
        )

        // Only the initial-price component needs unwrapping because the current-price getter is
        // already non-null; both components share the item's context.
        pricesBindableComponent = ProductPricesBindableComponent(
            context = itemView.context,
            recommendedRetailPriceOrInitialVhComponent = getInitialPriceVhComponent()!!,
            currentPriceVhComponent = getCurrentPriceVhComponent()
        )

        availabilityBindableComponent = ProductAvailabilityBindableComponent(
            availabilityVhComponent = getAvailabilityVhComponent()!!
        )

        ratingBindableComponent = ProductRatingBindableComponent(
            ratingVhComponent = getRatingVhComponent()!!,
            reviewsNumberVhComponent = getReviewsNumberVhComponent()!!
        )

        // All four promo slots are unwrapped with !!, so a layout must return a component for each
        // one.
        incentivePromoBindableComponent = ProductIncentivePromosBindableComponent(
            extraLoyaltyPromoVhComponent = getExtraLoyaltyPromoVhComponent()!!,
            firstIncentivePromoVhComponent = getFirstIncentivePromoVhComponent()!!,
            secondIncentivePromoVhComponent = getSecondIncentivePromoVhComponent()!!,
            thirdIncentivePromoVhComponent = getThirdIncentivePromoVhComponent()!!
        )

        // Unlike the vendor and delivered-by components, the multiple-offers component is passed
        // without !!, so a layout may return null for it.
        vendorBindableComponent = ProductVendorBindableComponent(
            vendorVhComponent = getVendorVhComponent()!!,
            vendorDeliveredByComponent = getVendorDeliveredByVhComponent()!!,
            vendorMultipleOptionsComponent = getVendorMultipleOffersComponent()
        )
    }


    /**
     * Each component gets only the part it needs: the whole product for icon, name, rating and
     * vendor, the offer for campaign, availability and incentive promos, and a derived price for
     * the prices component.
     */
    open fun bind(item: Product) {
        iconBindableComponent.bind(item)
        nameBindableComponent.bind(item)
        campaignPromoBindableComponent.bind(item.offer)
        // Prices are not read straight from the product; buildProductPrice derives the value that
        // is passed to the prices component.
        pricesBindableComponent.bind(item.buildProductPrice())
        ratingBindableComponent.bind(item)
        availabilityBindableComponent.bind(item.offer) // todo sa vedem ce facem cu availability from product / offer
        incentivePromoBindableComponent.bind(item.offer)
        vendorBindableComponent.bind(item)
    }


    ///////////////////////////////////////////////////////////////////////////
    // protected to be overridden by the dynamic rvLayouts
    ///////////////////////////////////////////////////////////////////////////

    protected abstract fun getIconVhComponent(): ViewComponent<Product>
    protected abstract fun getNameVhComponent(): ViewComponent<CharSequence>
    /**
     * The type is nullable, but setup unwraps this getter and most other nullable getters with !!;
     * the multiple-offers getter is the only exception.
     */
    protected abstract fun getCampaignPromoVhComponent(): ViewComponent<UnifiedBadge>?
    protected abstract fun getInitialPriceVhComponent(): ViewComponent<CharSequence>?
    protected abstract fun getCurrentPriceVhComponent(): ViewComponent<CharSequence>
    protected abstract fun getAvailabilityVhComponent(): ViewComponent<Availability>?
    protected abstract fun getRatingVhComponent(): ViewComponent<Float>?
    protected abstract fun getReviewsNumberVhComponent(): ViewComponent<String>?


    // Incentive Promos
    protected abstract fun getExtraLoyaltyPromoVhComponent(): ViewComponent<Int>?
    protected abstract fun getFirstIncentivePromoVhComponent(): ViewComponent<UnifiedBadge>?
    protected abstract fun getSecondIncentivePromoVhComponent(): ViewComponent<UnifiedBadge>?
    protected abstract fun getThirdIncentivePromoVhComponent(): ViewComponent<UnifiedBadge>?

    // Vendor
    protected abstract fun getVendorVhComponent(): ViewComponent<Vendor>?
    protected abstract fun getVendorDeliveredByVhComponent(): ViewComponent<Vendor>?
    protected abstract fun getVendorMultipleOffersComponent(): ViewComponent<String>?

}
