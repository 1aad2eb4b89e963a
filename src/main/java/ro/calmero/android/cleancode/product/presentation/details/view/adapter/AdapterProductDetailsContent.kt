/*
 * Shows a product details screen as one RecyclerView list, with each section of the page a
 * DisplayableProductDetailsItem drawn by its own AdapterDelegate. The constructor takes every
 * click, scroll and tracking callback and, in init, hands each one to the delegates that need it,
 * under the fixed view type numbers kept in the companion object. After construction, callers work
 * only through the item list. setData replaces the whole list. The update and remove methods find
 * one row, either by its exact runtime class or by its SORT_ID, change it, and report only that
 * position to RecyclerView. updateItemWithPayload sends a partial refresh for a known position,
 * usually with a Payload value.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter

import android.view.View

import com.google.android.material.tabs.SectionTabsDelegate
import com.hannesdorfmann.adapterdelegates3.ListDelegationAdapter

import ro.calmero.android.cleancode._common.extensions.setSafe
import ro.calmero.android.cleancode.home.presentation.view.adapter.delegate.MockItemAdapterDelegate
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.inappnotification.v2.AppNotificationListener
import ro.calmero.android.cleancode.inappnotification.v2.InAppNotificationNewDesignAdapterDelegate
import ro.calmero.android.cleancode.kyc.data.KycDialogModel
import ro.calmero.android.cleancode.product.data.model.MetroModel
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.NotificationTypeProductDetails
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsFitFinder
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemPickOffers
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemResealedOffer
import ro.calmero.android.cleancode.product.domain.model.ProductGalleryImage
import ro.calmero.android.cleancode.product.domain.model.listing.ResealedOfferVoucherModel
import ro.calmero.android.cleancode.product.presentation.details._buyback.presentation.ViewProductBuyBackFlip
import ro.calmero.android.cleancode.product.presentation.details._gallery.ProductDetailsGalleryImageVH
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGiftItem
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGifts
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.domain.model.ProductManufacturerType
import ro.calmero.android.cleancode.product.presentation.details._other_offers.presentation.FastestCheapestOffersListener
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleProductItem
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductReviewsCard
import ro.calmero.android.cleancode.product.presentation.details._size_guide.domain.SizeGuideModel
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsAccessoriesAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsAssociatedServicesAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsAvailabilityAndRatingAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsAvailabilityIncentiveAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsBenefitsAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsBundlesAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsButtonsAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsBuyBackFlipAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsBuyBackRedesignAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsBuySeparatelyAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsCampaignBadgesAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsCampaignBadgesBannerAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsCampaignBannerAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsCharacteristicsSnippetAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsConfiguratorAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsGeniusBenefitsDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsDeliveryEstimateAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsDescriptionSnippetAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsEcreditDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsFamilyCharacteristicAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsFastestCheapestOffersAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsFitFinderDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsGSPRAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsGalleryAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsGeniusTrialUpcellDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsGiftsAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsGreenTaxAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsInAppGeniusDealsNotificationAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsInAppVoucherNotificationAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsInfoSnippetAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsInstallmentsNotificationAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsKYCNotificationAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsManufacturerNewModelAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsManufacturerPredecessorsAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsMetroBundlesAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsMultipleVouchersAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsOutOfStockAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsPickOffersAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsPromoLoyaltyAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsQuestionsAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsRecBundleAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsRecCharacteristicsAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsRecommHeaderAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsRecommListingAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsResealedOfferAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsReviewsDistributionAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsSectionTabsAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsServicesAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsSizeGuideAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsSpaceAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductDetailsWalletAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.ProductFashionReferenceAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.fashion.ProductDetailsFashionBannerAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.fashion.ProductDetailsFashionGalleryAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.fashion.ProductDetailsFashionNameAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.fashion.ProductDetailsFashionPriceAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.fashion.ProductDetailsFashionVendorAndAvailabilityAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.v2.ProductDetailsBrandAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.v2.ProductDetailsCollapsedSpecificationsAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.v2.ProductDetailsDeliveryEstimationHeaderAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.v2.ProductDetailsNameAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.v2.ProductDetailsPriceCardAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.v2.ProductDetailsRatingAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.v2.ProductDetailsSafeBuyAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.v2.ProductDetailsTitleBrandAdapterDelegate
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.PickOffersState
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsAssociatedServicesVH
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ResealedItemState
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBundleDisplay
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuySeparately
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuybackNew
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCharacteristics
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductDescription
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductQuestions
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductUserVoucher
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.compare.ArgsRecommendationsCompare
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare.RecommendationCompareListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.delegate.RecommendationsNewListAdapterDelegate
import ro.calmero.android.cleancode.vendor.presentation.model.TrackWalletLink
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

/**
 * Main adapter that contains all entities.
 */
class AdapterProductDetailsContent(
    sectionTabsDelegate: SectionTabsDelegate,
    galleryListener: ProductDetailsGalleryImageVH.GalleryImageListener,
    onClickFavoriteFn: (isAdding: Boolean, sourceArea: RefererProd.SourceArea?) -> Unit,
    onClickShareFn: () -> Unit,
    onDescriptionListener: ViewProductDescription.OnDescriptionListener,
    onCharacteristicsListener: ViewProductCharacteristics.OnCharacteristicsListener,
    onReviewsListener: ViewProductReviewsCard.OnReviewsListener,
    onVendorClickFn: (vendor: Vendor) -> Unit,
    onBrandLogoClickFn: (url: String) -> Unit,
    onClickFamilyCharacteristicFn: (CharacteristicProduct) -> Unit,
    onOfferClickFn: (offer: ProductDetailsItemPickOffers, state: PickOffersState) -> Unit,
    onResealedOffersUnderPriceClick: (product: Product) -> Unit,
    onResealedItemActionFn: (offer: ProductDetailsItemResealedOffer, position: Int, state: ResealedItemState) -> Unit,
    onClickCompareFn: () -> Unit,
    onMetroBundlesClickFn: (bundlePromoPack: String, position: Int) -> Unit,
    onMetroVendorClickFn: (vendor: Vendor) -> Unit,
    onMetroAddMoreClickFn: (model: MetroModel) -> Unit,
    onExtraServicesSelectedFn: (service: ServiceItemsGroup, position: Int) -> Unit,
    onExtraServicesRemovedFn: (service: ServiceItemsGroup, position: Int) -> Unit,
    onGiftListener: ViewProductGiftItem.OnGiftListener,
    onGiftsCardListener: ViewProductGifts.OnGiftsCardListener,
    buySeparatelyListener: ViewProductBuySeparately.BuySeparatelyListener?,
    onInAppNotificationListener: AppNotificationListener,
    onClickInAppVoucherNotificationFn: ((InAppNotificationItem, NotificationTypeProductDetails) -> Unit)? = null,
    onQuestionCardListener: ViewProductQuestions.QuestionsCardListener,
    onPromoAndCampaignClickFn: (url: String) -> Unit,
    bundleListener: ViewProductBundleDisplay.BundleDisplayListener,
    onBuyBackListener: ViewProductBuybackNew.OnBuyBackListener,
    on360ClickFn: (url: String) -> Unit,
    onEcreditProductClickFn: () -> Unit,
    onWalletInstallmentsClickFn: (paymentType: String?, trackingModel: String?) -> Unit,
    onImageScroll: ((position: Int, size: Int) -> Unit)? = null,
    onImageGalleryScrollFn: ((imageGallery: ProductGalleryImage) -> Unit)? = null,
    onPickupPointClickFn: (isFastCheckout: Boolean) -> Unit,
    productRecommendationListener: ProductRecommendationListener?,
    trackingListener: RecommendationTrackingListener? = null,
    onPreviewPdfClickFn: (url: String, bookName: String?) -> Unit,
    onClickConfigFn: (url: String, referer: String?) -> Unit,
    onBannerSelectedFn: ((banner: Banner, area: String) -> Unit)? = null,
    onBannerImpressionFn: ((banner: Banner, area: String) -> Unit)? = null,
    onProductManufacturerClickFn: ((url: String, type: ProductManufacturerType) -> Unit)? = null,
    associatedServicesListener: ProductDetailsAssociatedServicesVH.AssociatedServicesListener,
    onBrandReady: (view: View, url: String) -> Unit,
    onSafeBuyClickFn: (() -> Unit)? = null,
    onPriceInfoIconClickFn: ((infoText: String) -> Unit)? = null,
    onClickSliceItNotificationFn: ((notificationItem: InAppNotificationItem) -> Unit)? = null,
    productListingListener: ProductListingVH.ProductListingListener,
    onDeeplinkClick: ((deepLink: String) -> Unit)? = null,
    onViewAllCompareCharacteristics: ((args: ArgsRecommendationsCompare) -> Unit)? = null,
    recCompareListener: RecommendationCompareListener? = null,
    onBundleATCFn: (bundleItem: RecBundleProductItem) -> Unit,
    onBundleProductClickFn: (bundleItem: RecBundleProductItem, pnk: String, offerId: String?) -> Unit,
    onCampaignTimerClickFn: ((deal: String) -> Unit)? = null,
    fastestCheapestOffersListener: FastestCheapestOffersListener? = null,
    fastCheckoutCallbackFn: ((url: String) -> Unit)? = null,
    onBuyBackFlipListener: ViewProductBuyBackFlip.OnEvaluateListener,
    onBudgetWidgetClickFn: ((TrackWalletLink) -> Unit)? = null,
    onCollapsedSpecificationsClickFn: () -> Unit,
    private val onSizeGuideClick: ((SizeGuideModel) -> Unit)? = null,
    onCloseKycNotificationClick: () -> Unit,
    onOpenKycNotificationClick: (KycDialogModel) -> Unit,
    onBuyBackCheckedChangeFn: ((offer: ProductDetailsItemResealedOffer, isChecked: Boolean) -> Unit)? = null,
    onResealedVoucherButtonClickFn: ((ResealedOfferVoucherModel) -> Unit)? = null,
    onVoucherClickListener: ViewProductUserVoucher.OnVoucherClickListener,
    onVoucherVisibleCallbackFn: ((id: Int?) -> Unit)? = null,
    onFitFinderClickFn: (ProductDetailsFitFinder) -> Unit,
) : ListDelegationAdapter<MutableList<DisplayableProductDetailsItem>>() {

    /**
     * A set of specific payloads for partial item updates
     */
    enum class Payload {
        /**
         * Passed as the payload object of notifyItemChanged through updateItemWithPayload. A bound
         * view holder then gets it in its payload list and can do a partial update instead of a
         * full rebind. RecyclerView may merge several payloads sent to one position before the
         * next bind. Which delegates react to which constant is up to each delegate.
         */
        ON_ACTIVITY_PAUSE,
        ON_ACTIVITY_RESUME,
        SHOW_BANNER,
        HIDE_BANNER,
        IN_VIEW_PORT
    }

    // This property is initialized from the constructor parameter of the same name, and it must
    // stay declared above init. Kotlin runs property initializers and init blocks in source order,
    // so moving it below init would make the fastest/cheapest offers delegate receive null.
    // Assigning a new listener here later changes only this property, not the reference that init
    // already passed to that delegate.
    var fastestCheapestOffersListener: FastestCheapestOffersListener? = fastestCheapestOffersListener

    // Each constant is a key in delegatesManager and is passed to addDelegate exactly once in
    // init. The values must stay unique, because the library rejects a second delegate registered
    // under a view type that is already taken. Gaps in the numbers and the order of the
    // declarations have no effect: neither sets the order of the sections on screen.
    companion object {
        /**
         * The view type is the number RecyclerView uses to pick a delegate and to pool view
         * holders. For example, every row whose delegate answers 0 reuses holders created by the
         * gallery delegate.
         */
        internal const val ITEM_VIEW_TYPE_GALLERY = 0
        internal const val ITEM_VIEW_TYPE_CAMPAIGN_BANNER = 1
        internal const val ITEM_VIEW_TYPE_BUTTONS = 2
        internal const val ITEM_VIEW_TYPE_INFO_SNIPPET = 4
        internal const val ITEM_VIEW_TYPE_VENDOR_AND_RATING = 5
        internal const val ITEM_VIEW_TYPE_DESCRIPTION_SNIPPET = 6
        internal const val ITEM_VIEW_TYPE_CHARACTERISTICS_SNIPPET = 7
        internal const val ITEM_VIEW_TYPE_REVIEWS_DISTRIBUTION = 8
        /**
         * Both buyback numbers, 57 and 53, sit among the low-numbered basic sections even though
         * they are well above them. The flip widget (57) and the redesign (53) are registered to
         * separate delegates with separate listeners.
         */
        internal const val ITEM_VIEW_TYPE_BUYBACK_FLIP = 57
        internal const val ITEM_VIEW_TYPE_REDESIGN_BUYBACK = 53

        /**
         * Basic sections numbered from 10 upward. Values 27 to 41 are not in numeric order in the
         * source. This is harmless because each constant is only a map key.
         */
        internal const val ITEM_VIEW_TYPE_BENEFITS = 10
        internal const val ITEM_VIEW_TYPE_BUY_SEPARATELY = 11
        internal const val ITEM_VIEW_TYPE_SECTION_TABS = 12
        internal const val ITEM_VIEW_TYPE_PROMO_LOYALTY = 13
        internal const val ITEM_VIEW_TYPE_RECOMM_LISTING_GRID = 14
        internal const val ITEM_VIEW_TYPE_METRO_BUNDLES = 15
        internal const val ITEM_VIEW_TYPE_BUNDLES = 16
        internal const val ITEM_VIEW_TYPE_PICK_OFFERS = 17
        internal const val ITEM_VIEW_TYPE_RESEALED_OFFER = 18
        internal const val ITEM_VIEW_TYPE_GREEN_TAX = 19
        internal const val ITEM_VIEW_TYPE_SPACE = 20
        internal const val ITEM_VIEW_TYPE_DELIVERY_ESTIMATE = 21
        internal const val ITEM_VIEW_TYPE_SERVICES = 22
        internal const val ITEM_VIEW_TYPE_FAMILY_CHARACTERISTIC = 27
        internal const val ITEM_VIEW_TYPE_GIFTS = 28
        internal const val ITEM_VIEW_TYPE_QUESTIONS_AND_ANSWERS = 29
        internal const val ITEM_VIEW_TYPE_OUT_OF_STOCK = 32
        internal const val ITEM_VIEW_TYPE_CAMPAIGN_BADGES = 33
        internal const val ITEM_VIEW_TYPE_CAMPAIGN_BADGES_BANNER = 47
        internal const val ITEM_VIEW_TYPE_ECREDIT = 31
        internal const val ITEM_VIEW_TYPE_CONFIGURATOR = 35
        internal const val ITEM_PRODUCT_MANUFACTURER_NEW_MODEL = 37
        internal const val ITEM_PRODUCT_MANUFACTURER_PREDECESSORS = 38
        internal const val ITEM_FASHION_REFERENCE = 36
        internal const val ITEM_VIEW_TYPE_ASSOCIATED_SERVICES = 41

        /**
         * The name and safe-buy types use 301 and 302, the same range as the later block that
         * starts at 300. They are declared here, but that placement changes nothing about lookup.
         */
        internal const val ITEM_VIEW_TYPE_NAME = 301
        internal const val ITEM_VIEW_TYPE_SAFEBUY = 302

        /**
         * 58 sits next to the buyback and Genius Deals numbers (53, 57, 59) and is registered to
         * the size guide delegate, which receives the nullable onSizeGuideClick.
         */
        internal const val ITEM_VIEW_TYPE_SIZE_GUIDE = 58

        // Fashion
        internal const val ITEM_VIEW_TYPE_FASHION_GALLERY = 200
        /**
         * The fashion variants of gallery, name, vendor, banner and price take 200 to 204. They
         * have their own view types, so their holders are never reused for the standard gallery
         * (0) or info snippet (4) rows.
         */
        internal const val ITEM_VIEW_TYPE_FASHION_NAME = 201
        internal const val ITEM_VIEW_TYPE_FASHION_VENDOR_AND_AVAILABILITY = 202
        internal const val ITEM_VIEW_TYPE_FASHION_BANNER = 203
        internal const val ITEM_VIEW_TYPE_FASHION_PRICE = 204

        /**
         * Registered to MockItemAdapterDelegate, which is given the Recommendations class. This
         * gives the value 100 a delegate of its own.
         */
        internal const val ITEM_VIEW_TYPE_MOCK_RECOMMENDATIONS = 100

        //recommendation
        internal const val ITEM_VIEW_TYPE_RECOMMENDATION_HEADER = 44
        /**
         * Recommendation rows use 44 to 46 and 49. The header at 44 takes no callbacks. Compare
         * (45) and the new list (49) both receive trackingListener, which may be null.
         */
        internal const val ITEM_VIEW_TYPE_RECOMMENDATION_COMPARE = 45
        internal const val ITEM_VIEW_TYPE_RECOMMENDATION_BUNDLE = 46
        internal const val ITEM_VIEW_TYPE_RECOMMENDATION_NEW_LIST = 49

        //notification
        internal const val ITEM_VIEW_TYPE_NOTIFICATION_NEW = 42
        /**
         * Two notification view types besides 42: the in-app new-design card (48) is driven by
         * AppNotificationListener, while Genius Deals (59) shares
         * onClickInAppVoucherNotificationFn with the voucher notification at 42.
         */
        internal const val ITEM_VIEW_TYPE_NOTIFICATION_NEW_DESIGN = 48
        internal const val ITEM_VIEW_TYPE_NOTIFICATION_GENIUS_DEALS = 59

        /**
         * The installments ("slice it") notification row receives only
         * onClickSliceItNotificationFn, which may be null.
         */
        internal const val ITEM_VIEW_TYPE_SLICE_IT_NOTIFICATION = 43

        // new
        internal const val ITEM_VIEW_TYPE_BRAND = 300
        /**
         * 300, 303 and 304 are the brand, rating and price card rows. They share the brand logo,
         * reviews and vendor callbacks with the older info snippet and rating rows.
         */
        internal const val ITEM_VIEW_TYPE_RATING_TOP = 303
        internal const val ITEM_VIEW_TYPE_PRICE_CARD = 304

        //genius Upcell
        internal const val ITEM_VIEW_TYPE_GENIUS_UPCELL = 305

        //delivery estimation title
        internal const val ITEM_VIEW_TYPE_DELIVERY_ESTIMATION_HEADER = 306

        // Title & Brand
        internal const val ITEM_VIEW_TYPE_TITLE_BRAND = 307

        // Collapsed Specifications
        internal const val ITEM_VIEW_TYPE_COLLAPSED_SPECIFICATIONS = 308

        /**
         * 309 to 316 continue the 300 range, one value per section, in the order they are
         * declared. Each one is still bound to exactly one delegate in init.
         */
        internal const val ITEM_VIEW_TYPE_WALLET = 309
        internal const val ITEM_VIEW_TYPE_KYC_WIDGET = 310
        internal const val ITEM_VIEW_TYPE_GSPR = 311
        internal const val ITEM_VIEW_TYPE_MULTIPLE_VOUCHERS = 312
        internal const val ITEM_VIEW_TYPE_ACCESSORIES = 313
        internal const val ITEM_VIEW_TYPE_FIT_FINDER = 314
        internal const val ITEM_VIEW_TYPE_AVAILABILITY_INCENTIVE = 315
        internal const val ITEM_VIEW_TYPE_GENIUS_BENEFITS = 316

        /**
         * 52 maps to the fastest/cheapest offers delegate, which reads the mutable property
         * declared above rather than the constructor parameter directly.
         */
        internal const val ITEM_VIEW_TYPE_FASTEST_CHEAPEST_OFFERS = 52
    }

    // Runs once per adapter and wires every delegate before any item exists. Most constructor
    // parameters are not stored as properties, so after this block the delegates hold the only
    // references to them. The exceptions are onSizeGuideClick and fastestCheapestOffersListener.
    init {
        // For each position, the manager asks the registered delegates in ascending view type
        // order and uses the first one whose isForViewType accepts the item. If two delegates
        // could both claim a class, the lower number wins. Some registrations below wrap a
        // callback in a lambda, such as { it?.let(onVendorClickFn) }, so that a delegate passing a
        // nullable value never calls the non-null callback with null.
        delegatesManager.apply {
            // Gallery
            addDelegate(ITEM_VIEW_TYPE_GALLERY, ProductDetailsGalleryAdapterDelegate(
                listener = galleryListener, onImageScroll = onImageScroll,
                onPreviewPdfClickFn = onPreviewPdfClickFn,
                onBannerSelectedFn = onBannerSelectedFn, onBannerImpressionFn = onBannerImpressionFn
            ))
            // Shares galleryListener, onImageScroll and onPreviewPdfClickFn with the standard
            // gallery at view type 0, so scroll and PDF events from both galleries arrive at the
            // same handlers. Only this variant gets on360ClickFn, onCampaignTimerClickFn and
            // onImageGalleryScrollFn.
            addDelegate(
                ITEM_VIEW_TYPE_FASHION_GALLERY, ProductDetailsFashionGalleryAdapterDelegate(
                    listener = galleryListener,
                    on360ClickFn = on360ClickFn,
                    onImageScroll = onImageScroll,
                    onPreviewPdfClickFn = onPreviewPdfClickFn,
                    onCampaignTimerClickFn = onCampaignTimerClickFn,
                    onImageGalleryScrollFn = onImageGalleryScrollFn
                )
            )
            // This delegate is built with no arguments, so any interaction its rows have cannot
            // reach the constructor callbacks.
            addDelegate(ITEM_VIEW_TYPE_CAMPAIGN_BANNER, ProductDetailsCampaignBannerAdapterDelegate())

            // Buttons (favorite,share,compare)
            addDelegate(
                ITEM_VIEW_TYPE_BUTTONS, ProductDetailsButtonsAdapterDelegate(
                    onClickFavoriteFn = onClickFavoriteFn,
                    onClickShareFn = onClickShareFn,
                    onClickCompareFn = onClickCompareFn
                )
            )

            // Vendor and Brand logo
            addDelegate(
                ITEM_VIEW_TYPE_INFO_SNIPPET, ProductDetailsInfoSnippetAdapterDelegate(
                    onVendorClickFn = onVendorClickFn,
                    onBrandLogoClickFn = onBrandLogoClickFn,
                    onBrandReady = onBrandReady,
                    onPriceInfoIconClickFn = onPriceInfoIconClickFn,
                    onSafeBuyClickFn = onSafeBuyClickFn
                )
            )

            // Name
            addDelegate(
                ITEM_VIEW_TYPE_FASHION_NAME, ProductDetailsFashionNameAdapterDelegate(
                    onBrandLogoClickFn = { it?.let(onBrandLogoClickFn) }
                )
            )

            // Rating and Reviews, availability, sold by
            addDelegate(
                ITEM_VIEW_TYPE_VENDOR_AND_RATING,
                ProductDetailsAvailabilityAndRatingAdapterDelegate(onReviewsListener = onReviewsListener)
            )

            // Banner
            addDelegate(
                ITEM_VIEW_TYPE_FASHION_BANNER, ProductDetailsFashionBannerAdapterDelegate(
                    onBannerSelectedFn = onBannerSelectedFn,
                    onBannerImpressionFn = onBannerImpressionFn
                )
            )

            // Price
            addDelegate(
                ITEM_VIEW_TYPE_FASHION_PRICE, ProductDetailsFashionPriceAdapterDelegate(
                    onPriceInfoIconClickFn = onPriceInfoIconClickFn
                )
            )

            // Vendor and availability
            addDelegate(
                ITEM_VIEW_TYPE_FASHION_VENDOR_AND_AVAILABILITY,
                ProductDetailsFashionVendorAndAvailabilityAdapterDelegate(
                    onVendorClickFn = { it?.let(onVendorClickFn) }, onSafeBuyClickFn = onSafeBuyClickFn
                )
            )

            // Description
            addDelegate(
                ITEM_VIEW_TYPE_DESCRIPTION_SNIPPET,
                ProductDetailsDescriptionSnippetAdapterDelegate(onDescriptionListener = onDescriptionListener)
            )

            // Specification list
            addDelegate(
                ITEM_VIEW_TYPE_CHARACTERISTICS_SNIPPET,
                ProductDetailsCharacteristicsSnippetAdapterDelegate(onCharacteristicsListener = onCharacteristicsListener)
            )

            // Buy back (Evaluate widget)
            addDelegate(
                ITEM_VIEW_TYPE_BUYBACK_FLIP,
                ProductDetailsBuyBackFlipAdapterDelegate(listener = onBuyBackFlipListener)
            )
            // The redesigned buyback uses onBuyBackListener, while the flip widget registered just
            // above uses onBuyBackFlipListener. A change to one of these handlers does not affect
            // the other row.
            addDelegate(
                ITEM_VIEW_TYPE_REDESIGN_BUYBACK,
                ProductDetailsBuyBackRedesignAdapterDelegate(listener = onBuyBackListener)
            )
            // Reviews
            addDelegate(
                ITEM_VIEW_TYPE_REVIEWS_DISTRIBUTION,
                ProductDetailsReviewsDistributionAdapterDelegate(onReviewsListener = onReviewsListener)
            )

            // Benefits
            addDelegate(ITEM_VIEW_TYPE_BENEFITS, ProductDetailsBenefitsAdapterDelegate())

            // Buy separately
            addDelegate(
                ITEM_VIEW_TYPE_BUY_SEPARATELY,
                ProductDetailsBuySeparatelyAdapterDelegate(listener = buySeparatelyListener)
            )

            // Tabs
            addDelegate(
                ITEM_VIEW_TYPE_SECTION_TABS,
                ProductDetailsSectionTabsAdapterDelegate(sectionTabsDelegate = sectionTabsDelegate)
            )

            // Availability incentive
            addDelegate(ITEM_VIEW_TYPE_AVAILABILITY_INCENTIVE, ProductDetailsAvailabilityIncentiveAdapterDelegate())

            // Promo loyalty card
            addDelegate(ITEM_VIEW_TYPE_PROMO_LOYALTY,
                ProductDetailsPromoLoyaltyAdapterDelegate(onPromoClickFn = onPromoAndCampaignClickFn)
            )

            // Metro bundles
            addDelegate(ITEM_VIEW_TYPE_METRO_BUNDLES,
                ProductDetailsMetroBundlesAdapterDelegate(
                    onMetroBundlesClickFn = onMetroBundlesClickFn,
                    onMetroVendorClickFn = onMetroVendorClickFn,
                    onMetroAddMoreClickFn = onMetroAddMoreClickFn,
                    onClickInfoBubbleFn = onPriceInfoIconClickFn
                )
            )

            // Bundles card
            addDelegate(
                ITEM_VIEW_TYPE_BUNDLES, ProductDetailsBundlesAdapterDelegate(listener = bundleListener)
            )

            // Offers
            addDelegate(
                ITEM_VIEW_TYPE_PICK_OFFERS,
                ProductDetailsPickOffersAdapterDelegate(onOfferClickFn = onOfferClickFn)
            )

            // Re-sealed offers
            addDelegate(
                ITEM_VIEW_TYPE_RESEALED_OFFER,
                ProductDetailsResealedOfferAdapterDelegate(
                    onResealedItemActionFn = onResealedItemActionFn,
                    onBuyBackCheckedChangeFn = onBuyBackCheckedChangeFn,
                    onResealedVoucherButtonClickFn = onResealedVoucherButtonClickFn
                )
            )

            // Green tax
            addDelegate(ITEM_VIEW_TYPE_GREEN_TAX, ProductDetailsGreenTaxAdapterDelegate())

            // Space
            addDelegate(ITEM_VIEW_TYPE_SPACE, ProductDetailsSpaceAdapterDelegate())

            // Delivery estimate
            addDelegate(
                ITEM_VIEW_TYPE_DELIVERY_ESTIMATE, ProductDetailsDeliveryEstimateAdapterDelegate(
                    onPickupPointClickFn = onPickupPointClickFn,
                    fastCheckoutCallbackFn = fastCheckoutCallbackFn
                )
            )

            // Other Services
            addDelegate(
                ITEM_VIEW_TYPE_SERVICES, ProductDetailsServicesAdapterDelegate(
                    onExtraServicesSelectedFn = onExtraServicesSelectedFn,
                    onExtraServicesRemovedFn = onExtraServicesRemovedFn
                )
            )

            // Recommendation compare
            addDelegate(
                ITEM_VIEW_TYPE_RECOMMENDATION_COMPARE, ProductDetailsRecCharacteristicsAdapterDelegate(
                    onViewAllCompareCharacteristics = onViewAllCompareCharacteristics,
                    recCompareListener = recCompareListener,
                    recTrackingListener = trackingListener
                )
            )

            // Accessories
            addDelegate(
                ITEM_VIEW_TYPE_ACCESSORIES,
                ProductDetailsAccessoriesAdapterDelegate(
                    productRecommendationListener = productRecommendationListener, trackingListener = trackingListener
                )
            )

            // Recommendations list
            addDelegate(
                ITEM_VIEW_TYPE_RECOMMENDATION_NEW_LIST,
                RecommendationsNewListAdapterDelegate(
                    productRecommendationListener = productRecommendationListener, trackingListener = trackingListener
                )
            )

            //notification v2
            addDelegate(
                ITEM_VIEW_TYPE_NOTIFICATION_NEW_DESIGN,
                InAppNotificationNewDesignAdapterDelegate(
                    listener = onInAppNotificationListener, page = PageName.product_details
                )
            )

            // Voucher notification
            addDelegate(
                ITEM_VIEW_TYPE_NOTIFICATION_NEW,
                ProductDetailsInAppVoucherNotificationAdapterDelegate(
                    onClickVoucherFn = onClickInAppVoucherNotificationFn
                )
            )
            // Family characteristics
            addDelegate(
                ITEM_VIEW_TYPE_FAMILY_CHARACTERISTIC, ProductDetailsFamilyCharacteristicAdapterDelegate(
                    onClickFamilyCharacteristicFn = onClickFamilyCharacteristicFn
                )
            )

            // Gift
            addDelegate(ITEM_VIEW_TYPE_GIFTS,
                ProductDetailsGiftsAdapterDelegate(
                    onGiftListener = onGiftListener, onGiftsCardListener = onGiftsCardListener
                )
            )

            // Q and A
            addDelegate(
                ITEM_VIEW_TYPE_QUESTIONS_AND_ANSWERS,
                ProductDetailsQuestionsAdapterDelegate(questionListener = onQuestionCardListener)
            )

            // out of stock
            addDelegate(ITEM_VIEW_TYPE_OUT_OF_STOCK, ProductDetailsOutOfStockAdapterDelegate())

            // ecredit
            addDelegate(
                ITEM_VIEW_TYPE_ECREDIT,
                ProductDetailsEcreditDelegate(onEcreditProductClickFn = onEcreditProductClickFn)
            )

            // campaign badges
            addDelegate(
                ITEM_VIEW_TYPE_CAMPAIGN_BADGES,
                ProductDetailsCampaignBadgesAdapterDelegate(onDeeplinkClick = onDeeplinkClick)
            )
            // onDeeplinkClick, which defaults to null, is shared by both campaign badge rows and
            // the Genius upcell, and is also called through a wrapper by the Genius benefits row.
            // With null passed, none of these rows can open a deep link.
            addDelegate(
                ITEM_VIEW_TYPE_CAMPAIGN_BADGES_BANNER,
                ProductDetailsCampaignBadgesBannerAdapterDelegate(onDeeplinkClick = onDeeplinkClick)
            )
            // configurator
            addDelegate(
                ITEM_VIEW_TYPE_CONFIGURATOR,
                ProductDetailsConfiguratorAdapterDelegate(onClickConfigFn = onClickConfigFn)
            )

            //mock
            addDelegate(
                ITEM_VIEW_TYPE_MOCK_RECOMMENDATIONS,
                MockItemAdapterDelegate(Recommendations::class.java)
            )
            // Product fashion reference
            addDelegate(ITEM_FASHION_REFERENCE, ProductFashionReferenceAdapterDelegate())

            // Manufacturer - new model
            addDelegate(
                ITEM_PRODUCT_MANUFACTURER_NEW_MODEL,
                ProductDetailsManufacturerNewModelAdapterDelegate(
                    onProductManufacturerClickFn = onProductManufacturerClickFn
                )
            )

            // Manufacturer - view predecessors models
            addDelegate(
                ITEM_PRODUCT_MANUFACTURER_PREDECESSORS,
                ProductDetailsManufacturerPredecessorsAdapterDelegate(
                    onProductManufacturerClickFn = onProductManufacturerClickFn
                )
            )

            // Associated services
            addDelegate(
                ITEM_VIEW_TYPE_ASSOCIATED_SERVICES,
                ProductDetailsAssociatedServicesAdapterDelegate(listener = associatedServicesListener)
            )

            // onClickSliceItNotificationFn defaults to null, so this row can be built without a
            // handler for its view-more action.
            addDelegate(ITEM_VIEW_TYPE_SLICE_IT_NOTIFICATION,
                ProductDetailsInstallmentsNotificationAdapterDelegate(onClickViewMoreFn = onClickSliceItNotificationFn)
            )

            // New (Title & Brand)
            addDelegate(ITEM_VIEW_TYPE_TITLE_BRAND, ProductDetailsTitleBrandAdapterDelegate(onBrandLogoClickFn))
            // The same onBrandLogoClickFn goes to the title-brand, brand and info snippet
            // delegates. The fashion name delegate receives it wrapped with a null check.
            addDelegate(ITEM_VIEW_TYPE_BRAND, ProductDetailsBrandAdapterDelegate(onBrandLogoClickFn))
            // onClickFavoriteFn, with its isAdding flag and optional source area, is shared with
            // the buttons row. Favorite actions from either row reach one handler.
            addDelegate(ITEM_VIEW_TYPE_NAME, ProductDetailsNameAdapterDelegate(onClickFavoriteFn))
            // onSafeBuyClickFn is nullable and is also passed to the info snippet and fashion
            // vendor rows, so all three safe-buy entry points behave the same.
            addDelegate(ITEM_VIEW_TYPE_SAFEBUY, ProductDetailsSafeBuyAdapterDelegate(onSafeBuyClickFn))
            // onReviewsListener drives three rows: this top rating, the availability-and-rating
            // row (5) and the reviews distribution (8).
            addDelegate(ITEM_VIEW_TYPE_RATING_TOP, ProductDetailsRatingAdapterDelegate(onReviewsListener))
            // The price card bundles handlers from several other rows. The installments tap calls
            // onEcreditProductClickFn, the same function as the ecredit row (31). Offers reuse
            // onOfferClickFn from pick offers (17), and vouchers reuse the listener of the
            // multiple vouchers row (312).
            addDelegate(
                ITEM_VIEW_TYPE_PRICE_CARD, ProductDetailsPriceCardAdapterDelegate(
                    onVendorClickFn = onVendorClickFn,
                    onPriceInfoIconClickFn = onPriceInfoIconClickFn,
                    onInstallmentsClickFn = onEcreditProductClickFn,
                    onOfferClickFn = onOfferClickFn,
                    onResealedOffersUnderPriceClickFn = onResealedOffersUnderPriceClick,
                    onVoucherClickListener = onVoucherClickListener
                )
            )

            //listing module
            addDelegate(
                ITEM_VIEW_TYPE_RECOMM_LISTING_GRID, ProductDetailsRecommListingAdapterDelegate(
                    listener = productListingListener
                )
            )

            // The header needs no callbacks. The Genius benefits registration after the upcell
            // wraps onDeeplinkClick in { onDeeplinkClick?.invoke(it) }, which turns the nullable
            // function into the non-null callback that delegate takes. When onDeeplinkClick is
            // null, its 30 days tap does nothing.
            addDelegate(
                ITEM_VIEW_TYPE_RECOMMENDATION_HEADER, ProductDetailsRecommHeaderAdapterDelegate()
            )
            // Genius upcell
            addDelegate(
                ITEM_VIEW_TYPE_GENIUS_UPCELL,
                ProductDetailsGeniusTrialUpcellDelegate(onGeniusTrialBtnClickFn = onDeeplinkClick)
            )
            // Genius benefits: its 30 days trial opens as the Genius upcell's button does
            addDelegate(ITEM_VIEW_TYPE_GENIUS_BENEFITS, ProductDetailsGeniusBenefitsDelegate(on30DaysClickFn = { onDeeplinkClick?.invoke(it) }))

            // Recommendation bundle
            addDelegate(
                ITEM_VIEW_TYPE_RECOMMENDATION_BUNDLE, ProductDetailsRecBundleAdapterDelegate(
                    onATCClick = onBundleATCFn,
                    onBundleProductClick = onBundleProductClickFn,
                    onVendorClickFn = onVendorClickFn
                )
            )

            //Fastest Cheapest Offers Card
            addDelegate(
                ITEM_VIEW_TYPE_FASTEST_CHEAPEST_OFFERS,
                ProductDetailsFastestCheapestOffersAdapterDelegate(this@AdapterProductDetailsContent.fastestCheapestOffersListener)
            )

            // Delivery estimations title
            addDelegate(
                ITEM_VIEW_TYPE_DELIVERY_ESTIMATION_HEADER,
                ProductDetailsDeliveryEstimationHeaderAdapterDelegate()
            )

            // Collapsed Specifications
            addDelegate(
                ITEM_VIEW_TYPE_COLLAPSED_SPECIFICATIONS,
                ProductDetailsCollapsedSpecificationsAdapterDelegate(onCollapsedSpecificationsClickFn = onCollapsedSpecificationsClickFn)
            )

            // Wallet
            addDelegate(
                ITEM_VIEW_TYPE_WALLET,
                ProductDetailsWalletAdapterDelegate(
                    onWalletInstallmentsClickFn = onWalletInstallmentsClickFn,
                    onBudgetWidgetClickFn = onBudgetWidgetClickFn
                )
            )

            //Size Guide
            addDelegate(
                ITEM_VIEW_TYPE_SIZE_GUIDE, ProductDetailsSizeGuideAdapterDelegate(onSizeGuideClick)
            )

            // Fit finder
            addDelegate(ITEM_VIEW_TYPE_FIT_FINDER, ProductDetailsFitFinderDelegate(onItemClickFn = onFitFinderClickFn))

            // In app notification Genius Deals
            addDelegate(
                ITEM_VIEW_TYPE_NOTIFICATION_GENIUS_DEALS,
                ProductDetailsInAppGeniusDealsNotificationAdapterDelegate(onClickVoucherFn = onClickInAppVoucherNotificationFn)
            )

            // KYC Widget
            addDelegate(
                ITEM_VIEW_TYPE_KYC_WIDGET, ProductDetailsKYCNotificationAdapterDelegate(
                    onCloseClick = onCloseKycNotificationClick,
                    onNextClick = onOpenKycNotificationClick
                )
            )

            // The GSPR delegate is created with an empty argument list, so its rows are display
            // only as far as this adapter is concerned.
            addDelegate(
                ITEM_VIEW_TYPE_GSPR, ProductDetailsGSPRAdapterDelegate(
                )

            )
            // onVoucherClickListener is shared with the price card. onVoucherVisibleCallbackFn is
            // only passed on here as onItemVisibleCallbackFn and may be null.
            addDelegate(
                ITEM_VIEW_TYPE_MULTIPLE_VOUCHERS, ProductDetailsMultipleVouchersAdapterDelegate(
                    onVoucherClickListener = onVoucherClickListener,
                    onItemVisibleCallbackFn = onVoucherVisibleCallbackFn
                )

            )
        }
        // Gives the adapter an empty mutable list as its backing items before any data arrives.
        // The item count starts at 0, and setData, the lookups and the removals can call clear,
        // indexOfFirst and removeAt without a null check.
        setItems(mutableListOf())
    }

    // Copies the given elements into the adapter's own list instead of keeping the caller's list,
    // so later changes to that list are not seen here. notifyDataSetChanged rebinds every visible
    // row with no diffing. An empty list clears the screen.
    fun setData(data: List<DisplayableProductDetailsItem>) {
        // Clearing and refilling the same list keeps the reference set in init, which the rest of
        // the adapter keeps using.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * finds the first element of specific type
     */
    fun getItemPositionForType(type: Class<*>): Int =
        items.indexOfFirst { it::class.java == type }

    // Returns the index of the first item whose SORT_ID equals sortId, or -1 when none does. If
    // two items share a SORT_ID, only the first is ever found by the id-based methods.
    private fun getItemPositionForSortId(sortId: String): Int =
        items.indexOfFirst { it.SORT_ID == sortId }

    // The match compares exact runtime classes, so a subclass of item's class is not found. For
    // example, with [Gallery, Price, Price], passing a new Price replaces index 1 and leaves index
    // 2 as it was. With notifyChanged false, the list changes but RecyclerView is not told, so the
    // caller must notify that position later for the row to redraw.
    fun <T : DisplayableProductDetailsItem> updateItemOfSameType(item: T, notifyChanged: Boolean) {
        // Since items with the same class have all the same Id we simply find the first occurrence of T
        // in the same class as param and than update the cursor position
        val position = getItemPositionForType(item::class.java)
        // position is -1 when no item of that class is in the list, and that case is handled by
        // setSafe.
        items.setSafe(position, item)
        // Only a row that was actually found is reported, so a missing class never triggers a
        // change notification.
        if (notifyChanged && position >= 0) notifyItemChanged(position)
    }

    // Looks the row up by SORT_ID instead of by class, which allows targeting one of several items
    // of the same class. The replacement does not need the same SORT_ID. If it has a different
    // one, later calls with the old sortId will no longer find the row. Unlike
    // updateItemOfSameType, this method has no notify flag and does not check the position before
    // notifying.
    fun <T : DisplayableProductDetailsItem> updateItemWithId(
        item: T,
        sortId: String
    ) {
        // -1 here means no item carries sortId.
        val position = getItemPositionForSortId(sortId)
        items.setSafe(position, item)
        notifyItemChanged(position)
    }

    // Removes only the first item of exactly this class. Other items of the same class stay, so
    // removing all of them takes repeated calls. A class that is not present yields -1, which
    // takeIf turns into a no-op. Later items shift down by one: with [A, B, C], removing B's class
    // deletes index 1 and C moves to 1, so positions saved earlier by callers are stale
    // afterwards.
    fun removeItemForType(type: Class<*>) {
        getItemPositionForType(type).takeIf { it >= 0 }?.also {
            // The list must change before notifyItemRemoved, because RecyclerView reads the new
            // item count while it animates the removal.
            items.removeAt(it)
            notifyItemRemoved(it)
        }
    }

    // Same removal as removeItemForType, but matched by SORT_ID through getItemPositionForSortId.
    // An unknown sortId leaves the list and the screen unchanged.
    fun removeItemWithId(sortId: String) {
        getItemPositionForSortId(sortId).takeIf { it >= 0 }?.also {
            items.removeAt(it)
            notifyItemRemoved(it)
        }
    }

    // position is passed to RecyclerView without any check, so it has to be current. Callers can
    // get it from getItemPositionForType just before calling. payload is Any, so a Payload
    // constant or any other object can be sent, and the bound delegate decides what to refresh.
    fun updateItemWithPayload(position: Int, payload: Any ) {
        this.notifyItemChanged(position, payload)
    }
}
