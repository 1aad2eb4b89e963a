/*
 * Binds one favorite product row inside a RecyclerView, building on ListingBaseExtendedProductVH,
 * which holds the shared product-listing view components. On construction, each component is
 * attached to its view by id. After that, bind(DisplayableFavorite) hands the inner Product to the
 * base binder and then adds the wishlist-specific parts: list name, add-to-cart button, selection
 * highlight, unfair-price hiding and click callbacks. Components must be attached before the first
 * bind, so the init order matters. getItemDetails exposes the row's position and stable id to the
 * RecyclerView selection library.
 */
package ro.calmero.android.cleancode.favorites.presentation.view.adapter.viewholder

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.selection.ItemDetailsLookup

import com.squareup.phrase.Phrase

import ro.calmero.android.R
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
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayableFavorite
import ro.calmero.android.cleancode.favorites.presentation.model.FavoriteProduct
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.AvailabilityTextView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.CampaignBadgeView
import ro.calmero.android.cleancode.product.presentation.listing.ui.view.DiscountGiftBadgesView
import ro.calmero.android.cleancode.product.presentation.listing.ui.viewholder.ListingBaseExtendedProductVH
import ro.calmero.android.cleancode.ui.ListingAddToCartView
import ro.calmero.android.holders.Availability
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.UnifiedBadge
import ro.calmero.android.holders.product.characteristic.Characteristic

/**
 * Each of the three callbacks receives what it needs at click time. The add-to-cart and item-click
 * callbacks get adapterPosition and the FavoriteProduct. The popup callback gets the whole
 * DisplayableFavorite plus the anchor view. isVendorRatingEnabled is used only while the vendor
 * components are being built.
 */
class FavoriteProductVH(itemView: View,
                        isVendorRatingEnabled: Boolean,
                        private val isUnfairPriceEnabled: Boolean,
                        private val onAddToCartFn: (adapterPosition: Int, item: FavoriteProduct) -> Unit,
                        private val onFavItemClickFn: (adapterPosition: Int, item: FavoriteProduct) -> Unit,
                        private val showPopupMenuListener: (item: DisplayableFavorite, view: View) -> Unit,
                        badgesTypeToDisplay: List<String>? = null) : ListingBaseExtendedProductVH(itemView, badgesTypeToDisplay = badgesTypeToDisplay) {
    enum class PopupAction {
        ACTION_DELETE,
        ACTION_MOVE,
        ACTION_RECOMMEND
    }

    /**
     * View.INVISIBLE is passed as given to ProductIconViewComponent.
     */
    override val iconVhComponent = ProductIconViewComponent(View.INVISIBLE)
    override val nameVhComponent = TextViewComponent()
    /**
     * The options component is still instantiated, even though it binds nothing. That keeps a view
     * attached, so bindFairPrice can hide the options label.
     */
    override val optionsVhComponent = object : GenericViewComponent<List<Characteristic>, TextView>() {
        override fun update(data: List<Characteristic>) {
            // Options are not bound in the favorites list
        }
    }
    /**
     * Forwards the whole Availability to AvailabilityTextView, which handles its own text and
     * styling.
     */
    override val availabilityVhComponent = object : GenericViewComponent<Availability, AvailabilityTextView>() {
        override fun update(data: Availability) {
            componentView.bind(data)
        }
    }
    override val ratingVhComponent = RatingBarViewComponent()
    override val reviewsNumberVhComponent = TextViewComponent()
    /**
     * Both vendor components share the base class's onParentClick handler and the same
     * vendor-rating flag, so they react to taps identically.
     */
    override val vendorVhComponent = VendorNameViewComponent(
            onParentClick = onParentClick,
            isVendorRatingEnabled = isVendorRatingEnabled
    )
    override val vendorDeliveredByVhComponent = VendorDeliveredByViewComponent(
            onParentClick = onParentClick,
            isVendorRatingEnabled = isVendorRatingEnabled
    )

    override val vendorMultipleOffersComponent = VendorMultipleOffersComponent(itemView.context)

    override val geniusLogoComponent = GeniusLogoViewComponent()
    override val extraLoyaltyPromoVhComponent = ExtraLoyaltyPromoViewComponent(itemView.context)
    override val firstIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()
    override val secondIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()
    override val thirdIncentivePromoVhComponent = IncentiveCampaignTextViewComponent()

    /**
     * Passes the badge together with badgesTypeToDisplay from the base class. That value is null
     * unless a list was supplied when this holder was constructed.
     */
    override val campaignPromoVhComponent = object : GenericViewComponent<UnifiedBadge, CampaignBadgeView>() {
        override fun update(data: UnifiedBadge) {
            componentView.bind(data, badgesTypeToDisplay)
        }
    }

    override val campaignCommercialVhComponent = CampaignCommercialViewComponent()

    override val initialPriceVhComponent = TextViewComponent()
    override val lowestPriceVhComponent = TextViewComponent()
    override val currentPriceVhComponent = TextViewComponent()
    override val discountAndGiftVhComponent = object : GenericViewComponent<Offer, DiscountGiftBadgesView>() {
        override fun update(data: Offer) {
            componentView.bind(data)
        }
    }
    override val metroMultiplierVhComponent = TextViewComponent()


    /**
     * Components are attached to their views first, so any later setup and every bind call work on
     * already-resolved views.
     */
    init {
        initializeVhComponents()
        setupBindableComponents()
        setListeners()
    }

    /**
     * Resolves every view once per holder, so repeated binds during scrolling only push data and
     * never search the hierarchy for these components. If an id is missing from the inflated
     * layout, findViewById returns null.
     */
    private fun initializeVhComponents() {
        iconVhComponent.instantiate(view = itemView.findViewById(R.id.custom_wishlist_product_icon))
        nameVhComponent.instantiate(view = itemView.findViewById(R.id.tv_wishlist_product_name))
        availabilityVhComponent.instantiate(view = itemView.findViewById(R.id.tv_wishlist_product_availability))
        ratingVhComponent.instantiate(view = itemView.findViewById(R.id.rb_wishlist_product_rating_value))
        reviewsNumberVhComponent.instantiate(view = itemView.findViewById(R.id.tv_wishlist_product_raters_number))
        extraLoyaltyPromoVhComponent.instantiate(view = itemView.findViewById(R.id.tv_wishlist_product_extra_loyalty))
        firstIncentivePromoVhComponent.instantiate(view = itemView.findViewById(R.id.tv_wishlist_product_incentive_promo_1))
        secondIncentivePromoVhComponent.instantiate(view = itemView.findViewById(R.id.tv_wishlist_product_incentive_promo_2))
        thirdIncentivePromoVhComponent.instantiate(view = itemView.findViewById(R.id.tv_wishlist_product_incentive_promo_3))
        campaignPromoVhComponent.instantiate(view = itemView.findViewById(R.id.custom_wishlist_product_campaign_promo))
        campaignCommercialVhComponent.instantiate(view = itemView.findViewById(R.id.custom_wishlist_product_campaign_commercial))
        initialPriceVhComponent.instantiate(view = itemView.findViewById(R.id.tv_wishlist_product_price_initial))
        lowestPriceVhComponent.instantiate(view = itemView.findViewById(R.id.tv_wishlist_product_price_cmmp))
        currentPriceVhComponent.instantiate(view = itemView.findViewById(R.id.tv_wishlist_product_price_current))
        discountAndGiftVhComponent.instantiate(view = itemView.findViewById(R.id.custom_wishlist_product_badge_discount_gift))
        vendorVhComponent.instantiate(view = itemView.findViewById(R.id.customWishlistProductVendor))
        vendorDeliveredByVhComponent.instantiate(view = itemView.findViewById(R.id.customWishlistProductDeliveredByVendor))
        vendorMultipleOffersComponent.instantiate(view = itemView.findViewById(R.id.tvWishlistProductOffersVendor))
        optionsVhComponent.instantiate(view = itemView.findViewById(R.id.tv_wishlist_product_options_label))
        metroMultiplierVhComponent.instantiate(view = itemView.findViewById(R.id.tv_metro_multiplier))
        geniusLogoComponent.instantiate(view = itemView.findViewById(R.id.ivGeniusLogo))
    }

    /**
     * The overflow button is looked up on each tap and passed as the anchor, so the listener can
     * place its menu next to it.
     */
    private fun showPopUp(favItem: DisplayableFavorite) {
        showPopupMenuListener(favItem, itemView.findViewById(R.id.ib_wishlist_product_overflown_actions))
    }

    /**
     * The Product-only entry point from the base class is blocked, so every caller must go through
     * bind(DisplayableFavorite), which also sets the favorite-specific views.
     */
    override fun bind(item: Product) = throw UnsupportedOperationException("Use bind(WishlistProduct, FavoritesListProductsFragment.ListModes) instead")
    /**
     * super.bind runs first, so the base class sets its views before this method changes them.
     * bindFairPrice comes last, so its hide calls are applied after anything the base binding made
     * visible.
     */
    fun bind(item: DisplayableFavorite) {
        super.bind(item.favoriteProduct.product)

        bindFavoriteName(item)
        bindCartBtn(item)
        bindSelection(item)

        bindFairPrice(item.favoriteProduct)

        // Listeners are replaced on every bind so they capture the current item. adapterPosition
        // is read at click time, not at bind time, so it can be RecyclerView.NO_POSITION (-1)
        // while the adapter has pending changes.
        itemView.findViewById<ListingAddToCartView>(R.id.avWishlistAddToCart).setOnClickListener { onAddToCartFn(adapterPosition, item.favoriteProduct) }
        itemView.setOnClickListener { onFavItemClickFn(adapterPosition, item.favoriteProduct) }
        itemView.findViewById<ImageButton>(R.id.ib_wishlist_product_overflown_actions).setOnClickListener { showPopUp(item) }
    }

    /**
     * setAnimationPath gets the showroom-only flag passed through normalize. The safe calls mean a
     * missing product still reaches normalize with a null receiver. The button is shown only when
     * mayBeOrdered is exactly true. A null offer, null flags or false gives INVISIBLE, which keeps
     * the button's space in the row, unlike GONE.
     */
    private fun bindCartBtn(item: DisplayableFavorite) =
            itemView.findViewById<ListingAddToCartView>(R.id.avWishlistAddToCart).run {
                setAnimationPath(item.favoriteProduct?.product?.hasOnlyInShowroomFlag().normalize())
                visibility = if (item.favoriteProduct.product.offer?.flags?.mayBeOrdered == true) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }

    /**
     * The label shows only when displayName is true and favoriteListName is non-empty. For
     * example, displayName false gives GONE; a name of "" gives GONE; a name of "Gifts" gives
     * VISIBLE. In the last case, the string resource is filled through Phrase with "Gifts" in the
     * wishlist_name placeholder. When hidden, the text from an earlier bind stays on the view but
     * is not shown.
     */
    private fun bindFavoriteName(item: DisplayableFavorite) =
            itemView.findViewById<TextView>(R.id.tv_wishlist_product_wishlist_name).run {
                (if (item.displayName) item.favoriteListName else null)
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            text = Phrase.from(itemView.context, R.string.product_wishlist_name)
                                    .put("wishlist_name", it)
                                    .format()
                        }
                        .let { visibility = if (it != null) View.VISIBLE else View.GONE }
            }

    private fun bindSelection(item: DisplayableFavorite) {
        val selected = item.isSelected
        // The selection is shown through the card's activated state, so the card's state-list
        // resources decide how a selected row looks.
        itemView.findViewById<CardView>(R.id.card).isActivated = selected
    }

    /**
     * Selection uses itemId as its key. RecyclerView reports NO_ID (-1) here unless the adapter
     * has stable ids enabled, so keys are only distinct when stable ids are on.
     */
    fun getItemDetails() =
            object : ItemDetailsLookup.ItemDetails<Long>() {
                override fun getPosition() = adapterPosition
                override fun getSelectionKey(): Long? = itemId
            }

    /**
     * Runs only when the product has an unfair price and the feature flag from the constructor is
     * on. Otherwise this method changes nothing, and the visibility left by super.bind stands.
     * Prices other than the initial one, and the cart button, are not touched here.
     */
    private fun bindFairPrice(favProduct: FavoriteProduct) {
        if (favProduct.product.hasUnfairPrice() && isUnfairPriceEnabled) {
            discountAndGiftVhComponent.hide()
            initialPriceVhComponent.hide()
            vendorDeliveredByVhComponent.hide()
            vendorVhComponent.hide()
            geniusLogoComponent.hide()
            campaignPromoVhComponent.hide()
            optionsVhComponent.hide()
            firstIncentivePromoVhComponent.hide()
            secondIncentivePromoVhComponent.hide()
            thirdIncentivePromoVhComponent.hide()
        }
    }

    companion object {
        /**
         * The layout this holder expects to be inflated with. Every id looked up in this class is
         * resolved against the inflated itemView.
         */
        const val VIEW_LAYOUT = R.layout.item_product_wishlist
    }

    /**
     * Called from init, but it sets nothing. Click listeners are attached in bind instead, because
     * each one needs the item currently bound.
     */
    private fun setListeners() {
    }
}
