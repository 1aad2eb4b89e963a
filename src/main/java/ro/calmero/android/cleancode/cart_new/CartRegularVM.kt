package ro.calmero.android.cleancode.cart_new

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
     * The inject() delegates resolve on first access. remoteConfig is read by the flag
     * initializers below, so it is resolved during construction.
     */
    private val remoteConfig: RemoteConfigAdapter by inject()
    private val getFastDeliveryEstimationTask: GetFastDeliveryEstimationTask by inject()
    private val getFavLocalityTask: GetFavLocalityTask by inject()

    companion object {
        // Zone identifier for the cart products area.
        private const val ZONE_CART = "cart-products"
    }

    private val isAddToCartRecEnabled = remoteConfig.getBoolean("is_add_to_cart_rec_enabled")
    private val isServiceLocalitiesEnabled = remoteConfig.getBoolean("is_services_localities_modal_enabled")
    private val isGeniusUpsellCheckBoxInCartEnabled = remoteConfig.getBoolean("is_genius_toggle_cart_enabled")
    private val isGeniusUpsellButtonInCartEnabled = remoteConfig.getBoolean("is_genius_button_cart_enabled")
    private val isCartMktpInfoEnabled = remoteConfig.getBoolean("is_cart_mktp_info_enabled")
    private val isGeniusProgressBarCartEnabled = remoteConfig.getBoolean("is_genius_progressbar_cart_enabled")
    private val isDonationInCheckoutEnabled = remoteConfig.getBoolean("is_checkout_donation_enabled")
    private var isGeniusCartToggleOnEnabled = remoteConfig.getBoolean("is_genius_cart_toggle_on_enabled")
    private val isConfigAccessoriesEnabled = remoteConfig.getBoolean("is_module_status_enabled_cart_accessories")
    private val isWalletReasonsInCartEnabled = remoteConfig.getBoolean("is_wallet_reasons_cart_enabled")
    private val isDeliveryEstimationInCartEnabled =
        remoteConfig.getBoolean("is_delivery_in_cart_enabled")
    private var isFreeDeliveryProgressEnabled =
        remoteConfig.getBoolean("is_delivery_progress_bar_cart_enabled")
    private val getEmagPayInformationTask: GetEmagPayInformationTask by inject()
    /**
     * The config value is a list of area names. The widget is enabled only when it contains the
     * cart area, compared ignoring case, so "Cart" and "cart" both match.
     */
    private val isWalletBudgetCardEnabled = remoteConfig.getString("wallet_budget_widget_areas")
        .mapToStringArray().containsIgnoreCase(EmagPayInformationArea.Cart.area)
    /**
     * Uses the same area-list rule as the wallet budget card, but reads the KYC areas key.
     */
    private val isKycNotificationEnabled = remoteConfig.getString("kyc_widget_areas")
        .mapToStringArray().containsIgnoreCase(EmagPayInformationArea.Cart.area)

    /**
     * The task receives an availability flag keyed by the buyback config name, so its behaviour
     * follows that flag.
     */
    private val getBuyBackEvaluationTask: GetBuyBackEvaluationTask by
    inject(parameters = { parametersOf(FirebaseModuleAvailability("is_flip_buyback_enabled")) })

    private val cartMktpInfo = remoteConfig.getString("marketplace_disclaimer")
    private val isEuroPriceDisplayed = remoteConfig.getBoolean("is_euro_price_displayed")

    /**
     * The layout is parsed once per view model. Gson returns null for an empty string, which falls
     * back to an empty list through the elvis operator. Malformed JSON throws, is logged, and also
     * yields an empty list, so a bad config value shows no recommendation sections instead of
     * crashing.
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
     * Uses the same fallback rules as cartRecommendationLayout, applied to the empty-cart
     * configuration.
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
     * Built from the injected dependency once per view model.
     */
    private val productCartConfig = ProductCartConfig.create(get())

    private val cartRepo: CartNewRepository = provideNewCartRepository()
    private val buyBackRepo: BuyBackRepo by inject()
    private val isProductFavoriteTask: IsProductFavoriteTask = provideIsProductFavoriteTask()
    private val addRemoveProductsToFavoritesTask: AddRemoveProductsToFavoritesTask = provideAddRemoveProductsToFavorites()
    private val hasValidVouchers: HasValidVouchersTask by inject()
    private val getUserTaskRX by lazy { provideGetUserTaskRX() }
    private val applyGeniusCampaignTask by lazy { provideApplyGeniusCampaignTask() }
    /**
     * The parameters lambda runs when the delegate is first read, so getVouchersErrorHandler() is
     * called at that point, not at construction.
     */
    private val applyVoucherSeriesTask: ApplyVoucherSeriesTask by
    inject { parametersOf(getVouchersErrorHandler()) }
    private val applyVoucherTask: ApplyVoucherTask by
    inject { parametersOf(getVouchersErrorHandler()) }
    private val getDynamicUrlRecommendationsTask by lazy { provideGetDynamicUrlRecommendationsTask() }
    private val getFavProductsPnksTask: GetAllFavoriteProductPnksTask = provideGetAllFavoritesPnks()
    /**
     * Listing sizes depend on screenWidth, which is fixed for this instance.
     */
    private val productListingConfig = ProductListingConfig.create(get(), screenWidth)
    private val addToCartTask: AddProductToCartTaskRX = provideAddProductToCartTaskRX()

    private val pushStatsTask: PushStatsTaskRX = providePushStatsTask()
    private val getGeniusSubscriptionStatusUseCase: GetGeniusSubscriptionStatusUseCase = provideGetGeniusSubscriptionUseCase()

    private val kycNotificationDismissManager: KycDismissManager = provideKycNotificationDismissManager()

    private val _loading = MutableLiveData<Event<Boolean>>()

    private val _canGoNext = MutableLiveData<Event<NextCartDestination>>()

    private val _cartData = MutableLiveData<List<CartDisplayableItem>>()

    private val _cartTotal = MutableLiveData<DisplayableCartTotal>()

    private val _user = MutableLiveData<Event<User>>()

    private val _userVouchers = MutableLiveData<Event<UserVouchersEventData>>()

    private val _toastMessageEvent = MutableLiveData<Event<Int>>()

    private val _eventEmptyCart = MutableLiveData<Event<Pair<EmptyMessage, Boolean>>>()

    private val _updateRangeWithPayload = MutableLiveData<Event<ListingUpdateEvent>>()

    private val _trackAddToCartEvent = MutableLiveData<Event<TrackingData>>()

    private val _trackAddRemoveWishlistEvent =
        MutableLiveData<Event<Pair<Boolean, TrackingData>>>()
    private var geniusSliderData: GeniusOrderValueDomain? = null
    private var geniusUpsellFastCheckout: GeniusUpsellFastCheckout? = null
    private var openGeniusFastCheckoutOnNext = false
    /**
     * The first Error and first Info messages are selected from each notification list.
     */
    private val notificationProcessor: (List<ApiNotification>) -> Unit = { notifications: List<ApiNotification> ->
        val error = notifications.find { it.type == ApiNotificationType.Error }?.message
        val info = notifications.find { it.type == ApiNotificationType.Info }?.message
    }

    /**
     * Only the first Error notification's message is kept. A list with no Error entry sets
     * cartErrorMessage back to null, so each new list replaces the previous error instead of
     * accumulating.
     */
    private val cartNotificationsProcessor: (List<ApiNotification>) -> Unit = { cartNotifications: List<ApiNotification> ->
        val cartError = cartNotifications.find { it.type == ApiNotificationType.Error }?.message
        cartErrorMessage = cartError
    }
    private var cartErrorMessage: String? = null
    private var cartReferer: String? = null
    private var buyBackEvaluation: BuyBackEvaluation? = null
    private var currentUser: User? = null
    private var userIsLoggedIn = false
    private var geniusSubscriptionJob: Job? = null
    private var selectedVendorLineId: String? = null
    private var selectedLineOfferId: String? = null
    private var walletWidgetInfo: WalletWidgetInfo? = null
    private var kycWidgetInfo: KycNotificationModel? = null
    private var userCoinsVoucherInfo: Voucher? = null
    private var evaluationLink: EvaluationLink? = null
    private var favLocality: Locality? = null
    /**
     * Image sizes are derived from screenWidth once, at construction.
     */
    private val recImageSizes = getImageSizesForRecommendations(screenWidth)

    /**
     * A set, so a pnk repeated across responses is stored once, and membership checks stay
     * constant time.
     */
    private val favsPnks = mutableSetOf<String>()
    private var cartVouchersIds = emptyList<String>()

    private val adultConsentManager: AdultConsentManagerImpl = provideAdultConsentManagerImpl()
    /**
     * Consent is read once at construction. After that, only reassigning this var reflects later
     * changes.
     */
    private var hasUserAdultConsent = adultConsentManager.hasAdultConsent()

    /**
     * Stays true until the first start has been handled, which lets the first load be told apart
     * from later ones.
     */
    private var isFirstStart = true

    /**
     * Estimates are keyed by a string id, and writing the same key again overwrites the earlier
     * text.
     */
    private val cartDeliveryEstimate = mutableMapOf<String, CharSequence>()
    /**
     * Holds the latest CartData so that it can be reused without fetching again.
     */
    private var cachedCartData: CartData? = null

    // region -> Coins Voucher
    private val _coinsVoucherFlow = MutableStateFlow<Voucher?>(null)
    /**
     * Read-only view of _coinsVoucherFlow. Only this class can emit, and collectors receive the
     * current value, initially null, on subscription.
     */
    private val coinsVoucherFlow: Flow<Voucher?> = _coinsVoucherFlow
    private var applicableCartCoinVoucher: Voucher? = null

    //endregion


    init {
        // Registering these with DisposableViewModel ties their lifetime to this view model.
        // Naming the lazy tasks here also creates them during construction rather than on first
        // use.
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
        // Property initializers and init blocks run in declaration order. start() therefore runs
        // before cartRecParams, estPrefix and estColor below are assigned, so anything start()
        // reads must be declared above this init block.
        getFavProductsPnks()

        start()
    }

    private var cartRecParams: Map<String, String> = mutableMapOf()

    /**
     * Label and colour are read from resources once and reused for every delivery estimate.
     */
    private val estPrefix = Pocket.getString(R.string.label_delivery)
    private val estColor = Pocket.getColor(R.color.misc_green)
}
