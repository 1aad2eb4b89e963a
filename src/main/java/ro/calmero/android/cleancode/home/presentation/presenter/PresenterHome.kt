/*
 * Builds and maintains the ordered list of items shown on the home screen and hands it to the view
 * as throttled LiveData. initSelf loads the user and favorite pnks, then initDisplayableData turns
 * the remote-config layout into MockItem placeholders, sorted by layout position, with a banner
 * carousel placeholder always at the top. The view passes each placeholder back through
 * feedMockItem, which starts the matching Rx task, repository call or gateway call. Each result
 * replaces its placeholder through offer, offerAllOfType or offerAllOnFirstById under the dataSet
 * monitor, and postData then publishes a snapshot. restart either rebuilds everything, when
 * dirtyCache was set by the two-minute timer or an error fragment, or refreshes a few widgets in
 * place. onDestroy cancels the coroutine job and disposes the registered Rx tasks.
 */
package ro.calmero.android.cleancode.home.presentation.presenter

import android.content.Context

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.notificationInfoCacheValidator
import ro.calmero.android.cleancode._common.di.provideAdultConsentManagerImpl
import ro.calmero.android.cleancode._common.di.provideGetUserOfflineTaskRX
import ro.calmero.android.cleancode._common.di.provideMarkVisualSearchTutorialAsDisplayedTask
import ro.calmero.android.cleancode._common.di.provideShouldShowVisualSearchTutorial
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toApiString
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode._common.extensions.isLoggedIn
import ro.calmero.android.cleancode._common.livedata.ThrottledLiveData
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.FirebaseValueInListModule
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.adult_consent.AdultConsentManagerImpl
import ro.calmero.android.cleancode.blackout.domain.GetBlackoutTask
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.categories_new.data.mapper.CategoryNewEntityMapper
import ro.calmero.android.cleancode.categories_new.data.model.HorizontalCategoryItem
import ro.calmero.android.cleancode.categories_new.data.model.response.GetHomeCategoriesResponse
import ro.calmero.android.cleancode.categories_new.domain.model.CategoriesWidgetsTypes
import ro.calmero.android.cleancode.categories_new.domain.usecase.GetHomeCategoriesTask
import ro.calmero.android.cleancode.categories_new.presentation.categories.CategoriesItem
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.delivery_v2._location.domain.model.Location
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetFavLocationTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.SetFavLocationTask
import ro.calmero.android.cleancode.dfp.GetSingleDfpBannerTask
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetAllFavoriteProductPnksTask
import ro.calmero.android.cleancode.history.data.model.HistoryResponseEntity
import ro.calmero.android.cleancode.history.domain.usecase.GetNavigationHistoryTask
import ro.calmero.android.cleancode.home._quickLink.data.response.HomeQuickLinkResponse
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeAppNotificationItem
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.data.model.HomeButtonsItem
import ro.calmero.android.cleancode.home.data.model.HomeChangeNotificationStatusItem
import ro.calmero.android.cleancode.home.data.model.HomeDeliveryEstimationLocationItem
import ro.calmero.android.cleancode.home.data.model.HomeEmptyHistoryItem
import ro.calmero.android.cleancode.home.data.model.HomeFlashDealsItem
import ro.calmero.android.cleancode.home.data.model.HomeHorizontalCategoriesItem
import ro.calmero.android.cleancode.home.data.model.HomeLegalDisclaimerItem
import ro.calmero.android.cleancode.home.data.model.HomeQuickLinksItem
import ro.calmero.android.cleancode.home.data.model.HomeRemoteConfigItem
import ro.calmero.android.cleancode.home.data.model.HomeSearchSpaceItem
import ro.calmero.android.cleancode.home.data.model.HomeStoriesItem
import ro.calmero.android.cleancode.home.data.model.HomeSubBannerItem
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.home.data.model.response.GetHomeLayoutResponse
import ro.calmero.android.cleancode.home.data.source.HomeDataSource
import ro.calmero.android.cleancode.home.domain.model.HomeInteractionWidget
import ro.calmero.android.cleancode.home.domain.usecase.GetHomeButtonsTask
import ro.calmero.android.cleancode.home.domain.usecase.GetHomeDfpBannersTask
import ro.calmero.android.cleancode.home.presentation.ContractHome
import ro.calmero.android.cleancode.home.presentation.view.FragmentHome
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.home.presentation.view.bannerscarousel.BannersCarouselUIModel
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.inappnotification.domain.usecase.GetFirstInAppNotificationTask
import ro.calmero.android.cleancode.inappnotification.domain.usecase.SaveInAppNotificationToHistoryTask
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.orders.data.source.OrdersRepository
import ro.calmero.android.cleancode.orders.domain.HomeOrdersDomainModel
import ro.calmero.android.cleancode.product.util.getImageSizesForRecommendations
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetDynamicUrlRecommendationsTask
import ro.calmero.android.cleancode.recommendations_v2.data.mapper.RecommendationsEntityMapper
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.utils.updateAdultConsent
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.stories.uimodels.toStoryUiModel
import ro.calmero.android.cleancode.user._consent.cookies.domain.usecase.CheckForCookiesUpdateTask
import ro.calmero.android.cleancode.user.domain.usecase.GetUserOfflineTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.MarkCustomerInboxAsDisplayedTask
import ro.calmero.android.cleancode.user.domain.usecase.ShouldShowCustomerInboxTutorialTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.GetUserVouchersTask
import ro.calmero.android.cleancode.vouchers.presentation.widget.VouchersWidgetListingItem
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.data_sdk._common.TTL
import ro.calmero.android.data_sdk.innovation.InnovationGatewayApi
import ro.calmero.android.data_sdk.innovation.campaign.domain.GetCampaignCampaignOptionsRequest
import ro.calmero.android.data_sdk.navigation.NavigationGatewayApi
import ro.calmero.android.data_sdk.navigation.story.domain.GetLiteStoriesRequest
import ro.calmero.android.data_sdk.notification.NotificationGatewayApi
import ro.calmero.android.data_sdk.notification.inbox.domain.GetUnreadInboxEventsRequest
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.DFPBannersHolder
import ro.calmero.android.holders.DeviceInformation
import ro.calmero.android.holders.DfpBanner
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.holders.User
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.responses.GetHomeButtonsResponse
import ro.calmero.android.responses.UserDetailsResponse
import ro.calmero.android.utils.AppNotificationsRequestParams
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.RequestsUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.interfaces.CategoriesNavEvents
import ro.calmero.android.utils.objects.tracking.interfaces.HomeEventConfig
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.getRefererWithPositionAndNavId

class PresenterHome(
    private val view: ContractHome.View,
    private val responseChecks: ResponseChecks?,
    private val failureChecks: FailureChecks?,
    private val getDynamicUrlRecommendationsTask: GetDynamicUrlRecommendationsTask,
    private val dfpBannerId: String,
    private var blackoutUrl: String?,
    private var deeplinkDestination: FragmentHome.Args.HomeDeeplinkDestination?,
    private val screenWidth: Int,
    private val getUserTaskRX: GetUserTaskRX,
    private val getHomeDfpBannersTask: GetHomeDfpBannersTask,
    private val getHomeButtonsTask: GetHomeButtonsTask,
    private val getHistoryProductsTask: GetNavigationHistoryTask,
    private val getFirstInAppNotificationTask: GetFirstInAppNotificationTask,
    private val saveInAppNotificationToHistoryTask: SaveInAppNotificationToHistoryTask,
    private val getBlackoutTask: GetBlackoutTask,
    private val getSingleDfpBannerTask: GetSingleDfpBannerTask,
    private val addRemoveProductsToFavoritesTask: AddRemoveProductsToFavoritesTask,
    private val getAllFavoriteProductPnksTask: GetAllFavoriteProductPnksTask,
    private val addProductToCartTaskRX: AddProductToCartTaskRX,
    private val getUserVouchersTask: GetUserVouchersTask,
    private val checkForCookiesUpdateTask: CheckForCookiesUpdateTask,
    private val notificationGatewayApi: NotificationGatewayApi,
    private val navigationGatewayApi: NavigationGatewayApi,
    private val innovationGatewayApi: InnovationGatewayApi,
    remoteConfigAdapter: RemoteConfigAdapter,
    private val notificationManagerCompat: NotificationManagerCompat
) : DisposablePresenter(), ContractHome.Presenter, KoinComponent, CoroutineScope {

    // Holds the lifetime of the home content before a restart rebuilds it.
    companion object {
        /**
         * Minutes that startCachingTimer waits before it marks the cache dirty. After 2 minutes
         * the next restart runs initSelf instead of the lighter in-place refresh.
         */
        private const val CACHE_TIME_M: Long = 2
    }

    // Last user delivered to a getUserThenExecute callback. It is null until the first fetch
    // returns, and also after a failed fetch that was stored. Banner params, openCustomerInbox,
    // getCurrentUserId and the inbox check read it.
    private var user: User? = null
    // Parent of every coroutine started by launch in this presenter. onDestroy cancels it, so
    // pending stories, orders, quick link, flash deals and gateway calls stop before they reach
    // the view.
    private var job: Job = Job()
    // Main plus job, so the code after each suspending call inside launch runs on the main thread
    // and stops once job is cancelled.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    // Remote-config flags are read once, at construction. Changed values only apply to a presenter
    // created later.
    private val shuffleStories = remoteConfigAdapter.getBoolean("is_stories_shuffle_enabled")
    private val isStoriesProfilingEnabled = remoteConfigAdapter.getBoolean("is_stories_profiling_enabled")
    private val isFlashDealsEnabled = remoteConfigAdapter.getBoolean("is_module_status_enabled_flash_deals_home")
    private val isAppStartWebviewEnabled = remoteConfigAdapter.getBoolean("is_app_start_webview_enabled")
    private val appStartWebviewCacheDays = remoteConfigAdapter.getLong("app_start_webview_cache_days")
    private val isDfpTrackingEnabled = remoteConfigAdapter.getBoolean("is_google_dfp_tracking_enabled")
    private val isCustomerInboxEnabled = remoteConfigAdapter.getBoolean("is_customer_inbox_enabled")
    // Built by provider functions at construction, unlike the Koin-injected tasks below, which
    // resolve on first access.
    private val shouldShowVisualSearchTutorialTask = provideShouldShowVisualSearchTutorial()
    private val markVisualSearchTutorialAsDisplayedTask = provideMarkVisualSearchTutorialAsDisplayedTask()
    // Resolved lazily from Koin the first time the inbox tutorial check or
    // onCustomerInboxTutorialShown uses it.
    private val shouldShowCustomerInboxTutorialTask: ShouldShowCustomerInboxTutorialTask by inject()
    private val markCustomerInboxAsDisplayedTask: MarkCustomerInboxAsDisplayedTask by inject()

    // The working home list. Rx callbacks and coroutines mutate it. Each single call is
    // synchronized by the wrapper, but sequences such as indexOf followed by removeAt are wrapped
    // in synchronized(dataSet) so they run as one step.
    private val dataSet = Collections.synchronizedList(mutableListOf<DisplayableHomeItem>())
    // Receives snapshots of dataSet through postValue, so it can be fed from any thread. The view
    // does not observe it directly.
    private val _items = MutableLiveData<List<DisplayableHomeItem>>()

    // Throttled wrapper around _items, built with the value 300, which getItemsData hands to the
    // view. postData(postNow = true) calls forceNextPost on it before posting.
    private val items = ThrottledLiveData(_items, 300)
    // Gets responseChecks and failureChecks as Koin parameters. Both getNewCategories and
    // getHorizontalCategories share this one instance.
    private val getHomeCategoriesTask: GetHomeCategoriesTask by inject { parametersOf(responseChecks, failureChecks) }
    private val getFavLocationTask: GetFavLocationTask by inject()
    private val setFavLocationTask: SetFavLocationTask by inject()
    private val categoriesEntityMapper: CategoryNewEntityMapper by inject()
    private val ordersRepository: OrdersRepository by inject()
    // Created on first use. That is the first flash deals, quick link or interaction widget
    // request.
    private val homeRepository: HomeDataSource by lazy { Injection.provideHomeRepository() }
    private val offlineUserTask: GetUserOfflineTaskRX by lazy { provideGetUserOfflineTaskRX() }
    // Set to true by the caching timer or by onErrorFragmentAdded. restart clears it and does a
    // full rebuild. While it is false, restart only refreshes in place.
    private val dirtyCache = AtomicBoolean(false)
    // Makes sure one build issues a single regular-banner request, even when both the carousel and
    // Banner placeholders are fed. initDisplayableData resets it.
    private val requestedRegularBanners = AtomicBoolean(false)
    // The deprecated layout type creates 12 Recommendations placeholders that share one config
    // item. Only the first one fed starts the request, and offerAllOfType spreads the result over
    // all of them. initDisplayableData resets this flag.
    private val requestedDeprecatedRec = AtomicBoolean(false)
    // Tracking holder for the regular banners. getRegularBanners disposes the current instance and
    // replaces it on each emission. Before the first response it holds no banners.
    private var banners = DFPBannersHolder(isDfpTrackingEnabled = isDfpTrackingEnabled)
    // Tracking holder for the single billboard banner. getSubBanner disposes and replaces it on
    // each success.
    private var subBannerHolder = DFPBannersHolder(isDfpTrackingEnabled = isDfpTrackingEnabled)
    // Set in initSelf before initDisplayableData runs, so every recommendation request sent for
    // the placeholders carries the favorites known at build time.
    private var favoritesPnks: List<String> = emptyList()
    private val adultConsentManager: AdultConsentManagerImpl = provideAdultConsentManagerImpl()
    // Last consent value pushed to the recommendation items. New recommendation and flash deals
    // requests send it. refreshAdultConsentOnRestart compares the manager's current answer with
    // it.
    private var hasUserAdultConsent: Boolean = adultConsentManager.hasAdultConsent()

    // remote config
    private val layout: List<HomeRemoteConfigItem> = try {
        // Gson with a TypeToken of the nullable response type. The result can be null, which the
        // safe call below absorbs.
        val response = Gson()
            .fromJson<GetHomeLayoutResponse>(
                remoteConfigAdapter.getString(
                    "home_page_cards_order"
                ),
                object : TypeToken<GetHomeLayoutResponse?>() {}.type
            )
        response?.layout
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } ?: emptyList()

    private val isRecommendationModuleEnabled = remoteConfigAdapter.getBoolean("is_module_status_enabled_recommendations_home")
    private val isHistoryModuleEnabled = remoteConfigAdapter.getBoolean("is_module_status_enabled_product_history")
    private val isAddToCartRecEnabled = remoteConfigAdapter.getBoolean("is_add_to_cart_rec_enabled")
    private val searchBarPlaceHolder = remoteConfigAdapter.getString("searchbar_placeholder")
    // Voucher widget availability, checked against the value "home". getExpiringVouchers only
    // requests vouchers when this reports enabled.
    private val voucherWidgetAvailabilityModule: ModuleAvailability = FirebaseValueInListModule(
        "voucher_widget_areas",
        "home"
    )
    private val isDFPVideoPlayerEnabled = remoteConfigAdapter.getBoolean("is_video_player_dfp_enabled")
    // A getter, not a stored value, so every read asks NotificationManagerCompat again. A
    // permission change made in system settings is seen on the next restart.
    private val areNotificationsEnabled get() = notificationManagerCompat.areNotificationsEnabled()
    private val notificationsInfoText = remoteConfigAdapter.getString("push_notification_info_text")
    // Computed once from screenWidth and sent with every dynamic recommendation request.
    private val recImageSizes = getImageSizesForRecommendations(screenWidth)
    // Fixed to true, so initDisplayableData builds the carousel placeholder at index 0, and
    // getRegularBanners offers one BannersCarouselUIModel rather than separate banner items.
    private val isBannersCarouselEnabled: Boolean = true
    private val shouldShuffleBanners: Boolean = remoteConfigAdapter.getBoolean("is_shuffle_banners_homepage_enabled")
    private val shouldAutoscrollBanners: Boolean = remoteConfigAdapter.getBoolean("is_autoscroll_banners_homepage_enabled")

    // With the notification permission, decides whether the permission widget is shown. Its
    // isValid must be false for the widget to appear, and dismissNotificationPermissionWidget
    // calls refresh on it.
    private val pushNotificationCacheValidator = notificationInfoCacheValidator()

    // Registers with the view, then adds the Rx tasks and both banner holders to the disposables
    // that dispose() in onDestroy tears down. initSelf starts the first load last, after every
    // field above is set.
    init {
        view.setPresenter(this)
        addDisposables(
            getUserTaskRX,
            getHomeDfpBannersTask,
            getHomeButtonsTask,
            getHistoryProductsTask,
            getFirstInAppNotificationTask,
            saveInAppNotificationToHistoryTask,
            getBlackoutTask,
            getSingleDfpBannerTask,
            banners,
            subBannerHolder,
            getDynamicUrlRecommendationsTask,
            addRemoveProductsToFavoritesTask,
            getAllFavoriteProductPnksTask,
            addProductToCartTaskRX,
            getUserVouchersTask,
            getHomeCategoriesTask,
            getFavLocationTask,
            setFavLocationTask,
            offlineUserTask
        )
        initSelf()
    }

    // Cancels coroutines before disposing the Rx subscriptions, so neither kind of loader can post
    // to dataSet afterwards.
    override fun onDestroy() {
        job.cancel()
        dispose()
    }

    // Also called by restart after a dirty-cache rebuild, so the deeplink branch and the cookies
    // check run again at that point.
    override fun start() {
        // getBlackout sets blackoutUrl to null, so the blackout request is made at most once for
        // this presenter.
        if (blackoutUrl?.isNotEmpty().normalize()) getBlackout()

        when (deeplinkDestination) {
            null -> {
                // DO NOTHING
            }
            // The only deeplink target handled here. It opens the inbox only when the inbox
            // feature flag is on.
            FragmentHome.Args.HomeDeeplinkDestination.CUSTOMER_INBOX -> {
                if (isCustomerInboxEnabled) openInboxOrLogin()
            }
        }
        checkForCookiesUpdate()
    }

    // Fetches the user from the remote source and stores it before opening the inbox.
    // openCustomerInbox needs user for the id and the logged-in flag, and gets a null unread
    // status.
    private fun openInboxOrLogin() {
        getUserThenExecute(
            fn = {
                user = it
                openCustomerInbox(null)
            }
        )
    }

    // Runs the full initSelf when the cache is dirty. Otherwise it refreshes user-dependent UI,
    // adult consent, search placeholder, favorite location, history and the interaction widget in
    // place. The dirty flag is cleared before initSelf, so the new timer that initSelf starts can
    // set it again. Both branches end with the notification permission check.
    override fun restart() {
        if (dirtyCache.get()) {
            dirtyCache.set(false)
            initSelf()
            start()
        } else {
            // Uses the remote user. The callback gets null on failure, and showFortuneWheel then
            // shows nothing because its login check fails.
            getUserThenExecute {
                user = it
                showCustomerInbox()
                checkForUnreadInboxEventsAndShowTutorialIfNeeded()
                showFortuneWheel(this.user)
            }
            refreshAdultConsentOnRestart()
            // Publishes the current list right away, skipping the throttle, so the view redraws
            // the kept items on return.
            postData(postNow = true)
            updateSearchBarPlaceholder()
            refreshFavLocation()

            // With isRestarted, history and the interaction widget only replace an item already in
            // dataSet. They never add a new one.
            getProductHistory(isRestarted = true)
            getInteractionWidgetDetails(isRestarted = true)
        }

        checkNotificationPermissionOrRestart()
    }

    // Removes every flash deals item once its countdown ends. It posts only when something was
    // removed.
    override fun onFlashDealsTimerFinished() {
        synchronized(dataSet) {
            val didRemove = dataSet.removeAll { it is HomeFlashDealsItem }
            if (didRemove) postData(postNow = true)
        }
    }

    // Stores the consent for later requests and updates each Recommendations item in place.
    // Because the items change in place rather than being reposted, the view gets a FORCE_UPDATE
    // payload for each affected position, using that item's index in dataSet.
    override fun refreshAdultConsent(consent: Boolean) {
        hasUserAdultConsent = consent
        synchronized(dataSet) {
            dataSet.forEachIndexed { i, item ->
                (item as? Recommendations)?.let {
                    it.updateAdultConsent(consent)

                    if (view.isActive()) view.updateItemWithPayload(i, HomeContentAdapter.Payload.FORCE_UPDATE)
                }
            }
        }
    }

    override fun onVisualSearchTutorialShown() {
        markVisualSearchTutorialAsDisplayedTask.execute()
    }

    override fun onCustomerInboxTutorialShown() {
        markCustomerInboxAsDisplayedTask.execute()
    }

    // Calls refreshAdultConsent only when the manager's value differs from the stored one. This
    // avoids a payload update for every recommendation on each restart.
    private fun refreshAdultConsentOnRestart() {
        val hasAdultConsent = adultConsentManager.hasAdultConsent()
        if (hasAdultConsent != hasUserAdultConsent) refreshAdultConsent(hasAdultConsent)
    }

    // Saves the notification to history first. The matching HomeAppNotificationItem is removed
    // only in the completion callback. Items are matched with == against the given notification.
    override fun dismissAppNotification(appNotificationItem: InAppNotificationItem) {
        saveInAppNotificationToHistoryTask.execute(
            KtDisposableCompletableObserver {
                synchronized(dataSet) {
                    val didRemove = dataSet.removeAll { it is HomeAppNotificationItem && it.appNotification == appNotificationItem }
                    if (didRemove) postData(postNow = true)
                }
            },
            SaveInAppNotificationToHistoryTask.Params(appNotificationItem.id)
        )
    }

    // A position that does not parse as an integer is tracked as -1. The banner goes to both the
    // regular and the sub-banner holder.
    override fun trackBannerImpression(ctx: Context, banner: Banner, position: String) {
        TrackingManager.trackEventWithPosition(HomeEventConfig.BannerImpression, position.toIntOrNull() ?: -1)
        banners.trackImpression(banner)
        subBannerHolder.trackImpression(banner)
    }

    // Same position fallback as impressions. The click is passed to both banner holders.
    override fun trackBannerClick(ctx: Context, banner: Banner, position: String) {
        TrackingManager.trackEventWithPosition(HomeEventConfig.BannerClick, position.toIntOrNull() ?: -1)
        banners.trackClick(banner)
        subBannerHolder.trackClick(banner)
    }

    // Forces the next restart to rebuild the whole list instead of refreshing it in place.
    override fun onErrorFragmentAdded() {
        dirtyCache.set(true)
    }

    // The inbox button state is shown at once. Then the chain is: remote user, then favorite pnks,
    // then store both, then build placeholders. user and favoritesPnks must be set before
    // initDisplayableData, because the loaders that feedMockItem triggers read user labels and
    // favoritesPnks. updateAppLogo runs once the user arrives, without waiting for the favorites
    // request.
    private fun initSelf() {
        showCustomerInbox()
        getUserThenExecute {
            // A favorites failure still calls the block, with an empty list, so the home list is
            // built either way.
            getFavoritesPnkThenExecute { pnks ->
                user = it
                favoritesPnks = pnks

                checkForUnreadInboxEventsAndShowTutorialIfNeeded()
                showVisualSearchTutorialIfNeeded()
                initDisplayableData()
                // Each call starts a new two-minute timer that will mark the cache dirty.
                startCachingTimer()
                updateSearchBarPlaceholder()
                showFortuneWheel(it)
            }
            updateAppLogo(it.isGeniusMember())
        }
    }

    // The tutorial task decides synchronously. The view is only touched while active.
    private fun showVisualSearchTutorialIfNeeded() {
        if (shouldShowVisualSearchTutorialTask.execute()) {
            if (view.isActive()) view.showVisualSearchTutorial()
        }
    }

    private  fun showCustomerInbox() {
        if (view.isActive()) view.showCustomerInbox(isCustomerInboxEnabled)
    }

    // Request errors are ignored, and a success is shown only on an active view. blackoutUrl is
    // cleared right after the request is started, not when the response arrives.
    private fun getBlackout() {
        blackoutUrl?.let { bu ->
            getBlackoutTask.execute(
                KtDisposableSingleObserver(
                    onError = { /* Ignored */ },
                    onSuccess = { response ->
                        if (view.isActive()) view.showBlackout(response)
                    }
                ),
                GetBlackoutTask.Params(bu)
            )
        }
        blackoutUrl = null
    }

    private fun updateAppLogo(isGenius: Boolean) {
        if (view.isActive()) view.updateAppLogoGenius(isGenius)
    }

    private fun updateSearchBarPlaceholder() {
        if (view.isActive()) view.updateSearchBarPlaceholder(searchBarPlaceHolder)
    }

    // Each emission replaces and disposes the banner tracking holder and maps banners to
    // HomeBannerItem with their list index. With the carousel, one model replaces the placeholder,
    // and an empty list removes it instead. Only the first emission can fill the placeholder;
    // later ones find no placeholder, so offer just reposts. Both outcomes then call
    // addSearchSpaceItem. On error, offerAllOfType with an empty list removes every placeholder of
    // the fed item's config type. For the carousel placeholder that type is null.
    private fun getRegularBanners(mockedItem: MockItem) {
        getHomeDfpBannersTask.execute(
            KtDisposableObserver(
                onError = { _ ->
                    offerAllOfType(mockedItem, emptyList())
                    addSearchSpaceItem()
                },
                onNext = { banners ->
                    this.banners.dispose()
                    this.banners = DFPBannersHolder(banners, isDfpTrackingEnabled)
                    val items = banners
                        .mapIndexed { i, dfpBanner -> HomeBannerItem(dfpBanner.banner, i, screenWidth) }

                    if (isBannersCarouselEnabled) {
                        // Shadows the banners field. For example, 3 items with shuffling on become
                        // a carousel of the same 3 in random order.
                        val banners = if (shouldShuffleBanners) items.shuffled() else items
                        val carouselV2 = BannersCarouselUIModel(banners, shouldAutoscrollBanners)
                        offer(mockedItem, if (banners.isEmpty()) null else carouselV2)
                    } else {
                        offerAllOfType(mockedItem, items)
                    }

                    addSearchSpaceItem()
                }
            ),
            GetHomeDfpBannersTask.Params(
                user?.labels,
                hashMapOf(
                    "genius_members" to user.isGeniusMember().toApiString(),
                    "has_video" to isDFPVideoPlayerEnabled.toApiString()
                )
            )
        )
    }

    // Requests one banner for a path built from dfpBannerId, with the app version, user labels and
    // genius flag. A success replaces the placeholder with a HomeSubBannerItem and swaps in a new
    // tracking holder. An error removes the placeholder.
    private fun getSubBanner(mockedItem: MockItem) {
        val deviceInfo = DeviceInformation.instance()
        getSingleDfpBannerTask.execute(
            KtDisposableSingleObserver(
                onError = { offer(mockedItem, null) },
                onSuccess = { response ->
                    val banner = response.data as DfpBanner
                    subBannerHolder.dispose()
                    subBannerHolder = DFPBannersHolder(listOf(banner), isDfpTrackingEnabled)
                    offer(mockedItem, HomeSubBannerItem(banner.banner))
                }
            ),
            GetSingleDfpBannerTask.Params(
                "/$dfpBannerId/HomeAppBilboard",
                deviceInfo.appVersionValue,
                user?.labels,
                hashMapOf(
                    "genius_members" to user.isGeniusMember().toApiString()
                )
            )
        )
    }

    // First checks success through the base response, then reads the buttons list. A failed
    // request, or a null or empty list, removes the placeholder rather than showing an empty
    // buttons row.
    private fun getButtons(mockedItem: MockItem) {
        getHomeButtonsTask.execute(
            KtDisposableObserver(
                onNext = {
                    val isResponseSuccess = (it.data as BaseResponseEmag).isRequestSuccessful()
                    val item = if (isResponseSuccess) {
                        val response = (it.data as GetHomeButtonsResponse?)
                        if (response?.data.isNullOrEmpty()) null else HomeButtonsItem(response!!.data)
                    } else null

                    offer(mockedItem, item)
                },
                onError = { offer(mockedItem, null) }
            )
        )
    }

    // A failure is turned into an empty list, so the callback runs on both paths and initSelf
    // always carries on.
    private fun getFavoritesPnkThenExecute(fn: (pnks: List<String>) -> Unit) {
        getAllFavoriteProductPnksTask.execute(
            KtDisposableSingleObserver(
                onError = { fn(emptyList()) },
                onSuccess = fn
            )
        )
    }

    // allOnFirstPosition true puts the whole result at the first placeholder with the same config
    // id. false spreads it over all placeholders of the same config type, which is the deprecated
    // 12-slot layout. An error sends an empty list, which removes the placeholder or placeholders.
    // A missing url path or missing query params become "" and an empty map.
    private fun getRecommendations(mockedItem: MockItem, allOnFirstPosition: Boolean = true) {
        getDynamicUrlRecommendationsTask.execute(
            KtDisposableSingleObserver(
                onError = {
                    when (allOnFirstPosition) {
                        true -> offerAllOnFirstById(mockedItem, emptyList())
                        false -> offerAllOfType(mockedItem, emptyList())
                    }
                },
                onSuccess = {
                    when (allOnFirstPosition) {
                        true -> offerAllOnFirstById(mockedItem, it)
                        false -> offerAllOfType(mockedItem, it)
                    }
                }
            ),
            GetDynamicUrlRecommendationsTask.Params(
                mockedItem.remoteConfigItem?.urlPath ?: "",
                mockedItem.remoteConfigItem?.queryParams ?: mapOf(),
                recImageSizes,
                favoritesPnks,
                isAddToCartRecEnabled,
                hasUserAdultConsent = hasUserAdultConsent
            )
        )
    }

    // Reads the flash deals from the home repository inside a coroutine. A Success that fails the
    // succeeded check, a generic error, a network error or a null mapped item all remove the
    // placeholder.
    private fun getFlashDeals(mockedItem: MockItem) {
        if (!isFlashDealsEnabled) {
            return
        }

        launch {
            when (val result = homeRepository.getFlashDeals()) {
                is ApiResult.Success -> {
                    if (!result.succeeded) {
                        offer(mockedItem, null)
                    } else {
                        // The mapped item gets its scenario name cleared when the entity has an
                        // image card. With hasImageCard true, scenarioName becomes "". Otherwise
                        // it keeps the entity's scenarioName, or "" when that is null.
                        val item: Recommendations? = result.data.data.let {
                            RecommendationsEntityMapper.fromEntity(
                                type = it,
                                index = 0,
                                viewType = RecommendationsViewType.FlashDeals,
                                scenarioName = it?.scenarioName ?: "",
                                shouldDisplayAddToCartOnArea = isAddToCartRecEnabled,
                                hasUserAdultConsent = hasUserAdultConsent
                            )?.copy(
                                scenarioName = (if (it?.hasImageCard == true) null else it?.scenarioName) ?: ""
                            )
                        }

                        offer(mockedItem, item?.let { HomeFlashDealsItem(it) })
                    }
                }
                is ApiResult.GenericError<*>, is ApiResult.NetworkError -> offer(mockedItem, null)
            }
        }
    }

    // Runs in this presenter's scope, so onDestroy cancels it. Its result is not used here.
    private fun checkForCookiesUpdate() {
        launch {
            checkForCookiesUpdateTask.execute()
        }
    }

    // On a valid response it first drops stored orders whose ids are not in the current list,
    // where a null id list counts as empty, and then builds the widget with the viewed orders read
    // afterwards. A null payload or any error removes the placeholder.
    private fun getAllOrders(mockedItem: MockItem): Job = launch {
        when (val result = ordersRepository.getHomeWidgetOrders()) {
            is ApiResult.Success -> {
                if (!result.succeeded) {
                    offer(mockedItem, null)
                } else {
                    val data = result.data.data
                    data?.let { ordersRepository.cleanOldOrders(it.orderIds.orEmpty().toSet()) }
                    offer(mockedItem, data?.let { HomeOrdersDomainModel.create(data, ordersRepository.getViewedOrders()) })
                }
            }
            is ApiResult.GenericError<*>, is ApiResult.NetworkError -> offer(mockedItem, null)
        }
    }

    // The location from the task becomes a HomeDeliveryEstimationLocationItem in place of the
    // placeholder. An error removes the placeholder. Each path posts the list again after offer.
    private fun getFavLocation(mockedItem: MockItem) {
        getFavLocationTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    offer(mockedItem, HomeDeliveryEstimationLocationItem.create(it.data))
                    postData()
                },
                onError = {
                    offer(mockedItem, null)
                    postData()
                }
            )
        )
    }

    // Entries without a link are dropped by mapNotNull before the empty check. So a response whose
    // entries all lack links also removes the placeholder.
    private fun getQuickLink(mockedItem: MockItem): Job = launch {
        when (val result = homeRepository.getQuickLinks(RefererTrackerLinks.HOME.value)) {
            is ApiResult.Success -> {
                if (!result.succeeded) {
                    offer(mockedItem, null)
                } else {
                    val data = result.data.data
                    val listLinks = data?.quickList?.mapNotNull { it.link }.orEmpty()
                    // An empty link list removes the placeholder.
                    offer(mockedItem, if (listLinks.isNotEmpty()) HomeQuickLinksItem(listLinks) else null)
                }
            }
            is ApiResult.GenericError<*>, is ApiResult.NetworkError -> offer(mockedItem, null)
        }
    }


    // Reads the user from the offline task, then builds the widget from login state, notification
    // permission and the override text. With isRestarted it replaces the existing widget in place.
    // Otherwise it fills the given placeholder. In every other case, such as a null widget or a
    // restart with no widget present, it removes all HomeInteractionWidget items and reposts.
    private fun getInteractionWidgetDetails(mockedItem: MockItem? = null, isRestarted: Boolean = false) =
        getUserThenExecute(
            forceRemote = false
        ) { user ->
            val interactionWidget = homeRepository.getInteractionWidget(
                params = HomeInteractionWidget.Params(
                    isLoggedIn = user.isLoggedIn,
                    areNotificationsEnabled = areNotificationsEnabled,
                    overrideDescription = notificationsInfoText
                )
            )

            if (interactionWidget != null) {
                var isDone = false
                if (isRestarted) {
                    synchronized(dataSet) {
                        // Looked up under the lock, because the list may have changed while the
                        // user request was running.
                        val index = dataSet.indexOfFirst { it is HomeInteractionWidget }
                        if (index in 0 until dataSet.size) {
                            dataSet[index] = interactionWidget
                            postData()
                            isDone = true
                        }
                    }
                } else if (mockedItem != null) {
                    offer(mockedItem, interactionWidget)
                    isDone = true
                }

                // Leaves the lambda so the removal below only runs when neither path handled the
                // widget.
                if (isDone) return@getUserThenExecute
            }

            dataSet.removeAll { item -> item is HomeInteractionWidget }
            postData()
        }

    // Shows the permission widget in place of the placeholder only if it should still be
    // displayed. Otherwise it removes any HomeChangeNotificationStatusItem already in the list.
    private fun addChangeNotificationItem(mockedItem: MockItem) {
        if(shouldDisplayChangeNotificationItem()) {
            offer(mockedItem, HomeChangeNotificationStatusItem())
        } else {
            removeNotificationPermissionWidget()
        }
    }

    // Called on every restart. Once the permission is granted, for example in system settings, the
    // widget disappears when the user comes back.
    private fun checkNotificationPermissionOrRestart() {
        if (areNotificationsEnabled) {
            removeNotificationPermissionWidget()
        }
    }

    // Both conditions must hold: notifications are off, and the validator reports not valid. After
    // a dismiss, refresh is called on the validator, so isValid decides when the widget may show
    // again.
    private fun shouldDisplayChangeNotificationItem(): Boolean {
        return !areNotificationsEnabled && !pushNotificationCacheValidator.isValid()
    }

    // The history slot is either a HISTORY Recommendations item or the empty-history item. The
    // condition groups as (Recommendations and HISTORY) or HomeEmptyHistoryItem. On restart,
    // nothing is requested when neither item is present.
    private fun getProductHistory(mockedItem: MockItem? = null, isRestarted: Boolean = false) {
        val index = dataSet.indexOfFirst {
            it is Recommendations && it.recommendationType == RecommendationType.HISTORY ||
                    it is HomeEmptyHistoryItem
        }

        if (isRestarted && index < 0) return

        // A successful response with no products gives HomeEmptyHistoryItem. With products, it
        // gives a HISTORY Recommendations list that links to the History bottom destination. An
        // unsuccessful response gives null.
        getHistoryProductsTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    val newItem = if ((it.data as BaseResponseEmag).isRequestSuccessful()) {
                        if ((it.data as HistoryResponseEntity).historyResponse?.historyProducts.isNullOrEmpty()) HomeEmptyHistoryItem()
                        else Recommendations.create(
                            (it.data as HistoryResponseEntity).historyResponse?.historyProducts,
                            viewType = RecommendationsViewType.NewList,
                            recommendationType = RecommendationType.HISTORY,
                            titleResId = R.string.title_navigation_history,
                            viewMoreResId = R.string.see_all_products,
                            overrideMoreSubCategory = SubCategory().apply { bottomDestination = BottomDestination.History },
                            sourceArea = RefererProd.SourceArea.HISTORY,
                            refTracker = RefererTrackerLinks.HISTORY
                        )
                    } else
                        null

                    if (isRestarted) {
                        // On restart a null result leaves the current item untouched, instead of
                        // removing the history slot.
                        if (newItem != null) {
                            synchronized(dataSet) {
                                // Looked up again under the lock, because the earlier index may no
                                // longer hold after the request.
                                val index = dataSet.indexOfFirst {
                                    it is Recommendations && it.recommendationType == RecommendationType.HISTORY ||
                                            it is HomeEmptyHistoryItem
                                }
                                if (index in 0 until dataSet.size) {
                                    try {
                                        dataSet[index] = newItem

                                        postData()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    } else {
                        // On a first load the result fills the placeholder. A null result removes
                        // it.
                        if (mockedItem != null) offer(mockedItem, newItem)
                    }
                },
                onError = {
                    if (mockedItem != null) offer(mockedItem, null)

                    postData()
                }
            )
        )
    }

    // Asks for the first in-app notification for the "homepage" page type. A null payload or an
    // error removes the placeholder.
    private fun getInAppNotification(mockedItem: MockItem) {
        val requestParams = RequestsUtils.optionsMap(AppNotificationsRequestParams.Builder().setPageType("homepage").build())
        getFirstInAppNotificationTask.execute(
            KtDisposableSingleObserver(
                onError = { offer(mockedItem, null) },
                onSuccess = { offer(mockedItem, it.data?.let { HomeAppNotificationItem(it) }) }
            ),
            GetFirstInAppNotificationTask.Params(requestParams)
        )
    }

    // Maps the category navs, where null counts as empty, and passes the response's limit and
    // count to CategoriesItem. Only a request error removes the placeholder, so an empty category
    // list still produces an item.
    private fun getNewCategories(mockedItem: MockItem) {
        getHomeCategoriesTask.execute(
            KtDisposableSingleObserver(
                onError = { offer(mockedItem, null) },
                onSuccess = {
                    val categories = (it.data as GetHomeCategoriesResponse).data?.navs.orEmpty()
                    val categoryItems = categoriesEntityMapper.fromEntity(categories)
                    val limit = (it.data as? GetHomeCategoriesResponse)?.data?.limit
                    val totalNavs = (it.data as? GetHomeCategoriesResponse)?.data?.count
                    offer(mockedItem, CategoriesItem(categoryItems, limit = limit, count = totalNavs))
                }
            )
        )
    }

    // Maps every nav to a horizontal item and puts an "all categories" entry at position 0. For
    // example, 5 navs give 6 entries. If the categories list is null, the safe calls skip the
    // insert.
    private fun getHorizontalCategories(mockedItem: MockItem) {
        getHomeCategoriesTask.execute(
            KtDisposableSingleObserver(
                onError = { offer(mockedItem, null) },
                onSuccess = {
                    val categories = (it.data as GetHomeCategoriesResponse).data?.navs.orEmpty()
                    val horizontalCategories = HomeHorizontalCategoriesItem(
                        categories.map { navItem -> HorizontalCategoryItem.create(navItem) }
                    )
                    horizontalCategories.categories =
                        horizontalCategories.categories?.toMutableList()?.apply {
                            // The entry is built from a string and a drawable resource, not from
                            // the response.
                            add(
                                0,
                                HorizontalCategoryItem.create(R.string.all_categories, R.drawable.ic_all_categories)
                            )
                        }
                    offer(mockedItem, horizontalCategories)
                }
            ),
            GetHomeCategoriesTask.Params(
                imageSizes = "99",
                source = GetHomeCategoriesTask.Params.sourceHome,
                referer = RefererTrackerLinks.HOME.value
            )
        )
    }

    // With the module disabled, the placeholder is removed without any request. Otherwise an empty
    // voucher list or an error also removes it.
    private fun getExpiringVouchers(mockedItem: MockItem) {
        if (voucherWidgetAvailabilityModule.isEnabled()) {
            getUserVouchersTask.execute(
                KtDisposableSingleObserver(
                    onError = { offer(mockedItem, null) },
                    onSuccess = { vouchers ->
                        offer(
                            mockedItem,
                            if (vouchers.isEmpty()) null else VouchersWidgetListingItem(vouchers)
                        )
                    }
                ),
                GetUserVouchersTask.Params.default
            )
        } else {
            offer(mockedItem, null)
        }
    }

    // Rebuilds dataSet from layout, using each entry's position as sortValue. Entries that map to
    // null add nothing. A legal disclaimer with a url is added as a finished item, because there
    // is nothing to load. After sorting, the carousel placeholder goes to index 0. The one-shot
    // request flags are reset so the new placeholders can load, and the list is posted at once.
    private fun initDisplayableData() {
        dataSet.clear()
        layout.forEachIndexed { index, remoteConfigItem ->
            when (remoteConfigItem.type) {
                // These types never get a placeholder here.
                HomeRemoteConfigItem.Type.Invalid, HomeRemoteConfigItem.Type.InAppNotification -> null
                HomeRemoteConfigItem.Type.Banner -> if (isBannersCarouselEnabled) null else {
                    MockItem(type = if (index == 0) HomeBannerItem::class.java else HomeSubBannerItem::class.java, sortValue = index.toFloat(), remoteConfigItem = remoteConfigItem)
                }
                HomeRemoteConfigItem.Type.QuickLink ->
                    MockItem(type = HomeQuickLinkResponse::class.java, sortValue = index.toFloat(), remoteConfigItem = remoteConfigItem)
                HomeRemoteConfigItem.Type.Categories ->
                    MockItem(type = CategoriesItem::class.java, sortValue = index.toFloat(), remoteConfigItem = remoteConfigItem)
                HomeRemoteConfigItem.Type.HorizontalCategories ->
                    MockItem(type = HomeHorizontalCategoriesItem::class.java, sortValue = index.toFloat(), remoteConfigItem = remoteConfigItem)
                HomeRemoteConfigItem.Type.Billboard ->
                    MockItem(type = HomeSubBannerItem::class.java, sortValue = index.toFloat(), remoteConfigItem = remoteConfigItem)
                HomeRemoteConfigItem.Type.Buttons ->
                    MockItem(type = HomeButtonsItem::class.java, sortValue = index.toFloat(), remoteConfigItem = remoteConfigItem)
                HomeRemoteConfigItem.Type.ExpiringVouchers ->
                    MockItem(type = VouchersWidgetListingItem::class.java, sortValue = index.toFloat(), remoteConfigItem = remoteConfigItem)
                HomeRemoteConfigItem.Type.Recommendation -> if (isRecommendationModuleEnabled) {
                    MockItem(type = Recommendations::class.java, sortValue = index.toFloat(), remoteConfigItem = remoteConfigItem)
                } else null
                HomeRemoteConfigItem.Type.FlashDeals ->
                    MockItem(type = HomeFlashDealsItem::class.java, sortValue = index.toFloat(), remoteConfigItem = remoteConfigItem)
                // Dropped when the history module is off.
                HomeRemoteConfigItem.Type.ProductHistory -> MockItem(type = HomeEmptyHistoryItem::class.java, sortValue = index.toFloat(), remoteConfigItem = remoteConfigItem).takeIf { isHistoryModuleEnabled }
                HomeRemoteConfigItem.Type.LegalDisclaimer -> {
                    remoteConfigItem.url?.let { HomeLegalDisclaimerItem(it, index.toFloat()) }
                }
                // Adds 12 recommendation slots and 5 banner slots with fractional sort values that
                // stay below index + 1. For layout index 3, the sort gives rec 3.00, banner 3.001,
                // rec 3.01, banner 3.011 and so on through banner 3.041, then recs 3.05 to 3.11.
                HomeRemoteConfigItem.Type.DeprecatedRecommendationsAndBanners -> {
                    // The banner slots share a separate config item built from "banner", so
                    // feedMockItem routes them by that item's type, not the deprecated type.
                    val deprecatedBannersRemoteConfigItem = HomeRemoteConfigItem("banner")
                    repeat(times = 12) { int ->
                        dataSet.add(
                            element = MockItem(
                                type = Recommendations::class.java,
                                sortValue = index + (int * 0.01f),
                                remoteConfigItem = remoteConfigItem
                            )
                        )
                    }
                    repeat(times = 5) {int ->
                        dataSet.add(
                            element = MockItem(
                                type = HomeBannerItem::class.java,
                                sortValue = index + (int * 0.01f) + 0.001f,
                                remoteConfigItem = deprecatedBannersRemoteConfigItem
                            )
                        )
                    }
                    // The slots were already added above, so nothing more is added.
                    null
                }
                HomeRemoteConfigItem.Type.QrOrders -> {
                    MockItem(type = HomeOrdersDomainModel::class.java, sortValue = index.toFloat(), remoteConfigItem = remoteConfigItem)
                }
                HomeRemoteConfigItem.Type.Stories -> MockItem(type = HomeStoriesItem::class.java, sortValue = index.toFloat(), remoteConfigItem = remoteConfigItem)
                HomeRemoteConfigItem.Type.DeliveryEstimationLocation -> MockItem(type = HomeDeliveryEstimationLocationItem::class.java, sortValue = index.toFloat(), remoteConfigItem = remoteConfigItem)
                // Only added when the permission widget should be displayed at build time.
                HomeRemoteConfigItem.Type.PushNotification -> MockItem(type = HomeChangeNotificationStatusItem::class.java, sortValue = index.toFloat(), remoteConfigItem = remoteConfigItem).takeIf { shouldDisplayChangeNotificationItem() }
                // Only one login incentive placeholder is kept
                HomeRemoteConfigItem.Type.LoginIncentive -> MockItem(type = HomeInteractionWidget::class.java, sortValue = index.toFloat(), remoteConfigItem = remoteConfigItem)
                    .takeIf { dataSet.filterIsInstance<MockItem>().none { mock -> mock.type == HomeInteractionWidget::class.java } }
            }?.let { dataSet.add(it) }
        }
        // Sorting happens before the carousel is inserted, so the carousel's sortValue of 0 never
        // competes with layout items.
        if (dataSet.size > 1) {
            dataSet.sortBy { it.sortValue }
        }

        if(isBannersCarouselEnabled) {
            // Has no config item, which is why feedMockItem checks for this placeholder by its
            // class first.
            val carousel = MockItem(type = BannersCarouselUIModel::class.java, sortValue = 0f, remoteConfigItem = null)
            dataSet.add(0, carousel)
        }

        requestedRegularBanners.set(false)
        requestedDeprecatedRec.set(false)
        postData(postNow = true)
    }

    // Fires once, on the computation scheduler, after CACHE_TIME_M minutes. It only sets
    // dirtyCache. The rebuild itself waits for the next restart.
    private fun startCachingTimer() {
        Completable.timer(CACHE_TIME_M, TimeUnit.MINUTES)
            .subscribeOn(Schedulers.computation())
            .subscribe(
                KtDisposableCompletableObserver {
                    dirtyCache.set(true)
                }
            )
    }

    // The request result is ignored. Tracking runs at once with the requested state, whatever the
    // request's outcome.
    override fun addRecommendationToFavorite(add: Boolean, product: Product, headerReferer: String) {
        addRemoveProductsToFavoritesTask.execute(
            KtDisposableCompletableObserver(),
            AddRemoveProductsToFavoritesTask.Params(
                add,
                null,
                products = listOf(product),
                headerReferer = headerReferer
            )
        )
        if (view.isActive()) view.trackAddRemoveProductToFavorites(product, isProductFavorite = add)
    }

    // A success with a successful response shows the confirmation and tracks the add. A success
    // with an unsuccessful response shows nothing. An error shows the failure message. The
    // trackable product comes from trackingData when present, otherwise it is built from product.
    override fun onClickAddToCart(product: Product, trackingData: TrackingData) {
        val promoPack = ProductUtils.getPromoPackFromProduct(product)
        addProductToCartTaskRX.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    if (it.data.isRequestSuccessful()) {
                        if (view.isActive()) {
                            view.showAddToCartMessage(isSyncSuccessful = true)
                            view.trackAddProductToCart(trackingData)
                        }
                    }
                },
                onError = {
                    if (view.isActive()) view.showAddToCartMessage(isSyncSuccessful = false)
                }
            ),
            AddProductToCartTaskRX.Params(
                product = trackingData.trackableProduct ?: TrackableProduct.fromProduct(product),
                promoPack = promoPack,
                headerReferer = trackingData.headerReferer,
                aid = trackingData.recommendationsTracker?.aid,
                aidr = trackingData.recommendationsTracker?.aidr,
                oid = trackingData.recommendationsTracker?.oid
            )
        )
    }

    // Without a stored user it passes an empty id, and the logged-in flag comes from the nullable
    // user.
    override fun openCustomerInbox(status: Boolean?) {
        if (view.isActive()) view.startCustomerInboxScreen(user?.id?.toString() ?: "", isLoggedIn = user.isLoggedIn, unreadStatus = status)
    }

    // The view observes this throttled wrapper, not the raw _items.
    override fun getItemsData(): ThrottledLiveData<List<DisplayableHomeItem>> = items

    // Starts the load for one placeholder. The carousel placeholder is recognised by its class,
    // because its config item is null. Banners and the deprecated recommendations go through
    // one-shot flags. Every other type starts a new request on each call. If the same placeholder
    // is fed twice, the second result finds no placeholder, so it only reposts.
    override fun feedMockItem(item: MockItem) {
        if (item.type == BannersCarouselUIModel::class.java) {
            if (!requestedRegularBanners.get()) {
                getRegularBanners(item)
                requestedRegularBanners.set(true)
            }
            return
        }
        when (item.remoteConfigItem?.type) {
            // A null, invalid or legal-disclaimer config needs no request, and the placeholder
            // stays as it is.
            null, HomeRemoteConfigItem.Type.Invalid, HomeRemoteConfigItem.Type.LegalDisclaimer -> {
                // Nothing to load
            }
            HomeRemoteConfigItem.Type.Banner -> {
                if (!requestedRegularBanners.get()) {
                    getRegularBanners(item)
                    requestedRegularBanners.set(true)
                }
            }
            HomeRemoteConfigItem.Type.Billboard -> getSubBanner(item)
            HomeRemoteConfigItem.Type.Categories -> getNewCategories(item)
            HomeRemoteConfigItem.Type.HorizontalCategories -> getHorizontalCategories(item)
            HomeRemoteConfigItem.Type.ExpiringVouchers -> getExpiringVouchers(item)
            HomeRemoteConfigItem.Type.Recommendation -> getRecommendations(item)
            HomeRemoteConfigItem.Type.FlashDeals -> getFlashDeals(item)
            HomeRemoteConfigItem.Type.DeprecatedRecommendationsAndBanners -> {
                if (!requestedDeprecatedRec.get()) {
                    getRecommendations(item, false)
                    requestedDeprecatedRec.set(true)
                }
            }
            HomeRemoteConfigItem.Type.Buttons -> getButtons(item)
            HomeRemoteConfigItem.Type.InAppNotification -> getInAppNotification(item)
            HomeRemoteConfigItem.Type.ProductHistory -> getProductHistory(item)
            HomeRemoteConfigItem.Type.QrOrders -> getAllOrders(item)
            HomeRemoteConfigItem.Type.Stories -> getStories(item)
            HomeRemoteConfigItem.Type.DeliveryEstimationLocation -> getFavLocation(item)
            HomeRemoteConfigItem.Type.PushNotification -> addChangeNotificationItem(item)
            HomeRemoteConfigItem.Type.LoginIncentive -> getInteractionWidgetDetails(item)
            HomeRemoteConfigItem.Type.QuickLink -> getQuickLink(item)
        }
    }

    // Only for logged-in users with the feature on. The cache TTL is the configured number of days
    // in milliseconds, so 3 days gives 259,200,000 ms. The view is called only when the first
    // trigger has a non-empty url.
    override fun showFortuneWheel(user: User?) {
        if (isAppStartWebviewEnabled && user.isLoggedIn) {
            launch {
                val result = innovationGatewayApi.getWheelCampaignOptions(
                    request = GetCampaignCampaignOptionsRequest(TTL.Custom(TimeUnit.DAYS.toMillis(appStartWebviewCacheDays)))
                )
                if (result.isSuccess && result.getOrThrow().triggers.isNotEmpty() && result.getOrThrow().triggers.first().url.isNotEmpty()) {
                    if (view.isActive()) view.showFortuneWheel(result.getOrThrow().triggers.first())
                }
            }
        }
    }

    // An empty string when no user has been stored.
    override fun getCurrentUserId(): String = user?.id?.toString().orEmpty()

    // Replaces an existing location item in place and copies the tracked mark from the old item to
    // the new one. A null item removes the slot. If no location item is in the list, nothing
    // changes, and errors are not handled here.
    private fun refreshFavLocation() {
        getFavLocationTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    val item = HomeDeliveryEstimationLocationItem.create(it.data as Location)
                    synchronized(dataSet) {
                        val index = dataSet.indexOfFirst { item -> item is HomeDeliveryEstimationLocationItem }
                        if (index in 0 until dataSet.size) {
                            try {
                                val oldItem = dataSet[index]
                                if ((oldItem as? TrackableItem)?.hasBeenTracked().normalize() && item != null) {
                                    item.markAsTracked()
                                }

                                if (item != null) {
                                    dataSet[index] = item
                                } else {
                                    dataSet.removeAt(index)
                                }

                                postData(postNow = true)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            )
        )
    }

    // On completion, refreshFavLocation reloads the stored location. So the change only shows
    // where a location item is already in the list.
    override fun setFavLocation(region: Region, city: Locality?) {
        setFavLocationTask.execute(
            KtDisposableCompletableObserver(
                onComplete = {
                    refreshFavLocation()
                }
            ),
            SetFavLocationTask.Params(locality = city, region = region)
        )
    }

    // Inserts a spacer at the top when the first item is not a banner, a carousel or an existing
    // spacer. For example, if the banner request failed and categories are now first, a spacer is
    // placed above them. An empty list gets nothing.
    private fun addSearchSpaceItem() {
        synchronized(dataSet) {
            val firstItem = dataSet.firstOrNull()

            if (firstItem != null &&
                firstItem !is HomeBannerItem &&
                firstItem !is HomeSearchSpaceItem &&
                firstItem !is BannersCarouselUIModel
            ) {
                dataSet.add(0, HomeSearchSpaceItem())

                postData()
            }
        }
    }

    // Both paths call fn. A failed fetch gives null, so every caller must handle a missing user.
    // forceRemote false uses the offline task with the same params type.
    private fun getUserThenExecute(forceRemote: Boolean = true, fn: (user: User?) -> Unit) {
        // A helper option that clients can use to force a trip to the remote instead
        // of getting user from cache.
        val observer = KtDisposableSingleObserver<UserDetailsResponse>(
            onSuccess = { fn(it.data) },
            onError = { fn(null) }
        )
        if (forceRemote) getUserTaskRX.execute(observer, GetUserTaskRX.Params()) else offlineUserTask.execute(observer, GetUserTaskRX.Params())
    }

    // Finds the placeholder by equality and swaps in realItem at the same index. A null realItem
    // just removes it. If the placeholder is already gone, the list is only reposted.
    private fun offer(mockedItem: MockItem, realItem: DisplayableHomeItem?) {
        synchronized(dataSet) {
            val index = dataSet.indexOf(mockedItem)
            if (index >= 0) {
                dataSet.removeAt(index)
                if (realItem != null) dataSet.add(index, realItem)
            }

            postData()
        }
    }

    // Matches placeholders by config type alone. The first results fill them in list order, and
    // any placeholders left over are removed. replaced counts matched placeholders, not items, so
    // with 12 slots and 8 results nothing is appended. With 12 slots and 15 results, items 13 to
    // 15 are inserted after the last slot. With no slot at all, they are appended at the end. An
    // empty list removes every slot of that type.
    private fun offerAllOfType(mockedItem: MockItem?, realItems: List<DisplayableHomeItem>) {
        synchronized(dataSet) {
            var index = -1
            var replaced = 0

            dataSet.forEachIndexed { i, item ->
                val type = (item as? MockItem)?.remoteConfigItem?.type
                if (item is MockItem && type == mockedItem?.remoteConfigItem?.type) {
                    try {
                        index = i
                        realItems.getOrNull(replaced)?.let { dataSet[i] = it }
                        replaced++
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                }
            }

            dataSet.removeAll { it is MockItem && it.remoteConfigItem?.type == mockedItem?.remoteConfigItem?.type }

            if (replaced < realItems.size) {
                val finalIndex = if (index == -1) (dataSet.size - 1) else index
                try {
                    dataSet.addAll(finalIndex + 1, realItems.subList(replaced, realItems.size))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            postData()
        }
    }

    // Only the first placeholder whose config id matches is replaced, and it may become several
    // items or none. Other placeholders with the same id stay until they are fed themselves.
    private fun offerAllOnFirstById(mockedItem: MockItem, realItems: List<DisplayableHomeItem>) {
        synchronized(dataSet) {
            val index = dataSet.indexOfFirst {
                (it as? MockItem)?.let { it.remoteConfigItem != null &&
                    it.remoteConfigItem?.id == mockedItem.remoteConfigItem?.id } ?: false
            }

            if (index >= 0) {
                dataSet.removeAt(index)
                dataSet.addAll(index, realItems)
            }

            postData()
        }
    }

    // Requests stories with a one-hour TTL and the profiling and shuffle flags. A failure still
    // fills the slot, with an empty HomeStoriesItem, instead of removing it. Only one of the two
    // branches runs for a given result.
    private fun getStories(mockedItem: MockItem): Job = launch {
        val request = GetLiteStoriesRequest(
            TTL.OneHour,
            isStoriesProfilingEnabled,
            shuffleStories)
        val result = navigationGatewayApi.getStories(request)
        if (result.isSuccess) {
            val items = result.getOrThrow().map { it.toStoryUiModel() }
            offer(mockedItem, HomeStoriesItem(items))
        }

        result.exceptionOrNull()?.let {
            offer(mockedItem, HomeStoriesItem(emptyList()))
        }
    }

    // Needs the inbox feature and a stored user id. The bubble gets the pending flag and unread
    // count. The tutorial also needs the tutorial task to agree, and that task is called before
    // the pending flag is checked.
    private fun checkForUnreadInboxEventsAndShowTutorialIfNeeded() {
        val id = user?.id
        if (isCustomerInboxEnabled && id != null) {
            launch {
                val result = notificationGatewayApi.getUnreadInboxEvents(
                    request = GetUnreadInboxEventsRequest(id.toString(), TTL.OneHour)
                )

                if (result.isSuccess) {
                    val unReadEvents = result.getOrThrow()
                    val pendingEvents = unReadEvents.status
                    val messagesCount = unReadEvents.unreadCount
                    val shouldShowTutorial = shouldShowCustomerInboxTutorialTask.execute() && pendingEvents

                    if (view.isActive()) {
                        view.showInboxNotificationBubble(pendingEvents, messagesCount)

                        if (shouldShowTutorial) view.showCustomerInboxTutorial()
                    }
                }
            }
        }
    }

    // Builds a departments referer that carries the deeplink and the click position.
    override fun getCategoryRefererWithParams(deeplink: String, position: Int) = getRefererWithPositionAndNavId(RefererTrackerLinks.DEPARTMENTS.value, deeplink, position)

    // Removes the widget, then refreshes the validator, so shouldDisplayChangeNotificationItem
    // returns false while the validator reports valid.
    override fun dismissNotificationPermissionWidget() {
        removeNotificationPermissionWidget()
        pushNotificationCacheValidator.refresh()
    }

    // Only custom-link categories are tracked. Null ids and names become empty strings.
    override fun trackCategoryNavClick(category: HorizontalCategoryItem) {
        if (category.types == CategoriesWidgetsTypes.CUSTOM_LINK) {
            TrackingManager.trackCategoryNavClick(
                CategoriesNavEvents.fromCustomLinkNavId(
                    navId = category.id.orEmpty(),
                    sefName = category.selfName.orEmpty(),
                    referer = RefererTrackerLinks.HOME.value
                )
            )
        }
    }

    // Posts only when a widget was actually removed, skipping the throttle.
    private fun removeNotificationPermissionWidget() {
        synchronized(dataSet) {
            val didRemove = dataSet.removeAll { it is HomeChangeNotificationStatusItem }
            if (didRemove) postData(postNow = true)
        }
    }

    // postNow asks the throttled wrapper to pass the next value at once. postValue can be called
    // from any thread and delivers on the main thread. Several posts made before delivery collapse
    // into the latest one.
    private fun postData(postNow: Boolean = false) {
        if (postNow) items.forceNextPost()
        // Posts a snapshot copy of the list, taken while holding its monitor.
        _items.postValue(synchronized(dataSet) { dataSet.toList() })
    }
}
