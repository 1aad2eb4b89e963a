package ro.calmero.android.cleancode.product.presentation.details.view

import android.view.View
import com.google.android.material.tabs.SectionTabsDelegate
import dagger.hilt.android.AndroidEntryPoint
import pub.devrel.easypermissions.EasyPermissions
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.inappnotification.v2.AppNotificationListener
import ro.calmero.android.cleancode.kyc.data.KycDialogModel
import ro.calmero.android.cleancode.product.data.model.MetroModel
import ro.calmero.android.cleancode.product.domain.model.NotificationTypeProductDetails
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemPickOffers
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemResealedOffer
import ro.calmero.android.cleancode.product.domain.model.ProductGalleryImage
import ro.calmero.android.cleancode.product.presentation.details.ContractProductDetails
import ro.calmero.android.cleancode.product.presentation.details._buyback.presentation.ViewProductBuyBackFlip
import ro.calmero.android.cleancode.product.presentation.details._gallery.ProductDetailsGalleryImageVH
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGiftItem
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGifts
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.domain.model.ProductManufacturerType
import ro.calmero.android.cleancode.product.presentation.details._other_offers.presentation.FastestCheapestOffersListener
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleProductItem
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.component.ViewProductReviewsCard
import ro.calmero.android.cleancode.product.presentation.details._size_guide.domain.SizeGuideModel
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.AdapterProductDetailsContent
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.PickOffersState
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsAssociatedServicesVH
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ResealedItemState
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBundleDisplay
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuySeparately
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuybackNew
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCharacteristics
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductDescription
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductQuestions
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.recommendations_v2.presentation.compare.ArgsRecommendationsCompare
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare.RecommendationCompareListener
import ro.calmero.android.cleancode.vendor.presentation.model.TrackWalletLink
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

/**
 * Hilt injects this fragment through the generated Hilt_FragmentProductDetails base class, so the
 * class must keep extending that base for injection to happen.
 */
@AndroidEntryPoint
class FragmentProductDetails : Hilt_FragmentProductDetails(), ContractProductDetails.View,
    EasyPermissions.PermissionCallbacks {

    /**
     * Assigned only in initViewHelpers. Any access before that call throws
     * UninitializedPropertyAccessException. It is public, so other code can also reach the
     * adapter, but only after this fragment has initialised it.
     */
    lateinit var contentAdapter: AdapterProductDetailsContent
    /**
     * Created with the fixed source label "recommendations" and a null last argument. The same
     * instance is passed to the adapter as recTrackingListener.
     */
    private lateinit var recTrackingListener: DefaultRecTrackingImpl
    /**
     * From here down, each property is a handler that is passed unchanged into the content
     * adapter. Changing a function type here also changes what the matching adapter parameter must
     * accept.
     */
    private val sectionTabsDelegate: SectionTabsDelegate
    private val fastestCheapestListener: FastestCheapestOffersListener
    private val onVoucherVisibleCallbackFn: (Int) -> Unit
    private val onSizeGuIdeClick: (SizeGuideModel) -> Unit
    private val onCloseKycNotificationFn: () -> Unit
    private val onOpenKfcNotificationFn: (KycDialogModel) -> Unit
    private val onViewAllCompareCharacteristics: (ArgsRecommendationsCompare) -> Unit
    private val recCompareListener: RecommendationCompareListener
    private val onProductManufacturerClickFn: (String, ProductManufacturerType) -> Unit
    private val onPriceInfoIconClickFn: (String) -> Unit
    private val onCampaignTimerClickFn: (String) -> Unit
    private val fastCheckoutCallbackFn: (String) -> Unit
    private val onSafeBuyClickFn: () -> Unit
    private val onBannerSelectedFn: (Banner, String) -> Unit
    private val onBannerImpressionFn: (Banner, String) -> Unit
    private val associatedServicesListener: ProductDetailsAssociatedServicesVH.AssociatedServicesListener
    private val onBrandReady: (View, String) -> Unit
    private val galleryImageListener: ProductDetailsGalleryImageVH.GalleryImageListener
    /**
     * The arguments are the favorite state, a second flag and the source area. When the call comes
     * through the adapter, the second flag is always false.
     */
    private val onClickFavoriteFn: (Boolean, Boolean, RefererProd.SourceArea) -> Unit
    private val onClickShareFn: () -> Unit
    private val onClickCompareFn: () -> Unit
    private val onPreviewPdfClickFn: (String, String) -> Unit
    private val descriptionSnippetListener: ViewProductDescription.OnDescriptionListener
    private val onCharacteristicsSnippetListener: ViewProductCharacteristics.OnCharacteristicsListener
    private val onCollapsedSpecificationsClickFn: () -> Unit
    private val onReviewsListener: ViewProductReviewsCard.OnReviewsListener
    private val questionsListener: ViewProductQuestions.QuestionsCardListener
    private val onVendorClickFn: (Vendor) -> Unit
    private val onBrandLogoClickFn: (String) -> Unit
    private val onClickFamilyCharacteristicFn: (CharacteristicProduct) -> Unit
    private val onOfferClickFn: (ProductDetailsItemPickOffers, PickOffersState) -> Unit
    /**
     * Receives the offer, an Int and the item state. The Int's meaning comes from the
     * resealed-offer row that calls it.
     */
    private val onResealedItemActionFn: (ProductDetailsItemResealedOffer, Int, ResealedItemState) -> Unit
    private val onResealedOffersUnderPriceClick: (Product) -> Unit
    private val onMetroBundlesClickFn: (String, Int) -> Unit
    private val onMetroVendorClickFn: (Vendor) -> Unit
    private val onMetroAddMoreClickFn: (MetroModel) -> Unit
    /**
     * The selected and removed handlers take the same arguments (group, Int), so wiring one in
     * place of the other still compiles. Keep the two adapter arguments matched to the right
     * handlers.
     */
    private val onExtraServicesSelectedFn: (ServiceItemsGroup, Int) -> Unit
    /**
     * This is the counterpart of onExtraServicesSelectedFn and is passed to the adapter as
     * onExtraServicesRemovedFn.
     */
    private val onExtraServicesRemovedFn: (ServiceItemsGroup, Int) -> Unit
    private val onPromoAndCampaignClickFn: (String) -> Unit
    private val onGiftListener: ViewProductGiftItem.OnGiftListener
    private val onGiftsCardListener: ViewProductGifts.OnGiftsCardListener
    private val inAppNotificationListener: AppNotificationListener
    private val onClickInAppVoucherNotificationFn: (InAppNotificationItem, NotificationTypeProductDetails) -> Unit
    private val onClickSliceItNotificationFn: (InAppNotificationItem) -> Unit
    private val onGeniusTrialBtnClickFn: (String) -> Unit
    private val onBundleATCFn: (RecBundleProductItem) -> Unit
    private val onBundleProductClickFn: (RecBundleProductItem, String, String) -> Unit
    private val productListingListener: ProductListingVH.ProductListingListener
    private val buySeparatelyListener: ViewProductBuySeparately.BuySeparatelyListener
    private val bundleListener: ViewProductBundleDisplay.BundleDisplayListener
    private val onBuyBackFlipListener: ViewProductBuyBackFlip.OnEvaluateListener
    private val onBuyBackListener: ViewProductBuybackNew.OnBuyBackListener
    private val onBudgetWidgetClickFn: (TrackWalletLink) -> Unit
    private val on360CLickFn: (String) -> Unit
    private val onImageGalleryScrollFn: (ProductGalleryImage) -> Unit
    /**
     * Takes two Int values from the image scroller. Their order must match the order the adapter's
     * onImageScrollFn uses, because swapping them still compiles.
     */
    private val onImageScrollFn: (Int, Int) -> Unit
    private val onEcreditProductClickFn: () -> Unit
    private val onWalletInstallmentsClickFn: (String, String) -> Unit
    private val onClickConfigFn: (String, String) -> Unit
    /**
     * Receives a single Boolean from the pickup-point row. The adapter passes it through
     * unchanged.
     */
    private val onPickupPointClickFn: (Boolean) -> Unit

    /**
     * Creates the view helpers: first the recommendation tracking listener, then the content
     * adapter that depends on it.
     */
    override fun initViewHelpers() {
        // The base-class helpers are set up first, so anything they prepare is ready before the
        // tracking listener and the adapter are created.
        super.initViewHelpers()
        // The tracking listener has to exist before the adapter is built on the next step, because
        // the adapter takes it as a constructor argument. It is lateinit, so if the block given to
        // runWithContext does not run, reading recTrackingListener below throws
        // UninitializedPropertyAccessException instead of passing null.
        runWithContext { recTrackingListener = DefaultRecTrackingImpl(it, "recommendations", null) }
        // Built once per initViewHelpers call. Every callback and listener is handed over as the
        // same reference, so rows in the adapter call straight back into this fragment's handlers.
        // The one exception is the favorite callback: the adapter reports two values, and the
        // wrapper always passes false as the middle Boolean of onClickFavoriteFn. Callers that
        // need true there must call onClickFavoriteFn directly, not through the adapter.
        contentAdapter = AdapterProductDetailsContent(
            sectionTabsDelegate = sectionTabsDelegate,
            productImageDelegate = galleryImageListener,
            onFavoriteClicked = { isFav, srcArea -> onClickFavoriteFn(isFav, false, srcArea) },
            onShareClicked = onClickShareFn,
            descriptionListener = descriptionSnippetListener,
            characteristicsListener = onCharacteristicsSnippetListener,
            reviewsListener = onReviewsListener,
            onVendorClickFn = onVendorClickFn,
            onBrandLogoClickFn = onBrandLogoClickFn,
            onClickFamilyCharacteristicFn = onClickFamilyCharacteristicFn,
            onClickOfferFn = onOfferClickFn,
            onResealedOffersUnderPriceClick = onResealedOffersUnderPriceClick,
            onResealedItemActionFn = onResealedItemActionFn,
            onClickCompareFn = onClickCompareFn,
            onMetroBundleClick = onMetroBundlesClickFn,
            onMetroVendorClick = onMetroVendorClickFn,
            onMetroAddMoreClickFn = onMetroAddMoreClickFn,
            onExtraServicesSelectedFn = onExtraServicesSelectedFn,
            onExtraServicesRemovedFn = onExtraServicesRemovedFn,
            onGiftClicked = onGiftListener,
            onGiftsCardListener = onGiftsCardListener,
            buySeparatelyListener = buySeparatelyListener,
            inAppNotificationListener = inAppNotificationListener,
            onClickInAppVoucherNotification = onClickInAppVoucherNotificationFn,
            questionsListener = questionsListener,
            onPromoAndCampaignClickFn = onPromoAndCampaignClickFn,
            bundleListener = bundleListener,
            onBuyBackListener = onBuyBackListener,
            on360CLickFn = on360CLickFn,
            onEcreditProductClickFn = onEcreditProductClickFn,
            onWalletInstallmentsClickFn = onWalletInstallmentsClickFn,
            onImageScrollFn = onImageScrollFn,
            onImageGalleryScrollFn = onImageGalleryScrollFn,
            onPickupPointClickFn = onPickupPointClickFn,
            productRecommendationListener = productRecommendationsListener,
            recTrackingListener = recTrackingListener,
            onPreviewPdfClickFn = onPreviewPdfClickFn,
            onClickConfigFn = onClickConfigFn,
            onBannerSelectedFn = onBannerSelectedFn,
            onBannerImpressionFn = onBannerImpressionFn,
            onProductManufacturerClickFn = onProductManufacturerClickFn,
            associatedServicesListener = associatedServicesListener,
            onBrandReady = onBrandReady,
            onSafeBuyClickFn = onSafeBuyClickFn,
            onPriceInfoIconClickFn = onPriceInfoIconClickFn,
            onClickSliceItNotificationFn = onClickSliceItNotificationFn,
            productListingListener = productListingListener,
            onGeniusTrialBtnClickFn = onGeniusTrialBtnClickFn,
            onViewAllCompareCharacteristics = onViewAllCompareCharacteristics,
            compareListener = recCompareListener,
            onBundleATCFn = onBundleATCFn,
            onBundleProductClickFn = onBundleProductClickFn,
            onCampaignTimerClickFn = onCampaignTimerClickFn,
            fastestCheapestListener = fastestCheapestListener,
            fastCheckoutCallbackFn = fastCheckoutCallbackFn,
            onBuyBackFlipListener = onBuyBackFlipListener,
            onBudgetWidgetClickFn = onBudgetWidgetClickFn,
            onCollapsedSpecificationsClickFn = onCollapsedSpecificationsClickFn,
            onSizeGuIdeClick = onSizeGuIdeClick,
            onCloseKycNotificationFn = onCloseKycNotificationFn,
            onOpenKfcNotificationFn = onOpenKfcNotificationFn,
            onBuyBackCheckedChangeFn = onBuyBackCheckedChangeFn,
            onResealedVoucherButtonClickFn = onResealedVoucherButtonClickFn,
            onVoucherClickListener = onVoucherClickListener,
            onVoucherVisibleCallbackFn = onVoucherVisibleCallbackFn,
        )
    }

}
