/*
 * Drives the regular cart screen. It loads the cart from the repository and flattens it into one
 * list of displayable rows: notifications, vendor headers and lines, wallet or KYC widgets,
 * vouchers, loyalty, donation, genius upsell, the total and recommendation placeholders. The list
 * is published through LiveData that the screen observes. Most user actions (quantities, services,
 * vouchers, loyalty points, buyback) call the repository or an Rx task and, on success, call
 * getCart, so the list is rebuilt from server data. Smaller changes patch _cartData in place or
 * post range payload events, using shared state such as cachedCartData, cartRecParams, favsPnks,
 * cartDeliveryEstimate and the genius fields. Construction registers the Rx tasks and calls
 * start(), which applies a genius campaign when the args carry one and then loads the user and the
 * cart; a file-level collector reloads the cart once a pending genius subscription turns active.
 */
package ro.calmero.android.cleancode.cart_new

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import ro.calmero.android.cleancode.genius.data.response.GeniusSubcriptionStatusResponse
import ro.calmero.android.cleancode.genius.data.response.isActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.di.provideAddRemoveProductsToFavorites
import ro.calmero.android.cleancode._common.di.provideAdultConsentManagerImpl
import ro.calmero.android.cleancode._common.di.provideApplyGeniusCampaignTask
import ro.calmero.android.cleancode._common.di.provideGetAllFavoritesPnks
import ro.calmero.android.cleancode._common.di.provideGetDynamicUrlRecommendationsTask
import ro.calmero.android.cleancode._common.di.provideGetGeniusSubscriptionUseCase
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.di.provideIsProductFavoriteTask
import ro.calmero.android.cleancode._common.di.provideKycNotificationDismissManager
import ro.calmero.android.cleancode._common.di.providePushStatsTask
import ro.calmero.android.cleancode._common.di.provideNewCartRepository
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.containsIgnoreCase
import ro.calmero.android.cleancode._common.network.response.ApiNotification
import ro.calmero.android.cleancode._common.network.response.ApiNotificationType
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.adult_consent.AdultConsentManagerImpl
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart.data.model.GeniusUpsellFastCheckout
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableCartTotal
import ro.calmero.android.cleancode.cart.presentation.view.FragmentCartContainer
import ro.calmero.android.cleancode.cart_new.components.genius_slider.GeniusOrderValueDomain
import ro.calmero.android.cleancode.cart_new.data.CartNewRepository
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.cart_new.utils.NextCartDestination
import ro.calmero.android.cleancode.cart_new.utils.ProductCartConfig
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetAllFavoriteProductPnksTask
import ro.calmero.android.cleancode.favorites.domain.usecase.IsProductFavoriteTask
import ro.calmero.android.cleancode.genius.domain.GetGeniusSubscriptionStatusUseCase
import ro.calmero.android.cleancode.home.data.model.HomeRemoteConfigItem
import ro.calmero.android.cleancode.home.data.model.response.GetHomeLayoutResponse
import ro.calmero.android.cleancode.kyc.data.KycNotificationModel
import ro.calmero.android.cleancode.kyc.utils.KycDismissManager
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.EvaluationLink
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model.BuyBackEvaluation
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.util.getImageSizesForRecommendations
import ro.calmero.android.cleancode.product.util.ListingUpdateEvent
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.cleancode.tracking.domain.usecase.PushStatsTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.SSLWebViewSeenTask
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.EmagPayInformationArea
import ro.calmero.android.cleancode.vendor.presentation.model.WalletWidgetInfo
import ro.calmero.android.data_sdk.order.OrderGatewayApi
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.holders.EmptyMessage
import ro.calmero.android.holders.User
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import kotlin.Pair
import kotlin.Unit
import kotlin.collections.emptyList
import kotlin.lazy
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ro.calmero.android.cleancode.cart.domain.usecase.ApplyGeniusCampaignTask
import ro.calmero.android.cleancode.cart_new.domain.DisplayableVendorLine
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetFastDeliveryEstimationTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetFavLocalityTask
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.BuyBackRepo
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.usecase.GetBuyBackEvaluationTask
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetDynamicUrlRecommendationsTask
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.GetEmagPayInformationTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherSeriesTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.HasValidVouchersTask
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.utils.cross_components_observers.CrossComponentsObserverDIHelper
import ro.calmero.android.utils.cross_components_observers.badges.BottomNavBadgePayload
import ro.calmero.android.utils.objects.tracking.trackingData.AdditionalTrackingParams
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.network.response.ApiNotifications
import ro.calmero.android.cleancode._common.network.response.getForKeys
import ro.calmero.android.cleancode._common.network.response.getForTypes
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVendorCartFooter
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVendorCartHeader
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableWalletReasonsCartData
import ro.calmero.android.cleancode.cart.presentation.model.EmptyStateHeaderData
import ro.calmero.android.cleancode.cart.presentation.model.GeniusUpsellFastCheckoutItem
import ro.calmero.android.cleancode.cart.presentation.model.GeniusUpsellPaidItem
import ro.calmero.android.cleancode.cart_new.components.free_delivery_progress.FreeDeliveryDataModel
import ro.calmero.android.cleancode.cart_new.domain.CartRecommendationHeader
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartDonation
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartLoyaltyPoints
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartMarketplaceNotification
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartVouchersV2
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayableWalletBudgetItem
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.data_sdk.order.voucher.domain.isCoinsVoucher
import ro.calmero.android.data_sdk.order.voucher.domain.toDomain
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.network.response.getForDisplayType
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartNotification
import ro.calmero.android.cleancode.cart_new.domain.getPrimaryProductId
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.utils.addQueryParameterToUrl
import ro.calmero.android.cleancode.cart_new.utils.Destination
import ro.calmero.android.cleancode._common.extensions.isExtraWarranty
import ro.calmero.android.cleancode._common.extensions.isLoggedIn
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode.cart_new.domain.toProduct
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.utils.Utils
import android.text.SpannableStringBuilder
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.cleancode.cart_new.adapter.CartVendorLineVH
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryEstimationIntervalItem
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel
import ro.calmero.android.data_sdk._common.TTL
import ro.calmero.android.data_sdk.order.voucher.domain.GetVouchersRequest
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.GeniusUpsellType
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.trackingData.RefererArea
import ro.calmero.android.utils.objects.tracking.utils.addMultipleQueryParametersToUrl
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasInstallationService
import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.extensions.toNullableString
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.interfaces.CartEvent
import ro.calmero.android.utils.objects.tracking.interfaces.WalletBudgetTrackingArea
import ro.calmero.android.utils.objects.tracking.trackingData.RecommendationsTracker
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import android.os.Handler
import android.os.Looper
import ro.calmero.android.cleancode.recommendations_v2.utils.updateAdultConsent
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EmagPayResponse
import ro.calmero.android.utils.cross_components_observers.user.UserAuthenticatedPayload

/**
 * Passed as the third argument of cartRepo.getCart on every cart load; it holds the same text as
 * ZONE_CART in the companion object.
 */
private const val GET_CART_EXTRA = "cart-products"

// The buy-back, evaluation and service-removal actions run as coroutines in the view model scope.
private typealias Update = HomeContentAdapter.Payload

/**
 * addVoucherErrorHandler reaches the voucher tasks through vouchersErrorHandler. screenWidth sizes
 * both the recommendation images and the listing config for full-grid products.
 * recTrackingListener may be null, in which case recommendation impressions are marked as tracked
 * but not reported. KoinComponent lets the by inject() delegates and get() calls below resolve
 * their dependencies.
 */
class CartRegularVM(
    val errorHandler: ErrorHandler?,
    val addVoucherErrorHandler: ErrorHandler?,
    val args: FragmentCartContainer.Args,
    private val screenWidth: Int,
    private val recTrackingListener: RecommendationTrackingListener?,
    private val orderGatewayApi: OrderGatewayApi,
    private val sslWebViewSeenTask: SSLWebViewSeenTask,
) : DisposableViewModel(), KoinComponent {

    /**
     * Koin resolves it on first read. Several flag initializers below read it while the object is
     * being built, so the lookup happens during construction.
     */
    private val remoteConfig: RemoteConfigAdapter by inject()
    private val getFastDeliveryEstimationTask: GetFastDeliveryEstimationTask by inject()
    private val getFavLocalityTask: GetFavLocalityTask by inject()

    companion object {
        private const val ZONE_CART = "cart-products"
    }

    /**
     * These remote config flags are read once, when the view model is created, so a remote change
     * applies only to a new instance. The getter-backed flags further down (guest checkout, custom
     * donation, genius deals) are re-read on every access.
     */
    private val isAddToCartRecEnabled = remoteConfig.getBoolean("is_add_to_cart_rec_enabled")
    private val isServiceLocalitiesEnabled = remoteConfig.getBoolean("is_services_localities_modal_enabled")
    private val isGeniusUpsellCheckBoxInCartEnabled = remoteConfig.getBoolean("is_genius_toggle_cart_enabled")
    private val isGeniusUpsellButtonInCartEnabled = remoteConfig.getBoolean("is_genius_button_cart_enabled")
    private val isCartMktpInfoEnabled = remoteConfig.getBoolean("is_cart_mktp_info_enabled")
    private val isGeniusProgressBarCartEnabled = remoteConfig.getBoolean("is_genius_progressbar_cart_enabled")
    private val isDonationInCheckoutEnabled = remoteConfig.getBoolean("is_checkout_donation_enabled")
    /**
     * Declared var because onClickGeniusUpsellFastCheckout overwrites it with the user's toggle
     * choice. It then decides whether the fast checkout row starts checked, together with the SSL
     * webview seen state.
     */
    private var isGeniusCartToggleOnEnabled = remoteConfig.getBoolean("is_genius_cart_toggle_on_enabled")
    private val isConfigAccessoriesEnabled = remoteConfig.getBoolean("is_module_status_enabled_cart_accessories")
    private val isWalletReasonsInCartEnabled = remoteConfig.getBoolean("is_wallet_reasons_cart_enabled")
    private val isDeliveryEstimationInCartEnabled =
        remoteConfig.getBoolean("is_delivery_in_cart_enabled")
    /**
     * Chooses between two progress widgets. When true, every vendor gets a free delivery progress
     * row and geniusSliderData is kept null. When false, the genius slider data is kept.
     */
    private var isFreeDeliveryProgressEnabled =
        remoteConfig.getBoolean("is_delivery_progress_bar_cart_enabled")
    private val getEmagPayInformationTask: GetEmagPayInformationTask by inject()
    /**
     * The config value is split into a list of area names, and the flag is true when the cart area
     * appears in it, compared ignoring case. A list holding the cart area under different casing
     * still matches.
     */
    private val isWalletBudgetCardEnabled = remoteConfig.getString("wallet_budget_widget_areas")
        .mapToStringArray().containsIgnoreCase(EmagPayInformationArea.Cart.area)
    /**
     * Same area check as the wallet budget flag, applied to the KYC widget areas list.
     */
    private val isKycNotificationEnabled = remoteConfig.getString("kyc_widget_areas")
        .mapToStringArray().containsIgnoreCase(EmagPayInformationArea.Cart.area)

    /**
     * The task is resolved with a module availability object built from the named flag, which Koin
     * passes as a constructor parameter.
     */
    private val getBuyBackEvaluationTask: GetBuyBackEvaluationTask by
    inject(parameters = { parametersOf(FirebaseModuleAvailability("is_flip_buyback_enabled")) })

    private val cartMktpInfo = remoteConfig.getString("marketplace_disclaimer")
    private val isEuroPriceDisplayed = remoteConfig.getBoolean("is_euro_price_displayed")

    /**
     * Parses the JSON layout that lists recommendation blocks for a non-empty cart. A parse
     * failure or a null result yields an empty list, so the cart then gets no recommendation
     * placeholders and construction does not fail.
     */
    private val cartRecommendationLayout: List<HomeRemoteConfigItem> = try {
        Gson().fromJson<GetHomeLayoutResponse>(
            remoteConfig.getString("cart_page_rec_order"),
            object : TypeToken<GetHomeLayoutResponse>() {}.type
        )?.layout ?: emptyList()
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
    /**
     * Same parsing for the empty-cart layout. Every entry of this list becomes a placeholder,
     * without the Recommendation type filter that the non-empty layout goes through.
     */
    private val emptyCartRecommendationLayout: List<HomeRemoteConfigItem> = try {
        Gson().fromJson<GetHomeLayoutResponse>(
            remoteConfig.getString("empty_cart_rec_order"),
            object : TypeToken<GetHomeLayoutResponse>() {}.type
        )?.layout ?: emptyList()
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
    private val isLineVouchersEnabled = remoteConfig.getBoolean("is_cart_product_voucher_enabled")
    private val isPickUpTaxConcatenatedEnabled = remoteConfig.getBoolean("is_pickup_tax_concatenated_enabled")
    /**
     * get() asks Koin for the dependency the config factory needs.
     */
    private val productCartConfig = ProductCartConfig.create(get())

    /**
     * Every suspend cart call goes through this repository. Each returns an ApiResult that is
     * passed through handleErrors before success is checked.
     */
    private val cartRepo: CartNewRepository = provideNewCartRepository()
    private val buyBackRepo: BuyBackRepo by inject()
    private val isProductFavoriteTask: IsProductFavoriteTask = provideIsProductFavoriteTask()
    private val addRemoveProductsToFavoritesTask: AddRemoveProductsToFavoritesTask = provideAddRemoveProductsToFavorites()
    private val hasValidVouchers: HasValidVouchersTask by inject()
    /**
     * These lazy tasks are created on first use. The init block passes them to addDisposables, so
     * in practice they are created during construction.
     */
    private val getUserTaskRX by lazy { provideGetUserTaskRX() }
    private val applyGeniusCampaignTask by lazy { provideApplyGeniusCampaignTask() }
    /**
     * The parameters lambda runs when the delegate is first read, so vouchersErrorHandler is
     * called at that point, not at construction.
     */
    private val applyVoucherSeriesTask: ApplyVoucherSeriesTask by
    inject { parametersOf(vouchersErrorHandler) }
    private val applyVoucherTask: ApplyVoucherTask by
    inject { parametersOf(vouchersErrorHandler) }
    private val getDynamicUrlRecommendationsTask by lazy { provideGetDynamicUrlRecommendationsTask() }
    private val getFavProductsPnksTask: GetAllFavoriteProductPnksTask = provideGetAllFavoritesPnks()
    /**
     * Used by updateMockItem to build listing models for full-grid recommendation products.
     */
    private val productListingConfig = ProductListingConfig.create(get(), screenWidth)
    private val addToCartTask: AddProductToCartTaskRX = provideAddProductToCartTaskRX()

    private val pushStatsTask: PushStatsTaskRX = providePushStatsTask()
    private val getGeniusSubscriptionStatusUseCase: GetGeniusSubscriptionStatusUseCase = provideGetGeniusSubscriptionUseCase()

    private val kycNotificationDismissManager: KycDismissManager = provideKycNotificationDismissManager()

    /**
     * Most actions post true before their request and false after it. Each value is wrapped in
     * Event so an observer handles it once.
     */
    private val _loading = MutableLiveData<Event<Boolean>>()

    /**
     * One-shot navigation requests. NextCartDestination carries the target plus extras such as
     * cart data, an error text, a webview URL or a product.
     */
    private val _canGoNext = MutableLiveData<Event<NextCartDestination>>()

    /**
     * The list the screen renders. Positions given to remove, onItemVisible, getProductAtPos and
     * removeVendorLine index into its current value, so callers must use positions from the list
     * that is currently shown.
     */
    private val _cartData = MutableLiveData<List<CartDisplayableItem>>()

    /**
     * Set to null when the cart is empty, and replaced on its own by refreshSummary when the
     * genius toggle changes the costs.
     */
    private val _cartTotal = MutableLiveData<DisplayableCartTotal>()

    private val _user = MutableLiveData<Event<User>>()

    private val _userVouchers = MutableLiveData<Event<UserVouchersEventData>>()

    private val _toastMessageEvent = MutableLiveData<Event<Int>>()

    private val _eventEmptyCart = MutableLiveData<Event<Pair<EmptyMessage, Boolean>>>()

    /**
     * Lets the adapter rebind a range of rows with a payload (favorite state, delivery estimate,
     * adult consent, viewport) without publishing a new list.
     */
    private val _updateRangeWithPayload = MutableLiveData<Event<ListingUpdateEvent>>()

    private val _trackAddToCartEvent = MutableLiveData<Event<TrackingData>>()

    private val _trackAddRemoveWishlistEvent =
        MutableLiveData<Event<Pair<Boolean, TrackingData>>>()
    /**
     * Recomputed on every successful cart load. It stays null while free delivery progress is
     * enabled.
     */
    private var geniusSliderData: GeniusOrderValueDomain? = null
    /**
     * Upsell data from the last cart load. It supplies the webview URL and the type that
     * activateGeniusSubscription switches on, and is set to null after a successful activation
     * until the next load sets it again.
     */
    private var geniusUpsellFastCheckout: GeniusUpsellFastCheckout? = null
    /**
     * Set by the genius toggle. While it is true and the SSL webview has not been seen, goNext
     * opens the genius webview instead of checkout, and totals are computed with genius costs.
     */
    private var openGeniusFastCheckoutOnNext = false
    private val notificationProcessor: (List<ApiNotification>) -> Unit = { notifications: List<ApiNotification> ->
        val error = notifications.find { it.type == ApiNotificationType.Error }?.message
        val info = notifications.find { it.type == ApiNotificationType.Info }?.message
    }

    /**
     * Keeps the message of the first error notification from the cart call, or null when there is
     * none. goNext routes to the error destination while it is non-null.
     */
    private val cartNotificationsProcessor: (List<ApiNotification>) -> Unit = { cartNotifications: List<ApiNotification> ->
        val cartError = cartNotifications.find { it.type == ApiNotificationType.Error }?.message
        cartErrorMessage = cartError
    }
    private var cartErrorMessage: String? = null
    /**
     * Formatted URL of the last loaded cart. It is used as the referer for tracking data and
     * favorite requests.
     */
    private var cartReferer: String? = null
    /**
     * Passed into every DisplayableVendorLine. getBuyBackEvaluation, acceptEvaluation and
     * removeEvaluate change it, and a change is followed by a cart reload.
     */
    private var buyBackEvaluation: BuyBackEvaluation? = null
    private var currentUser: User? = null
    /**
     * Set from the loaded user in getUserThenCart. The error branch there leaves it as it was. It
     * gates buyback evaluation, voucher checks and the checkout destination.
     */
    private var userIsLoggedIn = false
    /**
     * Cancelled at the start of getCart, in onStop and before a new job is launched in
     * processCartData, so at most one subscription status collector runs at a time.
     */
    private var geniusSubscriptionJob: Job? = null
    /**
     * Together with selectedLineOfferId, this remembers which line and offer a buyback evaluation
     * was started for. startEvaluate sets them for a logged-in user, acceptEvaluation reads them
     * to tick the buyback, and refuseEvaluation or the logged-out path clears them.
     */
    private var selectedVendorLineId: String? = null
    private var selectedLineOfferId: String? = null
    private var walletWidgetInfo: WalletWidgetInfo? = null
    private var kycWidgetInfo: KycNotificationModel? = null
    /**
     * The user's coins voucher from getVouchers, matched against applicableCartCoinVoucher before
     * anything is shown.
     */
    private var userCoinsVoucherInfo: Voucher? = null
    private var evaluationLink: EvaluationLink? = null
    /**
     * Caches the favorite locality after a successful fetch. A null value, including one stored
     * after a failed fetch, makes the next getFavLocalityThen fetch again.
     */
    private var favLocality: Locality? = null
    private val recImageSizes = getImageSizesForRecommendations(screenWidth)

    /**
     * Part number keys of the user's favorites. It is filled by getFavProductsPnks and changed by
     * toggleFavouriteStatus, and it decides the favorite flag of recommendation products.
     */
    private val favsPnks = mutableSetOf<String>()
    /**
     * Ids of the vouchers applied to the last non-empty cart, sent with the user vouchers event.
     */
    private var cartVouchersIds = emptyList<String>()

    private val adultConsentManager: AdultConsentManagerImpl = provideAdultConsentManagerImpl()
    /**
     * Starts from the stored consent. Approval, restart and recommendation requests update or read
     * it, and each new vendor line receives it.
     */
    private var hasUserAdultConsent = adultConsentManager.hasAdultConsent()

    /**
     * Lets restart skip the reload on its first call, because the init block has already started
     * one.
     */
    private var isFirstStart = true

    /**
     * Delivery text per line product id, kept across cart rebuilds so known estimates are not
     * requested again. An empty text marks a product the service returned nothing for, which still
     * counts as known.
     */
    private val cartDeliveryEstimate = mutableMapOf<String?, CharSequence>()
    /**
     * Last successful cart payload. refreshSummary recomputes totals from it, goNext passes it to
     * checkout, getCartVendorProducts reads it, and getBuyBackEvaluation reloads the cart only
     * once it is set.
     */
    private var cachedCartData: CartData? = null

    // region -> Coins Voucher
    private val _coinsVoucherFlow = MutableStateFlow<Voucher?>(null)
    /**
     * Emits the coins voucher to offer, or null. Being a StateFlow, it holds the latest value and
     * does not re-emit a value equal to the current one.
     */
    val coinsVoucherFlow: Flow<Voucher?> = _coinsVoucherFlow
    /**
     * First applicable cart voucher that is a coins voucher, refreshed on each processCartData
     * call.
     */
    private var applicableCartCoinVoucher: Voucher? = null
    /**
     * Read through a getter, so every goNext uses the current remote value.
     */
    private val isEnabledGuestCheckout: Boolean
        get() = remoteConfig.getBoolean("is_guest_checkout_enabled")
    private val isCustomDonationEnabled: Boolean
        get() = remoteConfig.getBoolean("is_custom_donation_enabled")
    private val isGeniusDealsNotificationCartEnabled: Boolean
        get() = remoteConfig.getBoolean("is_genius_deals_voucher_in_cart_enabled")
    /**
     * Resolves to addVoucherErrorHandler. The voucher tasks receive it as a Koin parameter when
     * they are first used.
     */
    val vouchersErrorHandler: ErrorHandler?
        get() = addVoucherErrorHandler
    val loading: LiveData<Event<Boolean>>
        get() = _loading
    val canGoNext: LiveData<Event<NextCartDestination>>
        get() = _canGoNext
    val cartData: LiveData<List<CartDisplayableItem>>
        get() = _cartData
    val cartTotal: LiveData<DisplayableCartTotal>
        get() = _cartTotal
    val user: LiveData<Event<User>>
        get() = _user
    val userVouchers: LiveData<Event<UserVouchersEventData>>
        get() = _userVouchers
    val toastMessageEvent: LiveData<Event<Int>>
        get() = _toastMessageEvent
    val eventEmptyCart: LiveData<Event<Pair<EmptyMessage, Boolean>>>
        get() = _eventEmptyCart
    val updateRangeWithPayload: LiveData<Event<ListingUpdateEvent>>
        get() = _updateRangeWithPayload
    val trackAddToCartEvent: LiveData<Event<TrackingData>>
        get() = _trackAddToCartEvent
    val trackAddRemoveWishlistEvent: LiveData<Event<Pair<Boolean, TrackingData>>>
        get() = _trackAddRemoveWishlistEvent

    //endregion


    init {
        // Hands the Rx tasks to the view model's disposable handling. Reading the lazy tasks here
        // creates them during construction.
        addDisposables(
            isProductFavoriteTask,
            addRemoveProductsToFavoritesTask,
            hasValidVouchers,
            getUserTaskRX,
            applyGeniusCampaignTask,
            getDynamicUrlRecommendationsTask,
            getFavProductsPnksTask,
            addToCartTask,
            pushStatsTask,
            applyVoucherTask,
            getEmagPayInformationTask,
            getFastDeliveryEstimationTask,
            getFavLocalityTask
        )
        // Favorites are requested before the first cart load so that recommendation products built
        // later can be marked from favsPnks.
        getFavProductsPnks()

        // Kotlin runs property initializers and init blocks in declaration order, so the
        // properties declared below this block are set only after start() has returned.
        start()
    }

    /**
     * Filter params from the last recommendation rebuild. A different value makes processCartData
     * create new recommendation placeholders, and every recommendation request merges it into its
     * query.
     */
    private var cartRecParams: Map<String, String> = mutableMapOf()

    /**
     * Used as the delivery label prefix when an estimate has no prefix of its own. estColor colors
     * the estimate label.
     */
    private val estPrefix = Pocket.getString(R.string.label_delivery)
    private val estColor = Pocket.getColor(R.color.misc_green)

    /**
     * Stops following the genius subscription status. getCart cancels the job as well, and
     * processCartData starts a new one if the upsell is still pending.
     */
    fun onStop() {
        geniusSubscriptionJob?.cancel()
    }

    /**
     * A null ref is sent as an empty string. On a successful result the badge count is posted (0
     * when the payload has no data), the slider and cache fields are updated, and the list is
     * rebuilt. Any other result sets the badge to 0 and leaves the list as it is. Loading false is
     * posted at the end even when showLoading was false.
     */
    fun getCart(
        ref: String? = null,
        showLoading: Boolean = false,
        shouldUpdateRecItems: Boolean = true,
        refreshed: Boolean = true
    ) {
        if (showLoading) {
            _loading.postValue(Event(true))
        }

        // Stops a running status collector so it cannot reload the cart alongside this load.
        // processCartData starts a new one if the upsell is still pending.
        geniusSubscriptionJob?.cancel()

        viewModelScope.launch {
            val result = cartRepo.getCart(ref.orEmpty(), refreshed, GET_CART_EXTRA)
                .handleErrors(cartNotificationsProcessor)
            if (result is ApiResult.Success && result.succeeded) {
                val cartPayload = result.data
                val cartData = cartPayload.data
                sendUpdateCartCountEvent(cartData?.totalProducts ?: 0)

                cartData?.let {
                    val geniusOrderValueDomain =
                        GeniusOrderValueDomain.create(
                            cartData.geniusOrderValue,
                            isEuroPriceDisplayed
                        )

                    // The genius slider is only used while the free delivery progress is disabled
                    geniusSliderData =
                        if (isFreeDeliveryProgressEnabled) null else geniusOrderValueDomain

                    // Cached before processCartData runs, because helpers such as refreshSummary
                    // and goNext read the cached payload rather than the list.
                    cachedCartData = cartData

                    cartReferer = cartData.url?.formattedUrl
                    processCartData(
                        cart = cartData,
                        notifications = cartPayload.notifications,
                        shouldUpdateRecItems = shouldUpdateRecItems
                    )
                }
            } else {
                // The badge shows 0 after a failed load, while the list on screen keeps its
                // previous content.
                sendUpdateCartCountEvent(0)
            }

            _loading.postValue(Event(false))
        }
    }

    /**
     * Returns one pair per vendor line of the cached cart: the vendor id as text and the line's
     * primary product id, or an empty string when it is missing. For example, vendor 7 with two
     * lines gives ("7", p1) and ("7", p2). Before the first load the list is empty.
     */
    fun getCartVendorProducts(): ArrayList<AdditionalTrackingParams.RecVendorProduct> {
        val vendorCartIdandProductId = ArrayList<AdditionalTrackingParams.RecVendorProduct>()
        cachedCartData?.vendorCart?.forEach {
            it.vendorLines?.forEach { vendorLine ->
                vendorCartIdandProductId.add(
                    AdditionalTrackingParams.RecVendorProduct(
                        it.id.toString(),
                        vendorLine?.primaryProduct?.productId ?: ""
                    )
                )
            }
        }
        return vendorCartIdandProductId
    }

    /**
     * Publishes the count to a cross-component observer that feeds the bottom navigation badge.
     */
    private fun sendUpdateCartCountEvent(cartCount: Int) {
        CrossComponentsObserverDIHelper.bottomNavBadgeObserver
            .emit(BottomNavBadgePayload.CartBottomNavBadgePayload(cartCount))
    }

    /**
     * The item at the position is cast to a vendor line, so a row of another type becomes null.
     * Calling get with a position outside the list throws.
     */
    fun removeVendorLine(position: Int) {
        val vendorLineToDelete: DisplayableVendorLine? = _cartData.value?.get(position) as? DisplayableVendorLine

        removeVendorLine(vendorLineToDelete)
    }

    fun removeVendorLine(vendorLine: DisplayableVendorLine?) {
        viewModelScope.launch {

            _loading.postValue(Event(true))

            val vendorLineId = vendorLine?.vendorLineId ?: return@launch
            // After a successful delete the cart is reloaded rather than edited locally, so
            // totals, vouchers and notifications come from the server.
            val result = cartRepo.deleteCartVendorLine(vendorLineId)
                .handleErrors(notificationProcessor)
            if (result is ApiResult.Success && result.succeeded) {
                getCart()
            }

            _loading.postValue(Event(false))
        }
    }

    /**
     * Records the dismissal with the manager, which getEmagPayInfo checks through
     * isAvailableToShow before offering the widget again. It then removes the first KYC row, if
     * the list has one.
     */
    fun dismissKycNotification() {
        kycNotificationDismissManager.dismissNotification()
        val items = cartData.value.orEmpty()
        val position = items.indexOfFirst { it is KycNotificationModel }
        if (position >= 0) remove(position)
    }

    /**
     * Builds rows in this order: notifications, then for each vendor a header, its lines (a
     * donation line is held back), a free delivery row and a footer. If that produced anything,
     * the payment widget and then vouchers are inserted at index 0, so vouchers end up first.
     * Loyalty, marketplace banner, donation, genius paid and fast checkout rows, total, slider and
     * recommendations follow. An empty result gets the empty-state header and empty-cart
     * placeholders instead. Null results of create calls are dropped at the end.
     */
    private fun processCartData(
        cart: CartData,
        notifications: ApiNotifications? = null,
        shouldUpdateRecItems: Boolean = true
    ) {
        // The first applicable voucher that maps to a coins voucher, or null when the cart has
        // none.
        applicableCartCoinVoucher = cart.applicableVouchers
            ?.map { it.toDomain() }
            ?.firstOrNull { it.isCoinsVoucher }
        // Re-checked on every load, because the applicable vouchers change with the cart content.
        tryToShowCoinVoucher()

        val errorNotifications = notifications?.getForTypes(ApiNotificationType.Error)
        val infoNotifications = notifications?.getForTypes(ApiNotificationType.Info)
        // The marketplace notification is kept out of the generic notification rows and shown as
        // its own banner row when isCartMktpInfoEnabled is false.
        val marketplaceBannerNotification =
            infoNotifications?.getForKeys("marketplace_notification")?.firstOrNull()
        val displayableCartReasons = DisplayableWalletReasonsCartData.create(cart.walletCartWidget)

        // The list is nullable because some create functions and geniusSliderData can be null.
        // filterNotNull removes those entries before publishing.
        val items = mutableListOf<CartDisplayableItem?>()
        items.addAll(getNotifications(errorNotifications, infoNotifications))
        val currency = cart.currency?.name?.display
        // If several vendors carry a donation line, the last one seen wins. It is shown inside the
        // donation row, not among the vendor items.
        var donation: DisplayableVendorLine? = null
        cart.vendorCart?.forEach { vendor ->
            items.add(
                DisplayableVendorCartHeader(
                    vendorName = vendor.name.orEmpty(),
                    vendorId = vendor.id,
                    mktNotificationLabel = cartMktpInfo,
                    isCartMktpInfoEnabled = isCartMktpInfoEnabled
                )
            )
            // This vendor's lines are collected separately so the free delivery row gets filter
            // params for this vendor alone.
            val vendorItems = mutableListOf<CartDisplayableItem>()
            vendor.vendorLines?.forEach {
                val displayableItem = DisplayableVendorLine.create(
                    vendorLine = it,
                    errorNotifications = errorNotifications,
                    productCartConfig = productCartConfig,
                    buyBackEvaluation = buyBackEvaluation,
                    hasUserAdultConsent = hasUserAdultConsent,
                    isCartAccessoriesEnabled = isConfigAccessoriesEnabled,
                    isGeniusDealsNotificationCartEnabled = isGeniusDealsNotificationCartEnabled,
                    cartDeliveryEstimate = cartDeliveryEstimate,
                    cartVendorId = vendor.id.toString(),
                    isLineVouchersEnabled = isLineVouchersEnabled
                )

                if (it.type == "donation") {
                    donation = displayableItem
                } else {
                    vendorItems.add(displayableItem)
                }
            }
            items.addAll(vendorItems)
            // Free delivery params are built without the zone and identifier entries, for example
            // only filters[products][<vendorId>][0] for a single line.
            if (isFreeDeliveryProgressEnabled) {
                items.add(
                    FreeDeliveryDataModel.create(
                        vendor.freeDeliveryInfo, getRecParams(vendorItems, false)
                    )
                )
            }
            // A footer is added only when the cart has two or more vendors.
            if (cart.vendorCart.orEmpty().size > 1)
                items.add(DisplayableVendorCartFooter.create(currency, vendor, isPickUpTaxConcatenatedEnabled))
        }

        // add estimated delivery date to vendor lines
        if (isDeliveryEstimationInCartEnabled) {
            // Estimates are requested asynchronously. When they arrive, executeWithParams patches
            // the rows and posts a range payload.
            getDeliveryEstimate(items.filterIsInstance<DisplayableVendorLine>())
        }

        // Notification rows alone also make the list non-empty. For example, a cart with no
        // vendors and one info notification still takes this branch and shows a total.
        if (items.isNotEmpty()) {

            // add payment info
            if (isWalletReasonsInCartEnabled && displayableCartReasons != null) {
                // The wallet reasons row takes precedence. Without it, a KYC widget is shown, and
                // the wallet budget card appears only when there is no KYC widget.
                items.add(0, displayableCartReasons)
            } else {
                if (kycWidgetInfo != null && items.contains(kycWidgetInfo).not()) {
                    items.add(0, kycWidgetInfo!!)
                }
                // without a kyc widget, show the wallet widget
                if (walletWidgetInfo != null && kycWidgetInfo == null) {
                    val displayableWallet = DisplayableWalletBudgetItem(walletWidgetInfo!!)
                    if (items.contains(displayableWallet).not()) {
                        items.add(0, displayableWallet)
                    }
                }
            }
            // add vouchers
            cartVouchersIds = cart.vouchers?.map { it.id.toString() }.orEmpty()
            // Inserted at index 0 after the payment widget, which puts the vouchers row at the top
            // of the list.
            items.add(
                0,
                DisplayableCartVouchersV2.create(cart.applicableVouchers?.map { it.toDomain() }?.toMutableList())
            )
            // add loyalty points
            items.add(
                DisplayableCartLoyaltyPoints.create(
                    cart.loyaltyPoints,
                    cart.discountLoyalty,
                    currency,
                    cart.currencyTransitionPrice,
                )
            )

            // The standalone marketplace banner appears only when the per-vendor header notice is
            // disabled.
            if (isCartMktpInfoEnabled.not()) {
                items.add(DisplayableCartMarketplaceNotification.create(marketplaceBannerNotification))
            }

            // add donation
            if (isDonationInCheckoutEnabled.not()) {
                // The donation row is added when donations are not handled in checkout, and it
                // carries any donation line found above.
                items.add(DisplayableCartDonation.create(cart.donationData, isCustomDonationEnabled, donation))
            }

            // add genius upsell
            geniusUpsellFastCheckout = cart.genius?.geniusUpsellFastCheckout

            // a pending free upsell does not open the fast checkout on next
            if (geniusUpsellFastCheckout == null || geniusUpsellFastCheckout?.isPending.normalize()) {
                if (geniusUpsellFastCheckout?.type == "free") {
                    openGeniusFastCheckoutOnNext = false
                }
            }

            // The state is Pending when isPending normalizes to true, and NotActivated in every
            // other case, including a null upsell.
            val upsellState =
                if (geniusUpsellFastCheckout?.isPending?.normalize() == true)
                    GeniusUpsellFastCheckoutItem.ActivationState.Pending
                else
                    GeniusUpsellFastCheckoutItem.ActivationState.NotActivated
            // The paid and fast checkout rows are built from the same upsell data. Either create
            // call may return null, which drops that row.
            items.add(GeniusUpsellPaidItem.create(geniusUpsellFastCheckout, upsellState, isEuroPriceDisplayed))
            items.add(
                GeniusUpsellFastCheckoutItem.create(
                    geniusUpsellFastCheckout,
                    isGeniusUpsellCheckBoxInCartEnabled,
                    isGeniusUpsellButtonInCartEnabled,
                    upsellState,
                    isGeniusCartToggleOnEnabled && !sslWebViewSeenTask.hasBeenSeen(),
                    isEuroPriceDisplayed
                )
            )

            // while the genius upsell is pending, follow the subscription status
            if (geniusUpsellFastCheckout?.isPending?.normalize() == true) {
                // The previous collector is cancelled first so two collectors cannot each trigger
                // a reload.
                geniusSubscriptionJob?.cancel()
                // The collector receives this launch's scope so it can cancel itself once the
                // subscription becomes active.
                geniusSubscriptionJob = viewModelScope.launch {
                    getGeniusSubscriptionStatusUseCase.execute()
                        .cancellable()
                        .collectLatest(
                            processCartDataCollector(
                                coroutineScope = this,
                                cartRegularVM = this@CartRegularVM
                            )
                        )
                }
            }

            // add cart total
            val cartTotal = DisplayableCartTotal.create(
                cart,
                openGeniusFastCheckoutOnNext,
                isEuroPriceDisplayed
            )
            // The total was built with openGeniusFastCheckoutOnNext, so it reflects genius costs
            // when the toggle is on.
            items.add(cartTotal)

            if (isGeniusProgressBarCartEnabled) {
                // Appended even when null; filterNotNull drops it later.
                items.add(geniusSliderData)
            }

            // add recommendations
            val recommendationParams = getRecParams(items.filterNotNull())
            // Passing shouldUpdateRecItems as false also takes the reuse branch, even when the
            // params changed.
            if (shouldUpdateRecItems && recommendationParams != cartRecParams) {
                cartRecParams = recommendationParams
                cartRecommendationLayout
                    .filter { it.type == HomeRemoteConfigItem.Type.Recommendation }
                    .forEach {
                        items.add(MockItem(Recommendations::class.java, remoteConfigItem = it))
                    }
            } else {
                // The earlier recommendation rows are appended after the new total, in their
                // previous order, including placeholders that have not loaded yet.
                val previousRecs = _cartData.value.orEmpty()
                items.addAll(previousRecs.filter {
                    it is Recommendations ||
                            it is MockItem ||
                            it is ProductListingModel ||
                            it is CartRecommendationHeader
                })
            }

            // Posted alongside the list so observers of cartTotal get the same object that sits in
            // the rows.
            _cartTotal.postValue(cartTotal)
        } else {
            // add empty cart message
            items.add(EmptyStateHeaderData(cart.emptyMessage, userIsLoggedIn))

            // add recommendations
            emptyCartRecommendationLayout.forEach { items.add(MockItem(Recommendations::class.java, remoteConfigItem = it)) }

            // null tells observers of cartTotal that there is no total to show.
            _cartTotal.postValue(null)
        }
        // setValue has to run on the main thread. processCartData is reached from a viewModelScope
        // coroutine, which uses the main dispatcher.
        _cartData.value = items.filterNotNull()
    }

    /**
     * Vendor lines are grouped by vendor id and indexed within their group. For example, vendor 12
     * with lines A and B plus vendor 30 with line C give filters[products][12][0]=A, [12][1]=B and
     * [30][0]=C, then zone=cart and identifier=0 when additionalParams is true. A missing vendor
     * id groups under an empty key.
     */
    private fun getRecParams(
        data: List<CartDisplayableItem>, additionalParams: Boolean = true
    ): Map<String, String> {

        val filters = mutableMapOf<String, String>()

        // One indexed product filter per vendor line, grouped by cart vendor
        data.filterNotNull().filterIsInstance<DisplayableVendorLine>()
            .groupBy { it.cartVendorId.orEmpty() }.forEach { vendorGroup ->
                vendorGroup.value.forEachIndexed { index, vendorLine ->
                    filters["filters[products][${vendorGroup.key}][$index]"] =
                        vendorLine.getPrimaryProductId()
                }
            }

        if (additionalParams) {
            filters["zone"] = "cart"
            filters["identifier"] = "0"

        }

        return filters
    }

    /**
     * Error notifications are kept only when their display type is "generic". Both groups drop the
     * marketplace key, and error rows come before info rows. map is used here only for its side
     * effect of adding to the list.
     */
    fun getNotifications(
        errorNotifications: List<ApiNotification>?, infoNotifications: List<ApiNotification>?
    ): List<DisplayableCartNotification> {
        val notifications = mutableListOf<DisplayableCartNotification>()

        errorNotifications?.getForDisplayType("generic")
            ?.filter { it.key != "marketplace_notification" }?.map {
                notifications.add(DisplayableCartNotification.createErrorNotification(it.message.orEmpty()))
            }

        infoNotifications?.filter { it.key != "marketplace_notification" }?.map {
            notifications.add(DisplayableCartNotification.createInfoNotification(it.message.orEmpty()))
        }


        return notifications
    }

    /**
     * Loading true is posted before the coroutine starts. The cart is reloaded only when the
     * result is a success with succeeded set.
     */
    fun removeLoyaltyPoints() {
        _loading.postValue(Event(true))

        viewModelScope.launch {
            cartRepo.removeLoyaltyPoints().handleErrors(notificationProcessor)
                .takeIf { it is ApiResult.Success && it.succeeded }?.run {
                    getCart()
                }

            _loading.postValue(Event(false))
        }
    }

    /**
     * Works on a copy, and postValue publishes it later on the main thread, so _cartData.value
     * still holds the old list right after the call. removeAt throws for a position outside the
     * list.
     */
    fun remove(position: Int) {
        _cartData.postValue((_cartData.value ?: emptyList()).toMutableList().also {
            it.removeAt(position)
        })
    }

    /**
     * Changes the quantity of one service on a vendor line, then reloads the cart on success.
     */
    fun updateServiceQuantity(vendorLineId: String, serviceId: String, quantity: Int) {

        _loading.postValue(Event(true))

        viewModelScope.launch {
            cartRepo.updateCartVendorLineItem(vendorLineId, serviceId, quantity)
                .handleErrors(notificationProcessor)
                .takeIf { it is ApiResult.Success && it.succeeded }?.run {
                    getCart()
                }

            _loading.postValue(Event(false))
        }
    }

    /**
     * Note the argument order, quantity first and then the line id, which is the reverse of the
     * repository call.
     */
    fun updateLineQuantity(quantity: Int, vendorLineId: String) {
        _loading.postValue(Event(true))

        viewModelScope.launch {
            cartRepo.updateCartVendorLine(vendorLineId, quantity).handleErrors(notificationProcessor)
                .takeIf { it is ApiResult.Success && it.succeeded }?.run {
                    getCart()
                }

            _loading.postValue(Event(false))
        }
    }

    fun removeVoucher(voucherHash: String) {
        _loading.postValue(Event(true))

        viewModelScope.launch {

            // The removal is always reported with the EligibleVouchers source area, whichever
            // screen triggered it.
            cartRepo.removeVoucher(voucherHash, VoucherSourceArea.EligibleVouchers)
                .handleErrors(notificationProcessor)
                .takeIf { it is ApiResult.Success && it.succeeded }?.run {
                    getCart()
                }

            _loading.postValue(Event(false))
        }
    }

    fun applyVoucherBySeries(
        voucherSeries: String, voucherSourceArea: VoucherSourceArea? = null
    ) {
        _loading.postValue(Event(true))

        // On success the cart is reloaded without inspecting the response. applyVoucherByHash, by
        // contrast, reloads only when the response reports a successful request.
        applyVoucherSeriesTask.execute(KtDisposableSingleObserver(onSuccess = {
            _loading.postValue(Event(false))

            getCart()
        }, onError = {
            _loading.postValue(Event(false))
        }), ApplyVoucherSeriesTask.Params(
                voucherSeries = voucherSeries,
                headerReferer = RefererTrackerLinks.CART.value,
                voucherSourceArea = voucherSourceArea
            )
        )
    }

    fun applyVoucherByHash(
        voucherHash: String, position: Int?, voucherSourceArea: VoucherSourceArea?
    ) {
        // With a position, the cart referer link gets a pos query parameter, for example pos=3.
        // Without one the referer header is null.
        val positionUrl = position?.let {
            addQueryParameterToUrl(RefererTrackerLinks.CART.value, "pos", it.toString())
        }
        _loading.postValue(Event(true))

        applyVoucherTask.execute(KtDisposableSingleObserver(onSuccess = {
            _loading.postValue(Event(false))
            if (it.isRequestSuccessful()) {

                getCart()
            }

        }, onError = {
                _loading.postValue(Event(false))
            }),
            ApplyVoucherTask.Params(
                voucherHash = voucherHash,
                headerReferer = positionUrl,
                sourceArea = voucherSourceArea
            )
        )
    }

        /**
         * Uses the same repository delete call as removing a line, this time with a service id, so
         * only that service is removed.
         */
        fun removeService(vendorLineId: String, serviceId: String) {
                _loading.postValue(Event(true))
                viewModelScope.launch {
                    cartRepo.deleteCartVendorLine(vendorLineId, serviceId).also {
                        val result = it.handleErrors(notificationProcessor)
                        if (result is ApiResult.Success && result.succeeded) {
                            getCart()
                        }
                    }
                    _loading.postValue(Event(false))
                }
            }

        /**
         * Ticks or unticks buyback for one item of a line. acceptEvaluation calls it with the
         * remembered line and offer.
         */
        fun updateBuyback(vendorLineId: String, itemId: String, isBuybackChecked: Boolean) {
            _loading.postValue(Event(true))
            viewModelScope.launch {
                cartRepo.updateBuyback(vendorLineId, itemId, isBuybackChecked).also {
                    val result = it.handleErrors(notificationProcessor)
                    if (result is ApiResult.Success && result.succeeded) {
                        getCart()
                    }
                }
                _loading.postValue(Event(false))
            }
        }

        /**
         * Runs after each user load. Only a changed evaluation is stored, and the cart is reloaded
         * only if one was loaded before. Otherwise the first load picks the new value up from
         * buyBackEvaluation.
         */
        private fun getBuyBackEvaluation() {
            viewModelScope.launch {
                // The evaluation can come after the cart: then the cart's lines are shown again with it.
                val evaluation = getBuyBackEvaluationTask.execute()
                if (evaluation != buyBackEvaluation) {
                    buyBackEvaluation = evaluation
                    if (cachedCartData != null) getCart()
                }
            }
        }

        /**
         * A logged-in user has the selection remembered and an evaluation link fetched, and its
         * iframe URL, when present, opens in a webview. A logged-out user is sent to login and the
         * selection is cleared.
         */
        fun startEvaluate(buyBackId: Int, offerId: Int, vendorLineId: String?) {
           if (userIsLoggedIn) {
               selectedLineOfferId = offerId.toString()
               selectedVendorLineId = vendorLineId
               viewModelScope.launch {
                   val links = buyBackRepo.getBuyBackEvaluationLink(buyBackId, offerId)
                   if (links is ApiResult.Success && links.succeeded) {
                       links.data.data?.let { entity ->
                           evaluationLink = entity
                           entity.iframeUrl?.let { openBuyBackFlip(it) }
                       }
                   }
               }
           } else {
               _canGoNext.postValue(Event(NextCartDestination(Destination.LOGIN)))
               selectedLineOfferId = null
               selectedVendorLineId = null
           }
        }
        fun acceptEvaluation() {
            viewModelScope.launch {
                // On success, the returned entity becomes the current evaluation and is stored in
                // the repository. The remembered line then gets buyback ticked, which reloads the
                // cart. The selection fields are not cleared here.
                val accept = buyBackRepo.acceptEvaluation(
                    evaluationId = evaluationLink?.evaluationId.toString()
                )
                if (accept is ApiResult.Success && accept.succeeded) {
                    accept.data.data?.let { entity ->
                        buyBackEvaluation = BuyBackEvaluation.create(entity)
                        buyBackEvaluation?.let {
                            buyBackRepo.addBuyBackEvaluation(it)
                        }
                        selectedLineOfferId?.let { offer ->
                            selectedVendorLineId?.let { vendor ->
                                updateBuyback(
                                    vendorLineId = vendor,
                                    itemId = offer,
                                    isBuybackChecked = true
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * The selection is cleared at once, before the refusal request, and the request result is
         * not inspected.
         */
        fun refuseEvaluation() {
            selectedLineOfferId = null
            selectedVendorLineId = null
            viewModelScope.launch {
                buyBackRepo.refuseEvaluation(evaluationLink?.evaluationId.toString())
            }
        }

        /**
         * Refuses the evaluation, clears the stored one and the field, then reloads so the lines
         * lose their evaluation display.
         */
        fun removeEvaluate(evaluationId: String) {
            viewModelScope.launch {
                buyBackRepo.refuseEvaluation(evaluationId)
                buyBackRepo.clearBuyBackEvaluation()
                buyBackEvaluation = null
                getCart()
            }
        }

    /**
     * We navigate to open the link which was sent for BuyBack.
     * @param link The BuyBack link
     */
    private fun openBuyBackFlip(link: String) {
        _canGoNext.postValue(
            Event(
                NextCartDestination(
                    Destination.WebViewResult,
                    webviewUrl = link
                )
            )
        )
    }

    /**
     *  We are sending donation to back-end and refreshing the cart
     *  [value] indicates the donation amount
     */
    fun updateCartDonation(value: Int) {
        _loading.postValue(Event(true))
        viewModelScope.launch {
            val result = cartRepo.updateDonationValue(value)
                .handleErrors(notificationProcessor)
            if (result is ApiResult.Success && result.succeeded) {
                getCart()
                _toastMessageEvent.postValue(Event(R.string.product_add_success))
            }
        }
        _loading.postValue(Event(false))
    }

    /**
     * Builds the services request params: every service item is sent, the selected ones
     * with the line quantity and the others with 0.
     */
    private fun buildExtraServicesMap(
        selectionServiceItemsGroups: List<ServiceItemsGroup>,
        services: List<ServiceItemsGroup>,
        lineQuantity: Int,
        lineId: String
    ): LinkedHashMap<String, Int> {
        val selectedIds = selectionServiceItemsGroups
            .mapNotNull { it.selectedItem?.id }
            .toIntArray()

        val result = linkedMapOf<String, Int>()
        var i = 0
        // The index i runs on across groups. For example, groups [10, 11] and [20] with 11
        // selected and quantity 2 give services[0]=10 with qty 0, services[1]=11 with qty 2 and
        // services[2]=20 with qty 0. The linked map keeps this insertion order.
        services.forEachIndexed { pos, sig ->
            sig.items?.forEachIndexed { posItem, item ->
                result["services[$i][id]"] = item.id
                result["services[$i][qty]"] = if (selectedIds.contains(item.id)) {
                    // A selected item in an extra-warranty group pushes a stat with its position
                    // inside that group. The lineId argument here receives the primary product id
                    // from addCartExtraServices.
                    if (services[pos].isExtraWarranty()) {
                        sendEventToPushStats(lineId, posItem)
                    }
                    lineQuantity
                } else {
                    0
                }
                i++
            }
        }
        return result
    }

    private fun sendEventToPushStats(primaryProductId: String, selectedWarrantyPosition: Int) {
        // The stats reference is built for the "checkout" area from the product id and the
        // warranty position. Errors from the push are ignored.
        val pushStatsRef = Utils.buildWarrantyPushStatsRef(
            "checkout",
            primaryProductId,
            selectedWarrantyPosition
        )
        pushStatsTask.execute(
            KtDisposableCompletableObserver(onError = {}),
            PushStatsTaskRX.Params(ref = pushStatsRef)
        )
    }

    /**
     * The line is looked up in the displayed list, and nothing happens if it is not shown. The
     * available services come from the first product of the line, and the selected ones are sent
     * with the line's quantity.
     */
    fun addCartExtraServices(vendorLineId: String, primaryProductId: String, extraServices: List<ServiceItemsGroup>) {
        val cart = cartData.value?.filterIsInstance<DisplayableVendorLine>()?.find { it.vendorLineId == vendorLineId }
        cart?.let { _cart ->
            viewModelScope.launch {
                val map = buildExtraServicesMap(
                    extraServices,
                    _cart.lineProductIncludingBundle.firstOrNull()?.extraServiceList ?: emptyList(),
                    _cart.lineQuantity,
                    primaryProductId
                )
                val result = cartRepo.addCartExtraServices(vendorLineId, primaryProductId, map)
                    .handleErrors(notificationProcessor)
                if (result is ApiResult.Success && result.succeeded) {
                    getCart()
                }
            }
            _loading.postValue(Event(false))
        }
    }

    fun addToFavorites(line: DisplayableVendorLine) {
        // The check uses the pnk of the first line product, and first() throws if the line has no
        // products. If the check itself fails, the product is added anyway. An existing favorite
        // only triggers a toast.
        isProductFavoriteTask.execute(
            KtDisposableSingleObserver(
                { isProductFavorite ->
                    if (!isProductFavorite) {
                        addProductToFavorites(line)
                    } else {
                        _toastMessageEvent.postValue(Event(R.string.product_already_favorite))
                    }
                },
                { addProductToFavorites(line) }
            ),
            IsProductFavoriteTask.Params(pnk = line.lineProductIncludingBundle.first().pnk)
        )
    }

    /**
     * Replaces the whole set with the fetched keys. A non-empty result updates the favorite flag
     * of every listing row in place and posts a payload over the full list. An empty result
     * changes no row flags.
     */
    private fun getFavProductsPnks() {
        getFavProductsPnksTask.execute(
            KtDisposableSingleObserver({ pnks ->
                favsPnks.clear()
                favsPnks.addAll(pnks)

                if (pnks.isNotEmpty()) {
                    val newList = _cartData.value?.updateFavStatus()
                    newList?.let {
                        _updateRangeWithPayload.postValue(
                            Event(
                                ListingUpdateEvent(
                                    payload = ProductListingVH.Payload.UpdateFavState,
                                    startPos = 0,
                                    count = it.size
                                )
                            )
                        )
                    } ?: Unit
                }
            })
        )
    }

    /**
     * Mutates the rows in place and returns the same list, so the displayed items already carry
     * the new flags when the payload arrives.
     */
    private fun List<CartDisplayableItem>.updateFavStatus(): List<CartDisplayableItem> =
        apply {
            for (item in this) {
                (item as? ProductListingModel)?.let {
                    it.core.isFavorite = favsPnks.contains(it.original.partNumberKey.orEmpty())
                }
            }
        }

    /**
     * The loading indicator is turned off on both completion and error. favsPnks is left unchanged
     * here, since it only drives recommendation rows.
     */
    private fun addProductToFavorites(line: DisplayableVendorLine) {
        _loading.postValue(Event(true))
        val params = AddRemoveProductsToFavoritesTask.Params(
            shouldAdd = true,
            listId = null,
            products = listOf(line.toProduct()),
            headerReferer = cartReferer
        )
        addRemoveProductsToFavoritesTask.execute(
            KtDisposableCompletableObserver(
                {
                    _loading.postValue(Event(false))
                },
                {
                    _loading.postValue(Event(false))
                }
            ),
            params
        )
    }

    /**
     * Applies the genius campaign from the args if there is one,
     * otherwise loads the current user and then the cart
     */
    private fun start() {
        val geniusCampaignId = args.geniusCampaignId

        if (geniusCampaignId != null) {
            // Whether the campaign succeeds or fails, the flow continues to the user and cart
            // load.
            applyGeniusCampaign(geniusCampaignId)
        } else {
            getUserThenCart()
        }
    }

    /**
     * Wallet and KYC info is fetched on every call. From the second call on, the adult consent
     * flag is re-read and the user and cart are reloaded without a loading indicator.
     */
    fun restart() {
        getEmagPayInfo()

        if (!isFirstStart) {
            refreshAdultConsentOnRestart()
            getUserThenCart(showLoading = false)
        }
        isFirstStart = false
    }

    /**
     * Initializes the cart with the user
     */
    fun getUserThenCart(forceUpdate: Boolean = false, showLoading: Boolean = true) {
        // On success the user is stored, then the buyback evaluation and voucher fetches start,
        // the login flag and auth event are updated, and the cart loads; those fetches run
        // alongside the cart load. On failure the user is cleared and the cart still loads.
        getUserTaskRX.execute(
            KtDisposableSingleObserver(
                { orialLoggedUserModel ->
                    currentUser = orialLoggedUserModel.data
                    this@CartRegularVM.getBuyBackEvaluation()
                    getVouchers()
                    userIsLoggedIn = orialLoggedUserModel.data.isLoggedIn
                    sendUserAuthenticateEvent(orialLoggedUserModel.data)
                    getCart(showLoading = showLoading)
                },
                {
                    currentUser = null
                    getCart(showLoading = showLoading)
                }
            ),
            GetUserTaskRX.Params(forceUpdate)
        )
    }

    private fun getFavLocalityThen(function: (Locality?) -> Unit) {
        // Uses the cached locality when there is one. Otherwise it fetches one, caches the result
        // (null on failure) and passes it to the callback.
        favLocality?.let { function(it) } ?: getFavLocalityTask.execute(
            KtDisposableSingleObserver(
                {
                    favLocality = it.data
                    function(it.data)
                },
                {
                    favLocality = null
                    function(null)
                }
            )
        )
    }

    private fun getDeliveryEstimate(offers: List<DisplayableVendorLine>) {
        // Only the first product of each line is queried. Entries for products no longer in the
        // cart are removed, and the call returns early when every remaining id already has text.
        val ids = offers.mapNotNull { it.lineProductIncludingBundle.firstOrNull()?.id }.toMutableSet()
        cartDeliveryEstimate.keys.retainAll(ids)
        if (cartDeliveryEstimate.keys.containsAll(ids)) return
        // Only missing ids are requested, indexed from 0. For example, cached p1 plus new p2 gives
        // offer_ids[0]=p2. is_genius_member is sent as 1 or 0, and locality_id is empty without a
        // locality.
        getFavLocalityThen { locality ->
            ids.filterNot { it in cartDeliveryEstimate.keys }
                .mapIndexed { index, productId -> "offer_ids[$index]" to productId }
                .toMap()
                .toMutableMap()
                .apply {
                    this["is_genius_member"] = currentUser?.isGeniusMember.normalize().toInt().toString()
                    this["locality_id"] = locality?.id?.toString() ?: ""
                    this["source"] = "cart"
                }
                .let { executeWithParams(it) }
        }
    }

    private fun executeWithParams(params: Map<String, String>) {
        // On success the current rows are updated in place and a delivery estimate payload is
        // posted over the whole list, so the adapter rebinds without a new list.
        getFastDeliveryEstimationTask.execute(
            observer = KtDisposableSingleObserver(onSuccess = {
                _cartData.value?.let { cartDisplayableItems ->
                    val updatedList = updateDeliveryEstimate(cartDisplayableItems, it)
                    _updateRangeWithPayload.postValue(
                        Event(
                            ListingUpdateEvent(
                                payload = CartVendorLineVH.Payload.UpdateDeliveryEstimate,
                                startPos = 0,
                                count = updatedList.size
                            )
                        )
                    )
                }
            }),
            GetFastDeliveryEstimationTask.Params(requestParams = params, useProcessedEstimationLabel = true)
        )
    }

    private fun updateDeliveryEstimate(
        items: List<CartDisplayableItem>,
        deliveryEstimates: Map<String, DeliveryEstimationIntervalItem?>?,
    ): List<CartDisplayableItem> {
        // Existing text is kept. Otherwise the text is built as prefix, ": ", then the colored
        // label. A product the response does not cover is stored as an empty text and is not
        // requested again. Every product of a line, bundle products included, gets its
        // deliveryEstimate set.
        items.filterIsInstance<DisplayableVendorLine>().forEach { displayableVendorLine ->
            displayableVendorLine.lineProductIncludingBundle.forEach { lineProduct ->
                cartDeliveryEstimate[lineProduct.id] = cartDeliveryEstimate[lineProduct.id]
                    ?: deliveryEstimates?.get(lineProduct.id)?.run {
                        SpannableStringBuilder().append(estimationPrefix ?: estPrefix)
                            .append(": ")
                            .append(estimationLabel?.toString()?.getColored(estColor))
                    } ?: ""

                lineProduct.deliveryEstimate = cartDeliveryEstimate[lineProduct.id]
            }
        }

        return items
    }

    private fun applyGeniusCampaign(geniusCampaign: String) {
        // The campaign id is sent with the voucher from the args, and the user and cart load
        // follows on either outcome.
        applyGeniusCampaignTask.execute(KtDisposableCompletableObserver(onComplete = {
            getUserThenCart()
        }, onError = {
            getUserThenCart()
        }), ApplyGeniusCampaignTask.Params(geniusCampaign, args.geniusVoucher))
    }

    fun getUserVouchers() {
        // A logged-out user gets a false result straight away, without a request. A failed check
        // also reports false.
        if (userIsLoggedIn) {
            hasValidVouchers.execute(
                KtDisposableSingleObserver(
                    onSuccess = {
                        sendUserVouchersEvent(isSuccess = it)
                    },
                    onError = {
                        sendUserVouchersEvent(isSuccess = false)
                    }
                )
            )
        } else {
            sendUserVouchersEvent(isSuccess = false)
        }
    }

    private fun sendUserVouchersEvent(isSuccess: Boolean) {
        // Combines the valid-voucher flag with the ids applied to the last cart and with the
        // vouchers held by the vouchers row currently shown.
        _userVouchers.postValue(
            Event(
                UserVouchersEventData(
                    hasValidVouchers = isSuccess,
                    appliedVouchersIds = cartVouchersIds,
                    cartVouchers =
                    cartData.value?.filterIsInstance<DisplayableCartVouchersV2>()?.firstOrNull()?.cartVouchers.orEmpty()
                )
            )
        )
    }

    fun onClickApplyCoinVoucher() {
        // Applies the offered coins voucher by its hash, without position or source area. Nothing
        // happens while no voucher is offered.
        _coinsVoucherFlow.value?.let {
            applyVoucherByHash(it.hash, null, null)
        }
    }

    private fun tryToShowCoinVoucher() {
        // Called after both the cart load and the voucher fetch, because the two inputs arrive
        // independently. For example, a user voucher with id 5 and an applicable voucher with id 5
        // emit a copy carrying the cart's applied, notification and auto-applied values; an
        // applicable id of 6 emits null.
        val applicableVoucher = applicableCartCoinVoucher
        _coinsVoucherFlow.tryEmit(
            // Only shown when the user's coins voucher is the one applicable to the cart
            userCoinsVoucherInfo
                ?.takeIf { applicableVoucher != null && it.id == applicableVoucher.id }
                ?.let { coinVoucher ->
                    coinVoucher.copy(
                        isApplied = applicableVoucher?.isApplied.normalize(),
                        notification = applicableVoucher?.notification,
                        isAutoApplied = applicableVoucher?.isAutoApplied.normalize(),
                    )
                }
        )
    }

    private fun getVouchers() {
        viewModelScope.launch {
            // Fetches the user's vouchers with the SourceOfTruth TTL. A failure clears the stored
            // coins voucher without emitting again, so the flow keeps its last value.
            orderGatewayApi.getVouchers(
                GetVouchersRequest(
                    headerReferer = RefererTrackerLinks.CART.value,
                    ttl = TTL.SourceOfTruth
                )
            ).onSuccess { userVouchers ->
                userCoinsVoucherInfo = userVouchers.firstOrNull { it.isCoinsVoucher }
                tryToShowCoinVoucher()
            }.onFailure {
                userCoinsVoucherInfo = null
            }
        }
    }

    fun goNext() {
        // The first matching case wins: a cart error, then the genius webview when the toggle is
        // on and the SSL webview is unseen, then checkout with the cached cart for logged-in
        // users, then guest checkout, then login.
        val next = when {
            cartErrorMessage != null -> {
                NextCartDestination(destination = Destination.ERROR, error = cartErrorMessage)
            }
            // markFastCheckoutAsSeen marks the webview as seen, which skips this case on later
            // calls. Turning the toggle on resets the seen state to unseen.
            openGeniusFastCheckoutOnNext && !sslWebViewSeenTask.hasBeenSeen() -> {
                TrackingManager.trackEvent(
                    "cart_genius_trial_open_modal",
                    mapOf("type" to GeniusUpsellType.trial.toString())
                )
                NextCartDestination(
                    destination = Destination.Webview,
                    openFastCheckout = true,
                    webviewUrl = (geniusUpsellFastCheckout?.url ?: "").addMultipleQueryParametersToUrl(
                        mapOf(
                            "pageType" to "cart",
                            "referer" to RefererArea.Cart.plainWithPrefix,
                        ),
                        false
                    )
                )
            }
            userIsLoggedIn -> NextCartDestination(
                destination = Destination.CHECKOUT_DELIVERY,
                cartData = cachedCartData
            )
            isEnabledGuestCheckout -> NextCartDestination(destination = Destination.CHECKOUT_GUEST_LOGIN)
            else -> NextCartDestination(destination = Destination.LOGIN)
        }
        _canGoNext.postValue(Event(next))
    }

    fun onVoucherImpression(position: Int, voucher: VoucherListingUIModel.VoucherUIModel) =
        TrackingManager.trackVoucherImpression(position, voucher, PageName.cart, RefererTrackerLinks.CART.value)

//endregion

    fun onItemVisible(pos: Int) {
        // Returns quietly when there is no list or the position is out of range, which makes stale
        // positions harmless.
        val currentList = cartData.value ?: return
        val item = currentList.getOrNull(pos) ?: return

        when {
            // A placeholder starts its recommendation request when it becomes visible.
            // updateMockItem later replaces it with the result.
            item is MockItem -> getRecommendation(item)
            item is CartRecommendationHeader && !item.hasBeenTracked() -> {
                item.markAsTracked()
                recTrackingListener?.trackRecImpression(
                    item.rec.index,
                    item.rec.trackingAlias
                )
            }
            item is ProductListingModel && !item.hasBeenTracked() -> {
                item.markAsTracked()
                // A product impression is reported only when both the recommendation info and the
                // recommendation are present. The row is marked as tracked in either case.
                if (item.rec.recInfo != null && item.rec.recommendation != null) {
                    recTrackingListener?.trackProductImpression(
                        item.rec.recInfo,
                        item.rec.recommendation
                    )
                }
            }
            item is Recommendations -> {
                // Recommendation rows get the in-viewport payload each time they are reported
                // visible. They have no tracked flag here.
                _updateRangeWithPayload.postValue(Event(ListingUpdateEvent(Update.IN_VIEW_PORT, pos)))
            }
            item is GeniusUpsellPaidItem && !item.hasBeenTracked() -> {
                item.markAsTracked()
                TrackingManager.trackEvent("cart_genius_paid_view", mapOf("type" to GeniusUpsellType.paid.toString()))
                TrackingManager.trackCartEvent(CartEvent.GeniusWidgetImpression)
            }
            item is GeniusUpsellFastCheckoutItem && !item.hasBeenTracked -> {
                item.hasBeenTracked = true
                TrackingManager.trackEvent("cart_genius_trial_view", mapOf("type" to GeniusUpsellType.trial.toString()))
                TrackingManager.trackCartEvent(CartEvent.GeniusWidgetImpression)
            }
            item is DisplayableWalletBudgetItem && !item.hasBeenTracked() -> {
                item.markAsTracked()
                TrackingManager.trackWalletBudgetImpression(
                    type = walletWidgetInfo?.buttonType.toString(),
                    area = WalletBudgetTrackingArea.Cart.value
                )
            }
        }
    }

    fun markFastCheckoutAsSeen() {
        // true marks the SSL webview as seen, which changes goNext and the fast checkout row's
        // initial checked state.
        sslWebViewSeenTask.execute(true)
    }

    private fun getRecommendation(mockedItem: MockItem) {
        getDynamicUrlRecommendationsTask.execute(
            KtDisposableSingleObserver(
                onSuccess = { updateMockItem(mockedItem, it) },
                onError = { updateMockItem(mockedItem) }
            ),
            GetDynamicUrlRecommendationsTask.Params(
                url = mockedItem.remoteConfigItem?.urlPath ?: "",
                queryParams = cartRecParams + (mockedItem.remoteConfigItem?.queryParams ?: emptyMap()),
                imageSizes = recImageSizes,
                favoritesPnk = emptyList(),
                shouldDisplayAddToCartOnArea = isAddToCartRecEnabled,
                viewType = RecommendationsViewType.fromRemoteConfigViewType(
                    mockedItem.remoteConfigItem?.viewType ?: ""
                ),
                hasUserAdultConsent = hasUserAdultConsent
            )
        )
    }

    // Replaces the placeholder item with the loaded recommendations; full grid ones are expanded into products
    private fun updateMockItem(
        mockedItem: MockItem,
        recommendations: List<Recommendations>? = null
    ) {
        // The placeholder is matched by its remote config item id. If it is no longer in the list,
        // the list is reassigned unchanged.
        val currentList = _cartData.value?.toMutableList() ?: mutableListOf()
        val index = currentList.indexOfFirst {
            (it as? MockItem)?.remoteConfigItem?.id == mockedItem.remoteConfigItem?.id
        }.takeIf { it >= 0 }

        if (index != null) {
            currentList.removeAt(index)

            // On error or an empty result the placeholder is simply removed. Each result is
            // inserted at the same index, so later results land above earlier ones: R1 and R2 end
            // up as R2, R1.
            if (recommendations?.isNotEmpty().normalize()) {
                recommendations?.forEach {
                    if (it.viewType == RecommendationsViewType.FullGrid) {
                        val rec: MutableList<CartDisplayableItem> = it.recProducts.map { product ->
                            ProductListingModel.create(
                                item = product.product,
                                config = productListingConfig,
                                recInfo = product,
                                recommendation = it,
                                isFavorite = (product.product.partNumberKey ?: "") in favsPnks
                            )
                        }.toMutableList()
                        // A full-grid result becomes a header followed by one listing row per
                        // product, with the favorite flag taken from favsPnks.
                        rec.add(0, CartRecommendationHeader(it))

                        currentList.addAll(index, rec)
                    } else {
                        currentList.add(index, it)
                    }
                }
            }
        }

        _cartData.value = currentList
    }

//region Analytics

    fun getTrackingData(
        product: Product,
        isATC: Boolean = false,
        recTracker: RecommendationsTracker? = null
    ): TrackingData {
        // The referer gets the CART source area only for add-to-cart. The tracking data itself is
        // always tagged with RECOMMENDATIONS and carries the current user's id when one is loaded.
        val trackableProduct = TrackableProduct.fromProduct(product)

        val prod = RefererProd.Builder()
            .product(product)
            .url(cartReferer)
            .provider(recTracker?.provider)
            .recId(recTracker?.recId)
            .scenarioId(recTracker?.scenarioId)
            .refCode(recTracker?.refCode)
            .apply {
                if (isATC.normalize()) {
                    sourceArea(RefererProd.SourceArea.CART)
                }
            }
            .build()

        return TrackingData.Builder()
            .trackableProduct(trackableProduct)
            .sourceArea(RefererProd.SourceArea.RECOMMENDATIONS)
            .headerReferer(prod)
            .recommendationsTracker(recTracker)
            .apply { userId(currentUser?.id?.toString()) }
            .build()
    }

//endregion

//region Recommendations actions

    fun onClickATC(position: Int) {
        val item = getProductAtPos(position)

        if (item != null) {
            // Only listing rows can be added. Any other row at the position does nothing.
            addToCart(item.original, item.rec.recInfo?.basicRecommendationTracker())
        }
    }

    fun addToCart(product: Product, recTracker: RecommendationsTracker? = null) {
        val otherOffers = product.offer?.hasUnfairPrice().normalize()
        val showroom = product.hasOnlyInShowroomFlag().normalize()
        val installation = (product.hasInstallationService && isServiceLocalitiesEnabled)
        val trackingData = getTrackingData(
            product = product,
            isATC = true,
            recTracker = recTracker
        )

        // The first match wins: an unfair price goes to other offers, a showroom-only product to
        // reservation, and an installation service (when service localities are enabled) to the
        // installation flow. Anything else is added directly.
        val nextCartDestination = when {
            otherOffers -> NextCartDestination(Destination.OtherOffers, product = product, trackingData = trackingData)
            showroom -> NextCartDestination(Destination.ShowroomReservation, product = product)
            installation -> NextCartDestination(Destination.InstallationService, product = product, trackingData = trackingData)
            else -> null
        }

        if (nextCartDestination != null) {
            _canGoNext.postValue(Event(nextCartDestination))
        } else {
            val params = AddProductToCartTaskRX.Params(
                trackingData.trackableProduct!!,
                ProductUtils.getPromoPackFromProduct(product),
                null,
                null,
                product.offer.isOfferResealed().toNullableString(),
                trackingData.headerReferer,
                null
            )

            // While the empty state is shown, the params are cleared, so the next load, which has
            // lines, sees changed params and builds fresh recommendation placeholders.
            val isFilteredList = _cartData.value?.any { it is EmptyStateHeaderData }.normalize()
                .also { isFilteredList ->
                    if (isFilteredList) cartRecParams = emptyMap()
                }

            addToCartTask.execute(
                KtDisposableSingleObserver(
                    onSuccess = {
                        if (it.data?.isRequestSuccessful() == true) {
                            _trackAddToCartEvent.postValue(Event(trackingData))
                            _toastMessageEvent.postValue(Event(R.string.product_add_success))
                            // A successful add reloads the cart with the loading indicator. A
                            // response that does not report success changes nothing.
                            getCart(showLoading = true)
                        }
                    }
                ),
                params
            )
        }
    }

    fun onClickATF(position: Int) {
        getProductAtPos(position)?.let {
            // Requests the opposite of the row's current favorite flag.
            toggleFavouriteStatus(it, !it.core.isFavorite, position)
        }
    }

    private fun toggleFavouriteStatus(item: ProductListingModel, isChecked: Boolean, position: Int) {
        val trackingData = getTrackingData(
            product = item.original,
            recTracker = item.rec.recInfo?.basicRecommendationTracker()
        )
        // On completion, tracking is sent, favsPnks and the row flag are updated, and a payload is
        // posted for that position only. A missing part number key is stored as an empty string.
        val completable = KtDisposableCompletableObserver(
            onComplete = {
                _trackAddRemoveWishlistEvent.postValue(Event(isChecked to trackingData))

                if (isChecked) favsPnks.add(item.original.partNumberKey ?: "")
                else favsPnks.remove(item.original.partNumberKey ?: "")

                item.core.isFavorite = isChecked

                _updateRangeWithPayload.postValue(
                    Event(
                        ListingUpdateEvent(
                            ProductListingVH.Payload.UpdateFavState,
                            position
                        )
                    )
                )
            }
        )

        addRemoveProductsToFavoritesTask.execute(
            completable,
            AddRemoveProductsToFavoritesTask.Params(
                isChecked,
                null,
                listOf(item.original),
                trackingData.stringReferer,
                null
            )
        )
    }

    fun getProductAtPos(position: Int): ProductListingModel? =
        cartData.value?.getOrNull(position) as? ProductListingModel

//endregion

    fun onClickGeniusUpsellFastCheckout(immediateAction: Boolean, activateGenius: Boolean) {
        // The immediate action opens the genius webview and tracks it, without changing the
        // toggle.
        if (immediateAction) {
            onActivateTrialGeniusClick()
            return
        }
        // Turning the toggle on resets the SSL webview to unseen, so the next goNext shows the
        // genius webview. The choice is then stored, the row's checked state is updated, and the
        // total is recomputed.
        if (activateGenius) {
            sslWebViewSeenTask.execute(false)
        }
        isGeniusCartToggleOnEnabled = activateGenius
        openGeniusFastCheckoutOnNext = activateGenius
        updateGeniusCheckedState(activateGenius)
        refreshSummary()
    }

    fun onActivatePaidGeniusClick() {
        openGeniusFastCheckout()
        TrackingManager.trackEvent("cart_genius_paid_open_modal", mapOf(
            "type" to GeniusUpsellType.paid.toString()
        ))
    }

    fun getCurrentUserId(): String? = currentUser?.id?.toString()

    private fun onActivateTrialGeniusClick() {
        openGeniusFastCheckout()
        TrackingManager.trackEvent("cart_genius_trial_open_modal", mapOf(
            "type" to GeniusUpsellType.trial.toString()
        ))
    }

    /**
     * Recomputes the total from the cached cart, using genius costs when the toggle is on or
     * forceUseGeniusCosts is set, and replaces the existing total row. Before the first load it
     * returns without doing anything.
     */
    private fun refreshSummary(forceUseGeniusCosts: Boolean = false) {
        val currentCartData = cachedCartData ?: return
        val displayableCartTotal = DisplayableCartTotal.create(currentCartData, openGeniusFastCheckoutOnNext || forceUseGeniusCosts, isEuroPriceDisplayed)
        val newCartData = _cartData.value.orEmpty().toMutableList()
        val totalIndex = newCartData.indexOfFirst { it is DisplayableCartTotal }

        if (totalIndex >= 0) {
            newCartData[totalIndex] = displayableCartTotal
        }

        // setValue is used directly on the main thread. From any other thread the assignment is
        // posted to the main looper.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            _cartData.value = newCartData
        } else {
            (Handler(Looper.getMainLooper())).post {
                _cartData.value = newCartData
            }
        }


        // The total LiveData is updated along with the list.
        _cartTotal.postValue(displayableCartTotal)
    }

    private fun sendUserAuthenticateEvent(user: User) {
        CrossComponentsObserverDIHelper.userAuthenticatedObserver.emit(UserAuthenticatedPayload(user))
    }

    private fun openGeniusFastCheckout() {
        // Without an upsell the URL is empty before the pageType and referer parameters are
        // appended.
        _canGoNext.postValue(Event(NextCartDestination(destination = Destination.Webview, webviewUrl = geniusUpsellFastCheckout
?.url.orEmpty().addMultipleQueryParametersToUrl(mutableMapOf(
            "pageType" to "cart",
            "referer" to RefererArea.Cart.plainWithPrefix
        ), false)
        )))
    }

    internal fun activateGeniusSubscription() {
        // Dispatches on the upsell type text. Any other value, or no upsell, does nothing.
        when (geniusUpsellFastCheckout?.type) {
            "paid" -> activatePaidGeniusSubscription()
            "free" -> activateFreeGeniusSubscription()
            else -> Unit
        }
    }

    private fun activateFreeGeniusSubscription() {
        val newCartData = _cartData.value.orEmpty().toMutableList()
        // Returns if the fast checkout row is missing or the new row cannot be created. Otherwise
        // the row is replaced at the same position with the Success state.
        val totalIndex = newCartData.indexOfFirst { it is GeniusUpsellFastCheckoutItem }.takeIf { it >= 0 } ?: return
        newCartData.removeAt(totalIndex)

        val displayableGeniusUpsellFastCheckoutItem = GeniusUpsellFastCheckoutItem.create(geniusUpsellFastCheckout,
            isGeniusUpsellCheckBoxInCartEnabled, isGeniusUpsellButtonInCartEnabled, GeniusUpsellFastCheckoutItem.ActivationState.Success, openGeniusFastCheckoutOnNext, isEuroPriceDisplayed) ?: return
        // Cleared so later activation calls do nothing until the next cart load sets the upsell
        // again.
        geniusUpsellFastCheckout = null
        newCartData.add(totalIndex, displayableGeniusUpsellFastCheckoutItem)

        if(Looper.myLooper() == Looper.getMainLooper()) {
            _cartData.value = newCartData
        } else {
            (Handler(Looper.getMainLooper())).post {
                _cartData.value = newCartData
            }
        }


        // Genius costs are forced into the total even if the toggle is off.
        refreshSummary(true)
    }

    private fun activatePaidGeniusSubscription() {
        val newCartData = _cartData.value.orEmpty().toMutableList()
        // Same flow as the free activation, applied to the paid upsell row.
        val totalIndex = newCartData.indexOfFirst { it is GeniusUpsellPaidItem }.takeIf { it >= 0 } ?: return
        newCartData.removeAt(totalIndex)

        val displayableGeniusUpsellPaidItem = GeniusUpsellPaidItem.create(geniusUpsellFastCheckout, GeniusUpsellFastCheckoutItem.ActivationState.Success, isEuroPriceDisplayed) ?: return
        geniusUpsellFastCheckout = null
        newCartData.add(totalIndex, displayableGeniusUpsellPaidItem)

        if(Looper.myLooper() == Looper.getMainLooper()) {
            _cartData.value = newCartData
        } else {
            (Handler(Looper.getMainLooper())).post {
                _cartData.value = newCartData
            }
        }


        refreshSummary(true)
    }

    /**
     * Copies the fast checkout row with the new checked value. Unlike refreshSummary it calls
     * setValue directly, so it must run on the main thread.
     */
    private fun updateGeniusCheckedState(checked: Boolean) {
        val newCartData = _cartData.value.orEmpty().toMutableList()
        val totalIndex = newCartData.indexOfFirst { it is GeniusUpsellFastCheckoutItem }.takeIf { it >= 0 } ?: return
        val item = newCartData[totalIndex] as GeniusUpsellFastCheckoutItem
        val newItem = item.copy(isChecked = checked)
        newCartData[totalIndex] = newItem

        _cartData.value = newCartData
    }

    private fun getEmagPayInfo() {
        getEmagPayInformationTask.execute(KtDisposableSingleObserver<EmagPayResponse>({

            // The wallet card is built on every response. The KYC model is dropped while the
            // dismiss manager reports it as not available to show.
            walletWidgetInfo = WalletWidgetInfo.create(it.data, isWalletBudgetCardEnabled)

            val newKycWidgetInfo = KycNotificationModel.create(it.data, isKycNotificationEnabled)
            kycWidgetInfo = if(kycNotificationDismissManager.isAvailableToShow()) newKycWidgetInfo else null

            // Whether the wallet reasons row is shown. In that case new widgets are not inserted,
            // unless wallet reasons are disabled.
            val addedWalletInfo = this@CartRegularVM.cartData.value?.any { model -> model is DisplayableWalletReasonsCartData } ?: false

            val cartData = (this@CartRegularVM.cartData.value ?: emptyList()).toMutableList()

            // Replaces an existing KYC row. Otherwise a new one is inserted at the top when wallet
            // reasons are disabled, or when a total is shown and no wallet reasons row is present;
            // a non-null cartTotal means a non-empty cart.
            val updateKYCModelOrAddToTheList = {
                kycWidgetInfo?.let {
                    val kycIndex = (this@CartRegularVM.cartData.value ?: emptyList()).indexOfFirst { model -> model is KycNotificationModel }.takeIf { index -> index >= 0 }
                    if(kycIndex != null) {
                        cartData[kycIndex] = it
                    } else {
                        val itemList: () -> Unit = {
                            when {
                                !isWalletReasonsInCartEnabled -> cartData.add(0, it)
                                cartTotal.value != null && !addedWalletInfo -> cartData.add(0, it)
                            }
                        }
                        itemList()
                    }
                    _cartData.value = cartData
                }
            }

            if(kycWidgetInfo != null) {
                updateKYCModelOrAddToTheList()
            }

            walletWidgetInfo?.let { info ->
                if(kycWidgetInfo != null) return@let
                val index = this@CartRegularVM.cartData.value.orEmpty().indexOfFirst { it is DisplayableWalletBudgetItem }.takeIf { index -> index >= 0 }
                if(index != null) {
                    // Replaces the existing wallet card, or inserts it at the top under the same
                    // conditions as the KYC row.
                    cartData[index] = DisplayableWalletBudgetItem(info)
                } else {
                    val infoList: () -> Unit = {
                        when {
                            !isWalletReasonsInCartEnabled -> cartData.add(0, DisplayableWalletBudgetItem(info))
                            cartTotal.value != null && !addedWalletInfo -> cartData.add(0, DisplayableWalletBudgetItem(info))
                        }
                    }
                    infoList()
                }

                // The copy is published even when no row changed.
                _cartData.value = cartData
            }
        }))
    }

    /**
     * Stores the approval, unmasks the line products and recommendation rows in place, then posts
     * an adult consent payload over the full list so the adapter rebinds.
     */
    fun refreshAdultConsentApprove() {
        hasUserAdultConsent = true
        val cartData = _cartData.value
        if (cartData != null) {
            val newCartData = refreshAdultConsentApprove(cartData)
            if (newCartData != null) {
                _updateRangeWithPayload.postValue(Event(ListingUpdateEvent(CartVendorLineVH.Payload.UpdateAdultConsent, 0, newCartData.size)))
            }
        }
    }

    private fun refreshAdultConsentApprove(items: List<CartDisplayableItem>): List<CartDisplayableItem>? {
        items.forEach { item ->
            if (item is DisplayableVendorLine) {
                // toMutableList copies only the list. Its elements are the same objects, so
                // clearing the mask changes the displayed products.
                item.lineProductIncludingBundle.toMutableList().forEach { lineProduct ->
                    lineProduct.displayAdultOnlyMask = false
                }
            }
            if (item is Recommendations) {
                item.updateAdultConsent(true)
            }
        }
        // Returns the same list it received, never null.
        return items
    }

    private fun refreshAdultConsentOnRestart() {
        // Only updates the flag. restart reloads the cart afterwards, and the rebuilt lines use
        // the new value.
        val isApproved = adultConsentManager.hasAdultConsent()
        if (isApproved != hasUserAdultConsent) {
            hasUserAdultConsent = isApproved
        }
    }

    /**
     * Pairs a coins voucher with whether its sticky view stays visible once the voucher is
     * applied.
     */
    data class CartCoinVoucherInfo(
        val coinVoucher: Voucher? = null,
        val isCoinVoucherStickyVisibleWhenApplied: Boolean
    )

    fun getCartReferer(): String? = cartReferer

    /**
     * Stays null while free delivery progress is enabled, or before the first successful load.
     */
    fun getGeniusSliderData(): GeniusOrderValueDomain? = geniusSliderData
}

/**
 * Follows the genius subscription status while the upsell is pending: on the first active status
 * it stops listening and reloads the cart, so the cart shows the new membership.
 */
private fun processCartDataCollector(
    coroutineScope: CoroutineScope,
    cartRegularVM: CartRegularVM
): suspend (GeniusSubcriptionStatusResponse) -> Unit = {
    if (it.isActive()) {
        // Cancels the scope passed in, which is the geniusSubscriptionJob coroutine, so collection
        // stops. getCart launches its own coroutine in viewModelScope and is not affected.
        coroutineScope.cancel()
        cartRegularVM.getCart()
    }
}
