/*
 * Binds one product into a grid-listing layout by plugging a view component for each field into
 * the base class's hooks. The binding class is looked up once, in the constructor. Each component
 * is then attached to its child view in the init block. Property initializers and the init block
 * run in source order, so all components exist before initializeVhComponents attaches them.
 * Callers must use the two-argument bind, which fills the components through the base class and
 * then hides the wishlist button.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder

import android.view.View
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.viewcomponent.CampaignCommercialViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.GenericViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.GeniusLogoViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.ProductIconGalleryViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.databinding.ItemProductListingFashionBinding
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.views.BaseProductIconGalleryView

class ListingFashionGridProductVH(
    itemView: View,
    callback: ViewHolderClickListener,
    private val wishlistCallback: ProductWishlistVhListener,
    private val iconScrollCallback: ProductIconScrollVhListener,
    val badgesTypesToDisplay: List<String>?,
    private val onPriceInfoIconClickFn: ((String) -> Unit)? = null
) : ListingBaseLiteProductVH(itemView, callback, badgesTypesToDisplay, onPriceInfoIconClickFn) {

    companion object {
        /**
         * The item view passed in must come from this layout, since
         * ItemProductListingFashionBinding.bind looks up its child views by id.
         */
        val VIEW_LAYOUT = R.layout.item_product_listing_fashion
    }

    // Fields
    private val binding = ItemProductListingFashionBinding.bind(itemView)

    // View Holder component fields
    override val iconVhComponent = object : ProductIconGalleryViewComponent(
        hideVisibility = View.INVISIBLE
    ) {
        // Calls the base instantiate first, then hands the gallery view this holder's scroll
        // listener and the parent click handler.
        override fun instantiate(view: BaseProductIconGalleryView) {
            super.instantiate(view)
            view.iconScrollCallback = iconScrollCallback
            view.onParentClick = onParentClick
        }
    }

    override val nameVhComponent = TextViewComponent()

    override val campaignPromoVhComponent = object : GenericViewComponent<UnifiedBadge, CampaignBadgeView>() {
        override fun update(data: UnifiedBadge) {
            // Passes the nullable badgesTypesToDisplay list from the constructor along with the
            // badge to the campaign badge view.
            componentView.bind(data, badgesTypesToDisplay)
        }
    }

    override val campaignCommercialVhComponent = CampaignCommercialViewComponent()

    override val initialPriceVhComponent = TextViewComponent(
        hideVisibility = View.INVISIBLE
    )

    override val currentPriceVhComponent = TextViewComponent()

    override val lowestPriceVhComponent = TextViewComponent()

    override val discountAndGiftVhComponent = object : GenericViewComponent<Offer, DiscountGiftBadgesView>() {
        override fun update(data: Offer) {
            componentView.bind(data)
        }
    }

    override val metroMultiplierVhComponent = TextViewComponent()

    override val geniusLogoComponent = GeniusLogoViewComponent()

    /**
     * This block must stay below the component properties; if it moved above them, it would run
     * while they are still null.
     */
    init {
        initializeVhComponents()
        setupBindableComponents()
    }

    // Private methods
    private fun initializeVhComponents() {
        // The price info icon is found by id on itemView rather than through the binding, and is
        // stored in the base class field.
        priceInfoIcon = itemView.findViewById(R.id.icPriceInfo)
        iconVhComponent.instantiate(binding.customListingFashionProductIconGallery)
        nameVhComponent.instantiate(binding.tvListingFashionProductName)
        campaignPromoVhComponent.instantiate(binding.customListingFashionProductCampaignPromo)
        initialPriceVhComponent.instantiate(binding.tvListingFashionProductPriceInitial)
        currentPriceVhComponent.instantiate(binding.tvListingFashionProductPriceCurrent)
        lowestPriceVhComponent.instantiate(binding.tvListingFashionProductPriceCmmp)
        discountAndGiftVhComponent.instantiate(binding.customListingFashionProductBadgeDiscountGift)
        metroMultiplierVhComponent.instantiate(binding.tvMetroMultiplier)
        geniusLogoComponent.instantiate(binding.ivGeniusLogo)
        campaignCommercialVhComponent.instantiate(binding.customListingFashionProductCampaignCommercial)
    }

    // The wishlist button is always hidden in the fashion grid
    private fun bindWishlist(productInWishlist: Boolean) {
        binding.ibListingFashionProductWishlistAddRemove.visibility = View.GONE
    }

    override fun bind(item: Product) {
        // Fails on purpose so that callers can't skip the wishlist step; adapters must call
        // bind(Product, Boolean).
        throw UnsupportedOperationException("Use bind(Product, Boolean) instead")
    }

    fun bind(item: Product, isInWishlist: Boolean) {
        // The base bind runs first, and the wishlist visibility is set after it.
        super.bind(item)
        bindWishlist(isInWishlist)
    }
}
