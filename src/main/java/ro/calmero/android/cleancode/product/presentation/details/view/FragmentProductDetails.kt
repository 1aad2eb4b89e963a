package ro.calmero.android.cleancode.product.presentation.details.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.SectionTabsDelegate
import com.google.android.material.tabs.ViewProductSectionTabs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.kyc.data.KycDialogModel
import ro.calmero.android.cleancode.product.data.model.MetroModel
import ro.calmero.android.cleancode.product.domain.model.NotificationTypeProductDetails
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemPickOffers
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemResealedOffer
import ro.calmero.android.cleancode.product.domain.model.ProductGalleryImage
import ro.calmero.android.cleancode.product.domain.model.listing.ResealedOfferVoucherModel
import ro.calmero.android.cleancode.product.domain.usecase.CheckNotificationDialogPDTask
import ro.calmero.android.cleancode.product.presentation.details.ContractProductDetails
import ro.calmero.android.cleancode.product.presentation.details._brand.BrandPopup
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.domain.model.ProductManufacturerType
import ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model.RecBundleProductItem
import ro.calmero.android.cleancode.product.presentation.details._size_guide.domain.SizeGuideModel
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.AdapterProductDetailsContent
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.PickOffersState
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ResealedItemState
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductActiveViewers
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCompare
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductStickyWallet
import ro.calmero.android.cleancode.recommendations_v2.presentation.compare.ArgsRecommendationsCompare
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl
import ro.calmero.android.cleancode.vendor.presentation.model.TrackWalletLink
import ro.calmero.android.controllers.PermissionController
import ro.calmero.android.data_sdk.emagservice.EmagServiceGatewayApi
import ro.calmero.android.data_sdk.order.OrderGatewayApi
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.product.characteristic.CharacteristicProduct
import ro.calmero.android.utils.objects.tracking.constants.ScreenName
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

@AndroidEntryPoint
class FragmentProductDetails :
    Hilt_FragmentProductDetails(),
    ContractProductDetails.View,
    EasyPermissions.PermissionCallbacks {
    /**
     * Every lateinit field below throws UninitializedPropertyAccessException if read before it is
     * assigned, so a callback must not fire before its field has been set.
     */
    private lateinit var presenter: ContractProductDetails.Presenter
    private lateinit var loadingLayout: View
    private lateinit var rvProductDetailsContent: RecyclerView
    private lateinit var cvAtc: CardView
    private lateinit var atcAnimationView: LottieAnimationView
    private lateinit var btnAddToCart: LottieAnimationView
    private lateinit var tvAtc: AppCompatTextView
    private lateinit var viewCompare: ViewProductCompare
    private lateinit var llProductActiveViewers: ViewProductActiveViewers
    /**
     * Holds the wallet offer id as a lateinit String, so reading it before a wallet offer arrives
     * throws instead of giving an empty value.
     */
    private lateinit var itemWalletOfferId: String
    private lateinit var clStickyWalletInstallments: ViewProductStickyWallet
    private lateinit var customSectionTabs: ViewProductSectionTabs
    private lateinit var currentImageDisplayUrl: String

    /**
     * Bundle and Parcelable state kept here are lateinit; code that restores from them must first
     * check that they were assigned.
     */
    private lateinit var reenterState: Bundle
    private lateinit var layoutState: Parcelable
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Starts false, so scroll updates are ignored until something sets this to true.
     */
    private var allowScrollUpdates = false
    /**
     * Tab visibility and positions start at false and 0; position 0 is also the adapter's first
     * row, so a check against 0 cannot tell an unset position from the first item.
     */
    private var isSectionTabsVisible = false
    private var sectionTabsPosition = 0
    private var budgetWalletViewPosition = 0
    private lateinit var sectionTabsDelegate: SectionTabsDelegate
    /**
     * The handler and runnable are stored as a pair so the same runnable can later be removed from
     * this handler.
     */
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable
    /**
     * Created lazily on first access, so it is built with this fragment only when a permission is
     * first needed.
     */
    private val emagPermission: EmagPermission by lazy { EmagPermission(this) }
    private lateinit var permissionController: PermissionController
    /**
     * Starts false; the brand popup is meant to be shown only after this turns true.
     */
    private var iBrandPopupReadyToShow: Boolean = false
    private lateinit var brandPopup: BrandPopup

    /**
     * Declared as var so the screen name used for tracking can be changed at runtime from its
     * ProductDetails default.
     */
    override var screenName: ScreenName = ScreenName.ProductDetails

    private lateinit var onBrandReady: (View, String) -> Unit
    private lateinit var exitElementCallback: ExitElementCallback
    private lateinit var onActiveViewersScrollListener: OnActiveViewersScrollListener
    private lateinit var fastestCheapestListener: FastestCheapestListener
    private lateinit var onVoucherVisibleCallbackFn: (position: Int) -> Unit
    private lateinit var onSizeGuIdeClick: (SizeGuideModel) -> Unit
    private lateinit var onCloseKycNotificationFn: () -> Unit
    private lateinit var onOpenKfcNotificationFn: (KycDialogModel) -> Unit
    private lateinit var onViewAllCompareCharacteristics: (ArgsRecommendationsCompare) -> Unit
    private lateinit var recCompareListener: RecCompareListener

    private lateinit var recTrackingListener: DefaultRecTrackingImpl
    private lateinit var onExtraServicesSelectedFn: (ServiceItemsGroup?, Int) -> Unit
    private lateinit var onExtraServicesRemovedFn: (ServiceItemsGroup?, Int) -> Unit
    private lateinit var onPromoAndCampaignClickFn: (String) -> Unit
    private lateinit var onGiftListener: OnGiftListener
    private lateinit var onGiftsCardListener: OnGiftsCardListener
    private lateinit var inAppNotificationListener: InAppNotificationListener

    private lateinit var onClickInAppVoucherNotificationFn: (InAppNotificationItem, NotificationTypeProductDetails) -> Unit
    private lateinit var onClickSliceItNotificationFn: (InAppNotificationItem) -> Unit
    private lateinit var onGeniusTrialBtnClickFn: (String) -> Unit

    private lateinit var errorHandler: DefaultErrorHandler

    private lateinit var onBundleATCFn: (RecBundleProductItem) -> Unit
    private lateinit var onBundleProductClickFn: (RecBundleProductItem, String, String) -> Unit

    private lateinit var onProductManufacturerClickFn: (webUrl: String, type: ProductManufacturerType) -> Unit
    private lateinit var onPriceInfoIconClickFn: (htmlUrl: String) -> Unit
    private lateinit var onCampaignTimerClickFn: (campaignPreviewHtmlUrl: String) -> Unit
    private lateinit var fastCheckoutCallbackFn: (String) -> Unit

    private lateinit var onSafeBuyClickFn: () -> Unit
    private lateinit var onBannerSelectedFn: (Banner, String) -> Unit
    private lateinit var onBannerImpressionFn: (Banner, String) -> Unit
    private lateinit var onScrollListener: RecyclerView.OnScrollListener
    private lateinit var onClickFavoriteFn: (Boolean, Boolean, RefererProd.SourceArea) -> Unit
    private lateinit var onClickShareFn: () -> Unit
    private lateinit var onClickCompareFn: () -> Unit
    private lateinit var onPreviewPdfClickFn: (String, String) -> Unit
    private lateinit var descriptionSnippetListener: DescriptionSnippetListener
    private lateinit var onCharacteristicsSnippetListener: OnCharacteristicsSnippetListener
    private lateinit var onCollapsedSpecificationsClickFn: () -> Unit
    private lateinit var onReviewsListener: OnReviewsListener
    private lateinit var questionsListener: QuestionsListener
    private lateinit var onVendorClickFn: (Vendor) -> Unit
    private lateinit var onBrandLogoClickFn: (String) -> Unit
    private lateinit var onClickFamilyCharacteristicFn: (CharacteristicProduct) -> Unit
    private lateinit var onOfferClickFn: (ProductDetailsItemPickOffers, PickOffersState) -> Unit
    private lateinit var onResealedItemActionFn: (ProductDetailsItemResealedOffer, Int, ResealedItemState) -> Unit
    private lateinit var onResealedOffersUnderPriceClick: (Product) -> Unit
    private lateinit var onMetroBundlesClickFn: (String, Int) -> Unit
    private lateinit var onMetroVendorClickFn: (Vendor) -> Unit
    private lateinit var onMetroAddMoreClickFn: (MetroModel) -> Unit
    /**
     * Starts false; a tracking flag that, once set, keeps multi-item voucher tracking from being
     * sent again.
     */
    private var voucherMultipleItemsTracked = false

    /**
     * Resolved through navArgs(), which reads the fragment arguments on first access; reading it
     * when the arguments lack the required keys throws.
     */
    private val safeArgs: FragmentProductDetailsArgs by navArgs()
    /**
     * Lazy because requireContext() throws until the fragment is attached; the first access must
     * happen after attach.
     */
    private val itemDecorator: RecyclerView.ItemDecoration by lazy {
        DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
    }

    private lateinit var productListingListener: ProductListingListener
    private lateinit var buySeparatelyListener: BuySeparatelyListener
    private lateinit var onCompareViewListener: OnCompareViewListener
    private lateinit var bundleListener: BundleListener
    private lateinit var onBuyBackFlipListener: OnBuyBackFlipListener
    private lateinit var onBuyBackListener: OnBuyBackListener
    private lateinit var onBudgetWidgetClickFn: (TrackWalletLink) -> Unit
    private lateinit var on360CLickFn: (String) -> Unit
    private lateinit var onImageGalleryScrollFn: (ProductGalleryImage) -> Unit
    private lateinit var onImageScrollFn: (Int, Int) -> Unit

    /**
     * Injected by Hilt and set before onCreate returns, not in the constructor.
     */
    @Inject
    lateinit var orderGatewayApi: OrderGatewayApi

    @Inject
    lateinit var emagServiceGatewayApi: EmagServiceGatewayApi

    @Inject
    lateinit var checkForNotificationSettingsTaskPD: CheckNotificationDialogPDTask

    private lateinit var onEcreditProductClickFn: () -> Unit
    private lateinit var onWalletInstallmentsClickFn: (galleryImageUrl: String, itemId: String) -> Unit
    private lateinit var onClickConfigFn: (itemId: String, soId: String) -> Unit
    private lateinit var onPickupPointClickFn: (isChecked: Boolean) -> Unit
    private lateinit var onBuyBackCheckedChangeFn: (ProductDetailsItemResealedOffer, Boolean) -> Unit
    private lateinit var onResealedVoucherButtonClickFn: (voucher: ResealedOfferVoucherModel) -> Unit
    private lateinit var onVoucherClickListener: OnVoucherClickListener
    private lateinit var productRecommendationsListener: ProductRecommendationsListener
    private lateinit var onActivityReenterListener: OnActivityReenterListener
    private lateinit var onErrorFragmentAddedListener: OnErrorFragmentAddedListener

    /**
     * Starts false; marks whether the error fragment has already been added, so it is not added
     * twice.
     */
    private var isErrorFragmentAdded: Boolean = false

    /**
     * An ActivityResultLauncher has to be registered before the fragment reaches STARTED, or the
     * register call throws.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Public lateinit, unlike the other fields; outside code that reads it before assignment gets
     * an exception.
     */
    lateinit var contentAdapter: AdapterProductDetailsContent
    private lateinit var galleryImageListener: GalleryImageListener
    private lateinit var associatedServicesListener: AssociatedServicesListener

    companion object {
        /**
         * Bundle keys for the starting and current positions; both sides of the exchange must use
         * these same strings.
         */
        const val KEY_STARTING_POS = "KEY_STARTING_POS"
        const val KEY_CURRENT_POS = "KEY_CURRENT_POS"

        /**
         * How close to the end the list must get, in items, before recommendations are preloaded;
         * with 2, scrolling to the second-to-last item starts the load.
         */
        private const val recPreloadThreshold = 2
        /**
         * Fragment tag used to find the delivery estimation fragment again; changing it loses any
         * instance already added under the old tag.
         */
        private const val tagDeliveryEstimation = "TAG_delivery_estimation"
        private const val safeBuyInfoLink = "https://www.shop.example/lps/safebuy"

        /**
         * Request codes must be different so each result reaches the right handler; these run from
         * 100 to 104, one per flow.
         */
        private const val requestCodeLogin = 100
        private const val requestCodeExtraServices = 101
        private const val requestCodeSelectGift = 102
        private const val requestCodeLocationPermission = 103
        private const val requestCodeLocationActivation = 104
    }
}
