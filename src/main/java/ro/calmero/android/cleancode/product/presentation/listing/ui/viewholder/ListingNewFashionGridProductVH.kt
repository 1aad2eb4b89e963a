/*
 * Binds a Product to a fashion grid cell: image gallery, name with brand, discount and gift
 * badges, campaign badges, colour sprites, prices, wishlist toggle and add-to-cart button. The
 * view components are overridden fields, attached to their views in init and then wired by the
 * base class through setupBindableComponents. Callers must use bind(Product, Boolean); the
 * one-argument bind throws. The campaign badges, wishlist button and add-to-cart button are shown
 * or hidden on each bind, so a recycled holder keeps none of their earlier state.
 */
package ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.buildProductPrice
import ro.calmero.android.cleancode._common.extensions.getFamilyCharacteristicItem
import ro.calmero.android.cleancode._common.extensions.getFirstUnifiedBadgeForType
import ro.calmero.android.cleancode._common.extensions.getPriceWithBundle
import ro.calmero.android.cleancode._common.extensions.getUnifiedBadgesExceptOfferForType
import ro.calmero.android.cleancode._common.extensions.getUnifiedBadgesForType
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.extensions.nameWithBrand
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setOnClickListenerWithThrottle
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.viewcomponent.CampaignCommercialViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.GenericViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.GeniusLogoViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.ProductIconGalleryViewComponent
import ro.calmero.android.cleancode._common.viewcomponent.TextViewComponent
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyCharacteristicItem
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.FashionCampaignBadgeView
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.databinding.ItemProductListingNewFashionBinding
import ro.calmero.android.holders.Family
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ProductPrice
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.views.BaseProductIconGalleryView

/**
 * ViewHolder for a product shown in the fashion listing grid.
 * */
class ListingNewFashionGridProductVH(
    itemView: View,
    callback: ViewHolderClickListener,
    private val showWishlistAction: Boolean,
    private val wishlistCallback: ProductWishlistVhListener,
    private val iconScrollCallback: ProductIconScrollVhListener,
    private val onAddToCartClickFn: (Product, Boolean, ProductFamilyCharacteristicItem?) -> Unit,
    private val shouldDisplayAddToCart: Boolean,
    // Badge types allowed to be displayed; when null, the characteristic,
    // service and benefit badges are used
    private val badgesTypesToDisplay: List<String>? = null,
    private val onPriceInfoIconClickFn: ((String) -> Unit)? = null,
) : ListingBaseLiteProductVH(itemView, callback, badgesTypesToDisplay, onPriceInfoIconClickFn) {

    /**
     * Views are reached both through this binding and through findViewById on the same itemView
     * tree.
     */
    private val binding: ItemProductListingNewFashionBinding =
        ItemProductListingNewFashionBinding.bind(itemView)

    /**
     * The family's sprite indexes resolved against the remote config colour options; indexes with
     * no matching option are dropped.
     */
    private val colorSpriteOptions: List<String> =
        Injection.provideRemoteConfigAdapter().getString("new_fashion_listing_color_options").mapToStringArray()

    /**
     * Each sprite is an index into colorSpriteOptions, read once when the holder is built; null
     * entries and out-of-range indexes are dropped, and a null list gives an empty one. Example:
     * options ["a", "b"] and sprites [1, null, 5] give ["b"].
     */
    private val Family.processedColorSprites: List<String>
        get() = colorSprites?.mapNotNull { sprite -> sprite?.let { colorSpriteOptions.getOrNull(it) } } ?: listOf()

    /**
     * The gallery component is built with View.INVISIBLE, and its instantiate also hands the
     * scroll callback and the parent click handler to the gallery view; the qualified this reaches
     * the holder from inside the anonymous object.
     */
    override val iconVhComponent: ProductIconGalleryViewComponent = object : ProductIconGalleryViewComponent(View.INVISIBLE) {
        override fun instantiate(view: BaseProductIconGalleryView) {
            super.instantiate(view)
            view.iconScrollCallback = this@ListingNewFashionGridProductVH.iconScrollCallback
            view.onParentClick = this@ListingNewFashionGridProductVH.onParentClick
        }
    }

    override val nameVhComponent: TextViewComponent = TextViewComponent()
    /**
     * Passes the holder's badge type filter on to the badge view, so the filter applies there as
     * well.
     */
    override val campaignPromoVhComponent: GenericViewComponent<UnifiedBadge, CampaignBadgeView>
        = object : GenericViewComponent<UnifiedBadge, CampaignBadgeView>() {
        override fun update(data: UnifiedBadge) {
            componentView.bind(data, this@ListingNewFashionGridProductVH.badgesTypesToDisplay)
        }
    }
    override val campaignCommercialVhComponent: CampaignCommercialViewComponent =
        CampaignCommercialViewComponent()

    /**
     * The initial price component is the only price component built with View.GONE.
     */
    override val initialPriceVhComponent: TextViewComponent = TextViewComponent(View.GONE)
    override val currentPriceVhComponent: TextViewComponent = TextViewComponent()
    override val lowestPriceVhComponent: TextViewComponent = TextViewComponent()

    /**
     * The discount and gift view binds the whole Offer, not a single badge.
     */
    override val discountAndGiftVhComponent: GenericViewComponent<Offer, DiscountGiftBadgesView>
        = object : GenericViewComponent<Offer, DiscountGiftBadgesView>() {
        override fun update(data: Offer) {
            componentView.bind(data)
        }
    }

    override val metroMultiplierVhComponent: TextViewComponent = TextViewComponent()
    override val geniusLogoComponent: GeniusLogoViewComponent = GeniusLogoViewComponent()

    /**
     * Init blocks run after the property initializers above, so the overridden components already
     * exist here; they are attached to their views before setupBindableComponents runs.
     */
    init {
        initializeVhComponents()
        setupBindableComponents()
    }

    /**
     * Only the gallery, name, price and multiplier components are attached here. The price info
     * icon and multiplier text are looked up by id rather than through the binding.
     */
    private fun initializeVhComponents() {
        priceInfoIcon = itemView.findViewById<AppCompatImageView>(R.id.icPriceInfo)
        with(iconVhComponent) {
            instantiate(binding.customImageGallery)
        }
        with(nameVhComponent) {
            instantiate(binding.tvName)
        }
        with(initialPriceVhComponent) {
            instantiate(binding.tvInitialPrice)
        }
        with(currentPriceVhComponent) {
            instantiate(binding.tvCurrentPrice)
        }
        with(lowestPriceVhComponent) {
            instantiate(binding.tvCMMPPrice)
        }
        with(metroMultiplierVhComponent) {
            instantiate(itemView.findViewById(R.id.tvMetroMultiplier))
        }
    }

    /**
     * A listener is set only when the wishlist action is enabled, and it is replaced on each bind
     * so it captures this product's family item. Clicks on a hidden button are ignored. For a
     * plain product the button toggles first and the callback gets the new state. For a family
     * item the state is not toggled locally, so the callback gets the unchanged state.
     * adapterPosition is read at click time.
     */
    private fun setupWishlistAction(product: Product) {
        val wishlistBtn = binding.ibWishlist
        val familyItem = product.getFamilyCharacteristicItem()
        if (showWishlistAction) {
            wishlistBtn.setOnClickListenerWithThrottle {
                if (wishlistBtn.isVisible) {
                    if (familyItem == null) { // can not show state prematurely on family item click
                        wishlistBtn.toggle()
                    }
                    wishlistCallback.onWishlistCheckedChange(wishlistBtn.isChecked, adapterPosition, familyItem)
                }
            }
        }
    }

    /**
     * This holder needs the wishlist flag, so the base signature is refused.
     */
    override fun bind(item: Product) { throw UnsupportedOperationException("Use bind(Product, Boolean) instead") }

    /**
     * Binds **data** to their corresponding UI components
     * and reflects any modification in the ViewHolder UI
     * */
    fun bind(item: Product, isInWishlist: Boolean) {
        // Steps that don't depend on price come first. Inside the price block,
        // applyFairPriceProperties runs after bindPrices, so it can hide the initial price that
        // bindPrices has just filled.
        with(iconBindableComponent) { bind(item) }
        with(metroMultiplierBindableComponent) { bind(item.offer.bundleFirst) }
        binding.tvName.setTextAndVisibility(item.nameWithBrand(item.offer.isOfferResealed()))
        binding.customBadges.bind(item.offer, false)
        bindCampaignBadges(item)
        binding.viewColorSprites.bind(item.family?.processedColorSprites ?: listOf())
        item.buildProductPrice().also {
            bindPrices(it)
            bindWishlist(isInWishlist)
            setupWishlistAction(item)
            bindAddToCart(item)
            applyFairPriceProperties(item.hasUnfairPrice())
        }
        // The promoted label may be missing from the layout; in that case findViewById returns
        // null and the step is skipped.
        itemView.findViewById<View?>(R.id.tvPromotedLabel)?.also { it.isVisible = item.isAd }
    }

    /**
     * The promo badge of type "offer" needs the filter list to name "offer", as read through
     * normalize; the "commercial" badge is not filtered. Each badge is bound and shown when the
     * offer has one and is hidden otherwise.
     */
    private fun bindCampaignBadges(item: Product) {
        val shouldDisplay = this.badgesTypesToDisplay?.contains("offer").normalize()

        val campaignPromoAd = item.offer.getFirstUnifiedBadgeForType("offer")
        val campaignCommercialAd = item.offer.getFirstUnifiedBadgeForType("commercial")

        val customCampaignBadge = itemView.findViewById<FashionCampaignBadgeView>(R.id.customCampaignBadge)
        val commercialCampaignBadge = itemView.findViewById<FashionCampaignBadgeView>(R.id.customCampaignBadgeCommercial)

        customCampaignBadge.also {
            if (shouldDisplay && campaignPromoAd != null) {
                it.bind(campaignPromoAd)
                it.show()
            } else {
                it.hide()
            }
        }

        commercialCampaignBadge.also {
            if (campaignCommercialAd != null) {
                it.bind(campaignCommercialAd)
                it.show()
            } else {
                it.hide()
            }
        }

        // The text badge shows the first matching badge. With a filter list, the badges come from
        // getUnifiedBadgesExceptOfferForType for the listed types. Without one, characteristic
        // badges are tried first, then service, then benefit, so that order sets priority.
        // Example: no characteristic badge and one service badge labelled X shows X. If no badge
        // matches, setTextAndVisibility receives null.
        val tvCampaignView = itemView.findViewById<AppCompatTextView>(R.id.tvCampaignView)
        val otherBadges = mutableListOf<UnifiedBadge>()
        this.badgesTypesToDisplay?.also {
            otherBadges.addAll(
                item.offer.getUnifiedBadgesExceptOfferForType(
                    *it.toTypedArray()
                )
            )
        } ?: run {
            otherBadges.addAll(item.offer.getUnifiedBadgesForType("characteristic"))
            otherBadges.addAll(item.offer.getUnifiedBadgesForType("service"))
            otherBadges.addAll(item.offer.getUnifiedBadgesForType("benefit"))
        }
        val mainBadge = otherBadges.firstOrNull()
        tvCampaignView.setTextAndVisibility(mainBadge?.label)
    }

    /**
     * The shared price components are bound first; only the colour of the current price is set
     * here.
     */
    private fun bindPrices(productPrice: ProductPrice) {
        pricesBindableComponent.bind(productPrice)

        /**
         * The current price is shown in emag_red when the offer may be ordered,
         * otherwise in gray
         * */
        val mayBeOrdered = itemView.context.let { context ->
            val colorId = if (productPrice.offer.flags?.mayBeOrdered == true) {
                R.color.emag_red
            } else {
                R.color.gray
            }
            context.getColorCompat(colorId)
        }
        binding.tvCurrentPrice.setTextColor(mayBeOrdered)
    }

    /**
     * The checked state is set only when the action is enabled; otherwise the button is GONE and
     * keeps whatever state it had.
     */
    private fun bindWishlist(productInWishlist: Boolean) {
        val wishlistBtn = binding.ibWishlist
        if (showWishlistAction) {
            wishlistBtn.isChecked = productInWishlist
            wishlistBtn.visibility = View.VISIBLE
        } else {
            wishlistBtn.visibility = View.GONE
        }
    }

    /**
     * All four conditions must hold. A prefix that is missing or only whitespace passes, so " "
     * trims to empty. hasUnfairPrice must be exactly false, so null flags hide the button.
     */
    private fun bindAddToCart(item: Product) {
        val familySelectedItem = item.getFamilyCharacteristicItem()
        with(binding.viewProductAddToCart) {
            visibility = if (
                shouldDisplayAddToCart
                && item.offer.flags?.mayBeOrdered == true
                && item.offer.getPriceWithBundle()?.prefix?.trim().isNullOrEmpty()
                && item.offer.flags?.hasUnfairPrice == false
                ) { View.VISIBLE } else { View.GONE }

            // The click animation is kept for products without a family item.
            shouldPlayAnimationOnClick = visibility == View.VISIBLE && familySelectedItem == null
            // Visibility is checked again at click time, and false is always passed as the second
            // argument.
            setOnClickListener {
                if (visibility == View.VISIBLE) {
                    onAddToCartClickFn(item, false, familySelectedItem)
                }
            }
        }
    }

    /**
     * With an unfair price, the discount badges, the campaign badge of the
     * image gallery and the initial price are hidden
     * */
    private fun applyFairPriceProperties(hasUnfairPrice: Boolean) {
        // The badges container is shown or hidden on every call. The gallery campaign badge and
        // the initial price are only ever hidden here, never shown again.
        binding.customBadges.also {
            it.isVisible = !hasUnfairPrice
        }
        if (hasUnfairPrice) {
            binding.customImageGallery.findViewById<View>(R.id.customCampaignBadge)?.also {
                it.hide()
            }
            initialPriceVhComponent.hide()
        }
    }

    companion object {
        /**
         * This is the layout the holder's binding expects itemView to be inflated from.
         */
        val VIEW_LAYOUT = R.layout.item_product_listing_new_fashion
    }
}
