/*
 * Draws one product card in a RecyclerView listing and lets the listing switch between several
 * card layouts. ViewType pairs each layout with an adapter view type id, an icon, a span and a
 * tracking name, and the companion turns those ids into column spans and item spacing for a
 * two-column grid. Delegator inflates the layout of the currently selected ViewType and gives
 * every holder it creates the same three nested view pools and the same listener. The holder wires
 * its click callbacks once, at construction. After that, bind either refreshes only the parts
 * named by Payload values or redraws every section from ProductListingModel.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.extensions.bind
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.adapter.viewholder.RecurrentProductsHeaderVH
import ro.calmero.android.cleancode.dsa.ui.listing.DSAListingLabelVH
import ro.calmero.android.cleancode.favorites.presentation.view.adapter.viewholder.WalletBudgetItemVH
import ro.calmero.android.cleancode.inappnotification.v2.InAppNotificationsVH
import ro.calmero.android.cleancode.product.domain.model.listing.CoreProductListingData
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingFamilyCharacteristicsView
import ro.calmero.android.cleancode.product.presentation.listing_v2.components.ProductListingFamilyColorSprites
import ro.calmero.android.cleancode.product.util.load
import ro.calmero.android.cleancode.product.util.bind as utilBind

/**
 * Every binding view is reached through ?., so any section that is absent from the inflated layout
 * is skipped without error.
 */
class ProductListingVH(
        view: View,
        imageGallerySharedPool: RecycledViewPool,
        familyCharacteristicsSharedPool: RecycledViewPool,
        familyColorSpritesSharedPool: RecycledViewPool,
        listener: ProductListingListener
) : LiveVH<ProductListingModel>(view) {

    val binding = ProductListingVHBinding.bind(itemView)

    init {
        // Each callback reads adapterPosition when the click happens, not at bind time, so it
        // reports the item's current position after moves. The long click result is whatever the
        // listener returns.
        itemView.setOnLongClickListener { listener.onLongClick(adapterPosition) }
        itemView.setOnClickListener { listener.onClickProduct(adapterPosition) }
        // The gallery draws its cells from the shared pool, so image cells recycled in one card
        // can be reused by any other card built with the same pool. The scroll indicator is
        // attached to this same gallery.
        binding.imageGallery?.apply {
            setRecycledViewPool(imageGallerySharedPool)

            binding.galleryScrollIndicator?.attachToRecyclerView(this)
        }
        // These pools are shared the same way as the gallery pool, so family rows in different
        // cards reuse each other's child views.
        binding.familyCharacteristicsView?.setRecycledViewPool(familyCharacteristicsSharedPool)
        binding.familyColorSprites?.setRecycledViewPool(familyColorSpritesSharedPool)

        binding.viewProductAddToCart?.setOnClickListener { listener.onClickATC(adapterPosition) }
        binding.favoritesView?.setOnClickListener { listener.onClickATF(adapterPosition) }

        binding.pricesView?.apply {
            setInfoClickListener { listener.onClickPriceInfo(adapterPosition) }
            setRecycleWarrantyClickListener { listener.onClickRecycleWarrantyInfo(adapterPosition) }
        }

        binding.ivContextualMenu?.setOnClickListener { listener.onClickContextualMenu(adapterPosition, it) }

        binding.btnSeeDetails?.setOnClickListener { listener.onClickSeeDetailsButton(adapterPosition) }
        // The new checked state is forwarded together with the position, so the listener does not
        // need to read the view.
        binding.buyBackView?.setOnCheckedChangeListener { _, isChecked ->
            listener.onCheckedChangeBuyBack(
                adapterPosition,
                isChecked
            )
        }
        // Adult consent is the only callback that carries no position.
        binding.consentAdultView?.setOnClickListener { listener.onClickAdultConsent() }
    }

    /**
     * spanSize defaults to 2, a full row in the two-span grid, and only Grid and Fashion set it to
     * 1. getLayoutManager checks the ids directly and does not read this field, so changing a span
     * means changing both places. Grid and Fashion also share icon and displayId 2.
     */
    enum class ViewType(
            @LayoutRes val layout: Int,
            @DrawableRes val icon: Int,
            val id: Int,
            val spanSize: Int = 2,
            val trackingName: String,
            val displayId: Int,
    ) {
        Regular(
            layoutRegular,
            ro.calmero.android.R.drawable.ic_view_type_grid,
            374541,
            trackingName = "Small Item List",
            displayId = 1
        ),
        Big(
            layoutBig,
            ro.calmero.android.R.drawable.ic_view_type_list,
            374542,
            trackingName = "Big Item List",
            displayId = 3
        ),
        Grid(
            layoutGrid,
            ro.calmero.android.R.drawable.ic_view_type_big,
            374543,
            1,
            trackingName = "Grid",
            displayId = 2
        ),
        Fashion(
            layoutFashion,
            ro.calmero.android.R.drawable.ic_view_type_big,
            374544,
            1,
            trackingName = "Fashion Grid",
            displayId = 2
        ),
        Rec(
            layoutRec,
            ro.calmero.android.R.drawable.ic_view_type_grid,
            374545,
            trackingName = "Rec Grid",
            displayId = 1
        )
        ;

        companion object {
            /**
             * Maps an adapter view type id back to its enum. Any id not listed here falls back to
             * Regular.
             */
            fun fromAdapterViewType(type: Int) = when (type) {
                Regular.id -> Regular
                Big.id -> Big
                Grid.id -> Grid
                Fashion.id -> Fashion
                Rec.id -> Rec
                else -> Regular
            }
        }

        /**
         * Cycles Regular → Grid → Big → Regular for the layout toggle. Fashion steps to Big, which
         * leaves the Grid/Fashion pair, and Rec reaches the else branch and returns itself.
         */
        fun next() = when (this) {
            Regular -> Grid
            Grid -> Big
            Big -> Regular
            Fashion -> Big
            else -> this
        }

        /**
         * Swaps between the two one-column layouts according to the flag. For example,
         * Grid.normalize(true) gives Fashion and Fashion.normalize(false) gives Grid; every other
         * pairing, such as Grid with false, is returned unchanged.
         */
        fun normalize(useFashion: Boolean) = when {
            this == Grid && useFashion -> Fashion
            this == Fashion && !useFashion -> Grid
            else -> this
        }
    }

    /**
     * Partial-update markers that bind reads from its payload list; each marker refreshes only the
     * views tied to that state.
     */
    enum class Payload {
        UpdateFavState,
        UpdateSelectionState,
        UpdateDeliveryEstimation,
        UpdateVoucherCampaignBadge,
        UpdateAdultConsent,
        UpdateRecommendationAds
    }

    /**
     * Every callback has an empty default, so implementers override only the ones they need.
     * onLongClick returns false by default, which tells Android the long click was not consumed.
     */
    interface ProductListingListener {
        fun onClickProduct(position: Int) {}
        fun onClickATC(position: Int) {}
        fun onClickATF(position: Int) {}
        fun onClickRecycleWarrantyInfo(position: Int) {}
        fun onClickPriceInfo(position: Int) {}
        fun onClickAdultConsent() {}
        fun onLongClick(position: Int): Boolean = false
        fun onClickContextualMenu(position: Int, anchor: View) {}
        fun onClickSeeDetailsButton(position: Int){}
        fun onCheckedChangeBuyBack(position: Int, checked: Boolean) {}
    }

    companion object {
        @LayoutRes
        private val layoutRegular = ro.calmero.android.R.layout.item_product_listing_v2_regular

        @LayoutRes
        private val layoutBig = ro.calmero.android.R.layout.item_product_listing_v2_big

        @LayoutRes
        private val layoutGrid = ro.calmero.android.R.layout.item_product_listing_v2_grid

        @LayoutRes
        private val layoutFashion = ro.calmero.android.R.layout.item_product_listing_v2_fashion

        @LayoutRes
        private val layoutRec = ro.calmero.android.R.layout.item_product_listing_v2_rec

        /**
         * Lays items out in two spans per row. Grid and Fashion items take one span so that two
         * sit side by side; every other type takes the full row, including null when no adapter is
         * set. Example: view types Grid, Grid, Big give spans 1, 1, 2, so the third item starts a
         * new row.
         */
        fun getLayoutManager(rv: RecyclerView, ctx: Context) =
                GridLayoutManager(ctx, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            val type: Int? = rv.adapter?.getItemViewType(position)

                            return if (type == ViewType.Grid.id || type == ViewType.Fashion.id) 1 else 2
                        }
                    }
                }

        /**
         * Offsets are in pixels, obtained from 4 through toPx. halfMargin uses integer division,
         * so an odd pixel value rounds down.
         */
        val itemDecorator = object : RecyclerView.ItemDecoration() {
            private val margin = 4.toPx()
            private val halfMargin = margin / 2
            private val doubleMargin = margin * 2

            // A view with NO_POSITION, such as one being removed, leaves outRect as it was passed
            // in. Grid, Fashion and wallet budget cells use half the margin on each side, so two
            // neighbours in a row add up to one full margin between them, while full-width items
            // get a full margin on each side. The bottom offset is 0 for every type except the new
            // notification design, so vertical gaps come from the next item's top offset.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION }?.also {
                    when (parent.adapter?.getItemViewType(it)) {
                        ViewType.Grid.id, ViewType.Fashion.id -> {
                            outRect.set(halfMargin, margin, halfMargin, 0)
                        }
                        InAppNotificationsVH.Delegator.viewTypeNewNotificationDesign -> {
                            outRect.set(doubleMargin, doubleMargin, doubleMargin, margin)
                        }
                        WalletBudgetItemVH.Delegator.viewTypeWalletBudget -> {
                            outRect.set(halfMargin, margin, halfMargin, 0)
                        }

                        // The DSA label gets side spacing only, with no top gap, and the recurrent
                        // products header gets no offsets at all.
                        DSAListingLabelVH.Delegator.dsaViewType -> {
                            outRect.set(halfMargin, 0, halfMargin, 0)
                        }
                        RecurrentProductsHeaderVH.Delegator.thisViewType -> {
                            outRect.set(0, 0, 0, 0)
                        }

                        else -> {
                            outRect.set(margin, margin, margin, 0)
                        }

                    }
                }
            }

        }
    }

    /**
     * True only when voucher requests are enabled in the listing and the campaign badge exists
     * with a non-null label. Both the full and the partial bind use it to hide promo badges.
     */
    private fun hasVoucherCampaignLabel(data: CoreProductListingData) =
            data.isVoucherRequestEnabledInListing && data.voucherCampaignBadge?.label != null

    /**
     * With a non-empty payload list, only the named sections are redrawn and every other view
     * keeps its earlier values. Entries that match no branch are skipped. A null or empty list
     * runs the full bind below.
     */
    override fun bind(data: ProductListingModel, payloads: List<Any>?) {
        if (!payloads.isNullOrEmpty()) {
            payloads.forEach { payload ->
                when (payload) {
                    Payload.UpdateFavState -> binding.favoritesView?.bind(data.core.isFavorite, data.core.displayATF)
                    Payload.UpdateSelectionState -> binding.parent?.isActivated = data.core.isSelected
                    Payload.UpdateDeliveryEstimation -> {
                        binding.tvDeliveryEstimation?.setTextAndVisibility(data.core._deliveryEstimation)
                    }
                    // Repeats the full-bind rule for promo badges so that a partial update gives
                    // the same result. Badges are passed as null when a voucher campaign label
                    // exists, or when a Rec card has a wallet badge.
                    Payload.UpdateVoucherCampaignBadge -> {
                        binding.voucherCampaignView?.bind(data.core.voucherCampaignBadge)
                        binding.promoBadgesView?.bind(data.core.productPromoBadges
                            .takeIf {
                                !hasVoucherCampaignLabel(data.core) &&
                                    !(data.core.walletBadge != null && itemViewType == ViewType.Rec.id)
                            })
                    }
                    Payload.UpdateAdultConsent -> binding.consentAdultView?.isVisible = data.core.displayAdultMask
                }
            }
        } else {
            // Disabling itemView blocks the card's own click. The gallery's click lambda checks
            // isClickable itself because taps on the gallery reach the gallery first.
            itemView.isEnabled = data.core.isClickable
            binding.parent?.isActivated = data.core.isSelected
            binding.strokeView?.apply {
                isVisible = data.core.hasStroke

                // The stroke drawable is replaced only when the destination forces a card stroke;
                // otherwise the background is not touched here.
                if (data.destination.forceCardStroke) {
                    background = context.getDrawableCompat(data.core.strokeDrawableRes)
                }
            }
            binding.favoritesView?.bind(data.core.isFavorite, data.core.displayATF)
            binding.ivContextualMenu?.isVisible = data.destination.displayContextualMenu
            binding.tvHeader?.setTextAndVisibility(data.fav.listName)
            // Gallery taps are forwarded to itemView so they reach the same listener callbacks as
            // taps elsewhere on the card. The long click is always forwarded.
            binding.imageGallery?.bind(
                data = data.core.images,
                clickListener = { if (data.core.isClickable) itemView.performClick() },
                longClickListener = { itemView.performLongClick() }
            )
            binding.ivOutOfStock?.load(data.microsite.outOfStockImageUrl)
            binding.galleryScrollIndicator?.bind(data.core.images.size)

            binding.discountBadgesView?.bind(data.core.productDiscountBadges)
            binding.campaignBadgesView?.bind(data.core.productCampaignBadges)
            binding.tvName?.text = data.core.processedName

            binding.familyCharacteristicsView?.bind(data.family.familyCharacteristics)

            binding.familyCharacteristicsAvailableView?.bind(data.family.familyCharacteristics)

            binding.familyColorSprites?.bind(data.family.familyColorSprites)

            binding.ratingsView?.bind(data.core.feedback)
            // Availability is passed as null when voucher requests are enabled in the listing and
            // its code is in_stock. Example: with requests enabled and code in_stock, null is
            // passed; with another code, or with requests disabled, the availability is passed as
            // is.
            binding.availabilityView?.bind(
              availability = data
                .core
                .availability

              .takeUnless {
                data.core.isVoucherRequestEnabledInListing && (data.core.isVoucherRequestEnabledInListing &&

                data.core
                  .availability
                  ?.code == "in_stock")
              },

              bfLayout = data.atcConfig.isBfLayoutEnabled,
              isNewUnfairProductsDisplayed = data.core.isNewUnfairProductsDisplayed,

            )

            // True when the new unfair products display is off, or when it is on and the card is
            // Regular. Example: with the display on and a Grid card this is false, so the vendor
            // label is passed as null while the rating still binds.
            val displayVendorLabel =
              data.core.isNewUnfairProductsDisplayed && itemViewType == ViewType.Regular.id || !data.core.isNewUnfairProductsDisplayed

            binding.vendorView?.bind(
                label = data.core.vendorLabel.takeIf { displayVendorLabel.normalize() },
                rating = data.core.vendorRating
            )

            // The wallet installments badge counts only on Rec cards. It suppresses promo badges,
            // and so does a voucher campaign label.
            val hasWalletInstallmentsBadge = data.core.walletBadge != null && itemViewType == ViewType.Rec.id
            binding.promoBadgesView?.bind(
              data
                .core
                .productPromoBadges
                .takeIf {
                  !hasVoucherCampaignLabel(data.core) && !hasWalletInstallmentsBadge
                }
            )
            // Only Grid cards ask for prices on multiple lines; Fashion does not, even though it
            // is also one column wide.
            binding.pricesView?.bind(
              prices = data.core.processedPrices,
              isNewUnfairProductsDisplayed = data.core.isNewUnfairProductsDisplayed,
              shouldDisplayPriceOnMultipleLines = itemViewType == ViewType.Grid.id
            )

            binding.tvMetroMultiplier?.bind(data.original.offer?.bundleFirst)
            binding.viewProductAddToCart?.bind(data)

            binding.btnSeeDetails?.utilBind(data.microsite.seeDetailsLabel)
            binding.buyBackView?.bind(data.core.buyBack)
            binding.tvDeliveryEstimation?.setTextAndVisibility(data.core._deliveryEstimation)
            // The wallet description and icon are bound for every layout that has these views; the
            // Rec check above affects only the promo badges.
            binding.tvWalletInstallments?.setTextAndVisibility(data.core.walletBadge?.description)
            binding.ivWalletInstallments?.setImageAndVisibility(data.core.walletBadge?.iconUrl, View.GONE)
            binding.voucherCampaignView?.bind(data.core.voucherCampaignBadge)
            binding.consentAdultView?.isVisible = data.core.displayAdultMask
        }
    }

    /**
     * Each pool defaults to a new instance per Delegator, so all holders created by one delegator
     * share it. Passing the same pools to several delegators extends the sharing across them.
     */
    open class Delegator(
            private val listener: ProductListingListener,
            private val imageGallerySharedPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool(),
            private val familyCharacteristicsSharedPool: RecyclerView.RecycledViewPool = ProductListingFamilyCharacteristicsView.createRecycledViewPool(),
            private val familyColorSpritesSharedPool: RecyclerView.RecycledViewPool = ProductListingFamilyColorSprites.createRecycledViewPool(),
    ) : VHDelegator<ProductListingModel>() {

        /**
         * Starts as Regular and sets the inherited viewType to Regular's id during construction,
         * so create and viewType agree before any LiveData value arrives.
         */
        protected var viewTypeEnum: ViewType = ViewType.Regular.also { viewType = it.id }

        /**
         * Each emitted ViewType replaces both the enum and the view type id. create reads the
         * enum, so only holders created after the change use the new layout. Observation lasts as
         * long as the owner's lifecycle.
         */
        fun bindViewType(viewTypeData: LiveData<ViewType>, owner: LifecycleOwner) {
            viewTypeData.observe(owner) {
                viewTypeEnum = it
                viewType = viewTypeEnum.id
            }
        }

        /**
         * The layout comes from viewTypeEnum at the moment of creation. create receives no view
         * type, so it relies on bindViewType having already updated the enum.
         */
        override fun create(parent: ViewGroup) =
            ProductListingVH(
                    view = newView(parent, viewTypeEnum.layout),
                    imageGallerySharedPool = imageGallerySharedPool,
                    familyCharacteristicsSharedPool = familyCharacteristicsSharedPool,
                    familyColorSpritesSharedPool = familyColorSpritesSharedPool,
                    listener = listener
            )

        /**
         * Claims every ProductListingModel item regardless of which layout is selected.
         */
        override fun matchesViewType(item: Any) = item is ProductListingModel


    }


}
