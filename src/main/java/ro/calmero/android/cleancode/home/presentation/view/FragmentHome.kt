/*
 * Renders the home feed as a RecyclerView, with a search header that fades in as the user scrolls
 * and a status bar whose light or dark style follows the top banner and that header. Content comes
 * from a PresenterHome built in initModel. Full lists arrive through the items LiveData observed
 * in setPresenter and go to setData, while incremental UpdateOperation lists go to updateData, and
 * both feed HomeContentAdapter. setupContentAdapter wires the adapter with click and impression
 * lambdas that track events and then navigate through the bottom navigator, deep links or
 * activities. Placeholder MockItem entries are filled lazily, each at most once: positions 0 to 8
 * after a first load, then each visible position and the one after it.
 */
package ro.calmero.android.cleancode.home.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.koin.android.ext.android.getKoin
import ro.calmero.android.R
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common._base.listener.OnErrorFragmentAddedListener
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.di.provideAddRemoveProductsToFavorites
import ro.calmero.android.cleancode._common.di.provideGetAllFavoritesPnks
import ro.calmero.android.cleancode._common.di.provideGetDynamicUrlRecommendationsTask
import ro.calmero.android.cleancode._common.di.provideGetFirstInAppNotificationTask
import ro.calmero.android.cleancode._common.di.provideGetNavigationHistoryTask
import ro.calmero.android.cleancode._common.di.provideGetSingleDfpBannerTask
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.di.provideGetVouchersTaskRX
import ro.calmero.android.cleancode._common.di.provideSaveInAppNotificationToHistoryTask
import ro.calmero.android.cleancode._common.extensions.addOnItemVisibleListener
import ro.calmero.android.cleancode._common.extensions.addOnScrollAmountListener
import ro.calmero.android.cleancode._common.extensions.screenWidth
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.utils.AppLogoUtil
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode._common.view.StatusBarConfiguration
import ro.calmero.android.cleancode._common.view.darken
import ro.calmero.android.cleancode._common.view.lighten
import ro.calmero.android.cleancode.cart.presentation.model.CartTabType
import ro.calmero.android.cleancode.cart.presentation.view.FragmentCartContainer
import ro.calmero.android.cleancode.categories_new.data.model.HorizontalCategoryItem
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.categories_new.presentation.view.FragmentCategoriesNavigationParent
import ro.calmero.android.cleancode.customerinbox.presentation.FragmentCustomerInbox
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeAppNotificationItem
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.data.model.HomeChangeNotificationStatusItem
import ro.calmero.android.cleancode.home.data.model.HomeDeliveryEstimationLocationItem
import ro.calmero.android.cleancode.home.data.model.HomeHorizontalCategoriesItem
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.home.domain.model.HomeInteractionWidget
import ro.calmero.android.cleancode.home.domain.model.HomeInteractionWidgetType
import ro.calmero.android.cleancode.home.presentation.ContractHome
import ro.calmero.android.cleancode.home.presentation.presenter.PresenterHome
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.home.presentation.view.adapter.decoration.HomeItemDecoration
import ro.calmero.android.cleancode.home.presentation.view.custom.TutorialOverlay
import ro.calmero.android.cleancode.home.util.UpdateOperation
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.installation_service.presentation.DialogInstallationService
import ro.calmero.android.cleancode.installation_service.presentation.InstallationServiceArgs
import ro.calmero.android.cleancode.localities.presentation.view.ActivityLocationChooser
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.notificationsettings.presentation.ActivityNotifications
import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationsArgs
import ro.calmero.android.cleancode.orders.ActivityOrders
import ro.calmero.android.cleancode.orders.domain.HomeOrdersDomainModel
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingArgs
import ro.calmero.android.cleancode.recommendations.presentation.tracking.HorizontalWidgetProductsTrackerImpl
import ro.calmero.android.cleancode.recommendations.presentation.tracking.HorizontalWidgetTrackingListener
import ro.calmero.android.cleancode.recommendations.presentation.tracking.HorizontalWidgetTrackingListenerAdapter
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationType
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.search.presentation.view.SearchArgs
import ro.calmero.android.cleancode.search.visual_search.domain.model.VisualSearchArgs
import ro.calmero.android.cleancode.search.visual_search.presentation.ActivityVisualSearchTakePicture
import ro.calmero.android.cleancode.stories.presentation.StoriesActivity
import ro.calmero.android.cleancode.stories.uimodels.StoryListingUiModel
import ro.calmero.android.cleancode.ui.CommonSearchBarClickListener
import ro.calmero.android.cleancode.ui.ViewCommonSearchBar
import ro.calmero.android.cleancode.ui.ViewNotificationBell
import ro.calmero.android.cleancode.user._consent.UserConsentRecurrenceManagerImpl
import ro.calmero.android.cleancode.user._consent.cookies.domain.usecase.CheckForCookiesUpdateTask
import ro.calmero.android.cleancode.vouchers.data.model.WidgetVoucher
import ro.calmero.android.cleancode.vouchers.presentation.VoucherArgs
import ro.calmero.android.cleancode.vouchers.presentation.widget.VouchersWidgetListingItem
import ro.calmero.android.data_sdk.innovation.InnovationGatewayApi
import ro.calmero.android.data_sdk.innovation.campaign.domain.TriggerData
import ro.calmero.android.data_sdk.navigation.NavigationGatewayApi
import ro.calmero.android.data_sdk.notification.NotificationGatewayApi
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.performance.HomeLoadedTrace
import ro.calmero.android.performance.PerformanceMonitor
import ro.calmero.android.performance.PerformanceTrace
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.QrOrdersInteraction
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.constants.ScreenName
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction
import ro.calmero.android.utils.objects.tracking.interfaces.HomeEventConfig
import ro.calmero.android.utils.objects.tracking.interfaces.VisualSearchZone
import ro.calmero.android.utils.objects.tracking.trackingData.RefererArea
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.addQueryParameterToUrl
import ro.calmero.android.utils.objects.tracking.utils.getQueryParameterFromUrl

/**
 * Hilt entry point acting as the home screen's view in the ContractHome contract. Scroll amount,
 * header alpha, banner lightness, the load trace and firstLoad live in its fields and are shared
 * by the callbacks below.
 */
@AndroidEntryPoint
class FragmentHome : Hilt_FragmentHome(), ContractHome.View {

    /**
     * Assigned only in setPresenter; onDestroy checks isInitialized because the fragment can be
     * destroyed before a presenter was set.
     */
    internal lateinit var presenter: ContractHome.Presenter
    /**
     * Assigned only in setupContentAdapter; setupContentRV, setData, updateData and the visibility
     * and feeding callbacks all read it, so it must be built before any of them run.
     */
    private lateinit var homeContentAdapter: HomeContentAdapter
    /**
     * Last scroll offset reported by the scroll listener. It is kept in the fragment rather than
     * the view, so a recreated RecyclerView starts its listener from this value.
     */
    private var rvScrollAmount: Int = 0
    /**
     * Current alpha of the white search header, in the range 0 to 1. It changes only when
     * onScrollAmountChangedFn computes a different value.
     */
    private var searchHeaderAlpha: Float = 0f
    /**
     * At most one tutorial overlay is tracked; the show methods check it before building another,
     * and dismissTutorialOverlay closes it on error.
     */
    private var tutorialOverlay: TutorialOverlay? = null
    /**
     * Home load trace; it is started in initModel and set to null once stopped, so the observer in
     * setPresenter stops it at most once.
     */
    private var trace: PerformanceTrace? = HomeLoadedTrace()
    /**
     * Lazy, so the arguments present at the first read are the ones kept; later changes to
     * arguments are not reflected.
     */
    private val safeArgs: Args by lazy { Args.fromBundle(arguments) }
    /**
     * Whether the top banner's dominant colour is light. Both the status bar builder and
     * toggleSearchHeaderVisibility read it when the header is mostly transparent.
     */
    private var isTopBannerLight: Boolean = true

    /**
     * Field-injected by Hilt; initModel passes all three gateway fields straight into
     * PresenterHome, so they must be populated before initModel runs.
     */
    @Inject
    lateinit var notificationGatewayApi: NotificationGatewayApi

    @Inject
    lateinit var navigationGatewayApi: NavigationGatewayApi

    @Inject
    lateinit var innovationGatewayApi: InnovationGatewayApi

    /**
     * Read once, when the fragment object is constructed, from the remote config adapter held by
     * Koin.
     */
    val isServiceLocalitiesEnabled: Boolean = getKoin().get<RemoteConfigAdapter>()
        .getBoolean("is_services_localities_modal_enabled")

    companion object {
        // Request code that pairs the location chooser launch in onClickDeliveryEstimationLocation
        // with its handling in onActivityResult.
        private const val reqLocationChooser = 987
        private const val VOUCHERS_DEEPLINK = "emag-hu://user/vouchers"
        // Delay handed to addOnItemVisibleListener in setupContentRV before visible items are
        // reported.
        private const val scrollTrackingUpdateDelay = 200L

        // Serialises the Args into the fragment's arguments so that safeArgs can read them back
        // through Args.fromBundle.
        fun newInstance(args: Args): FragmentHome =
            FragmentHome().apply {
                arguments = args.toBundle()
            }
    }

    override var screenName: ScreenName? = ScreenName.Home

    /**
     * The light flag is supplied as a lambda over isTopBannerLight; refreshStatusBar later
     * replaces this whole configuration with lightened or darkened copies.
     */
    override var statusBarConfiguration: StatusBarConfiguration? = StatusBarConfiguration.builder {
        light { isTopBannerLight }
        transparent { true }
        color { 0 }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Delegates to the base class overload, passing the home layout resource.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_home)

    /**
     * Only the location chooser request is handled here; every other request code goes to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            reqLocationChooser -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Both extras are read with safe casts, so a missing or wrongly typed extra
                    // yields null rather than an exception.
                    val region = data?.getSerializableExtra("KEY_REGION") as? Region
                    val locality = data?.getSerializableExtra("KEY_LOCALITY") as? Locality
                    // The favourite location is saved and the change event tracked only when both
                    // region and locality came back; a partial result is ignored.
                    if (region != null && locality != null) {
                        presenter.setFavLocation(region, locality)
                        TrackingManager.trackEvent(
                            "delivery_estimate_header",
                            mapOf(
                                "zone" to "homepage",
                                "action" to "change"
                            )
                        )
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Building the adapter here is what lets setupView attach it to the RecyclerView afterwards.
     */
    override fun initViewHelpers() {
        super.initViewHelpers()
        setupContentAdapter()
    }

    /**
     * Wires the list, applies the current header alpha and connects the search bar's text and
     * camera taps.
     */
    override fun setupView(view: View) {
        super.setupView(view)
        // Activity intent extras become the fragment's arguments only when none were set, so
        // arguments given through newInstance win over them.
        activity?.intent?.extras?.apply {
            if (arguments == null) {
                arguments = this
            }
        }
        // The RecyclerView must be configured after homeContentAdapter exists, because
        // setupContentRV assigns it as the adapter.
        val rvHomeContent = view.findViewById<RecyclerView>(R.id.rvHomeContent)
        setupContentRV(rvHomeContent)
        // Re-applies the stored searchHeaderAlpha so a recreated view shows the header and status
        // bar in their previous state.
        toggleSearchHeaderVisibility(view)
        view.findViewById<ViewCommonSearchBar>(R.id.viewHomeSearch)
            .setClickListener(object : CommonSearchBarClickListener {
                override fun onViewClicked() {
                    this@FragmentHome.startSearchScreen()
                }

                // The camera tap is tracked with the search bar zone and the home referer, and the
                // same pair is passed to the visual search screen.
                override fun onCameraClicked() {
                    TrackingManager.trackCameraIcon(VisualSearchZone.SEARCH_BAR, RefererTrackerLinks.HOME.value)
                    startActivity(
                        ActivityVisualSearchTakePicture.getStartIntent(
                            requireActivity(),
                            VisualSearchArgs(VisualSearchZone.SEARCH_BAR, RefererTrackerLinks.HOME.value)
                        )
                    )
                }
            })
    }

    /**
     * Builds the presenter together with every task it needs and starts it; the error listener is
     * registered first so error fragments can reach the presenter.
     */
    override fun initModel() {
        super.initModel()
        setErrorFragmentListener()
        // Captured outside the lambdas, so the width is taken once at this point and passed to the
        // presenter as a plain value.
        val screenWidth = this.screenWidth
        runWithCallbacks { onNotification, onError ->
            val responseChecks = RemoteResponseChecks(onNotification)
            val failureChecks = RemoteFailureChecks(onError)
            // The same computation scheduler is given as postExecutionThread to each task that
            // takes one.
            val scheduler = Schedulers.computation()
            // The load trace starts before the presenter starts, so the measured span covers the
            // presenter's first load up to real content in setPresenter.
            trace?.let { PerformanceMonitor.instance.startTrace(it) }
            runWithContext { ctx ->
                PresenterHome(
                    view = this,
                    responseChecks = responseChecks,
                    failureChecks = failureChecks,
                    getDynamicUrlRecommendationsTask = provideGetDynamicUrlRecommendationsTask(
                        responseChecks = responseChecks,
                        failureChecks = failureChecks,
                        postExecutionThread = scheduler,
                        moduleAvailability = FirebaseModuleAvailability("is_module_status_enabled_recommendations_home")
                    ),
                    dfpBannerId = "57347463",
                    blackoutUrl = safeArgs.blackoutUrl,
                    deeplinkDestination = safeArgs.deeplinkDestination,
                    screenWidth = screenWidth,
                    getUserTaskRX = provideGetUserTaskRX(),
                    getHomeDfpBannersTask = Injection.provideGetDfpBannersUseCaseRx(ctx.applicationContext, scheduler),
                    getHomeButtonsTask = Injection.provideGetHomeButtonsTask(responseChecks, failureChecks, scheduler),
                    getHistoryProductsTask = provideGetNavigationHistoryTask(postExecutionThread = scheduler),
                    getFirstInAppNotificationTask = provideGetFirstInAppNotificationTask(postExecutionThread = scheduler),
                    saveInAppNotificationToHistoryTask = provideSaveInAppNotificationToHistoryTask(),
                    getBlackoutTask = Injection.provideGetBlackoutTask(),
                    getSingleDfpBannerTask = provideGetSingleDfpBannerTask(postExecutionThread = scheduler),
                    addRemoveProductsToFavoritesTask = provideAddRemoveProductsToFavorites(),
                    getAllFavoriteProductPnksTask = provideGetAllFavoritesPnks(),
                    addProductToCartTaskRX = provideAddProductToCartTaskRX(responseChecks, failureChecks),
                    getUserVouchersTask = provideGetVouchersTaskRX(postExecutionThread = scheduler),
                    checkForCookiesUpdateTask = CheckForCookiesUpdateTask(
                        userConsentManager = UserConsentRecurrenceManagerImpl(ctx)
                    ),
                    notificationGatewayApi = notificationGatewayApi,
                    navigationGatewayApi = navigationGatewayApi,
                    innovationGatewayApi = innovationGatewayApi,
                    remoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter(),
                    notificationManagerCompat = NotificationManagerCompat.from(ctx),
                ).apply {
                    // Started inside apply, so the presenter is fully constructed, with all tasks
                    // present, before start runs.
                    start()
                }
            }
        }
    }

    /**
     * Saves the layout manager state before replacing the data and restores it afterwards, so the
     * list keeps its scroll position across full refreshes.
     */
    override fun setData(newData: List<DisplayableHomeItem>) {
        // Null when there is no view or no layout manager; in that case the data is still set and
        // no state is restored.
        val recyclerViewState = view?.findViewById<RecyclerView>(R.id.rvHomeContent)?.layoutManager?.onSaveInstanceState()
        homeContentAdapter.setData(newData)
        recyclerViewState?.let {
            view?.findViewById<RecyclerView>(R.id.rvHomeContent)?.layoutManager?.onRestoreInstanceState(recyclerViewState)
        }
    }

    /**
     * Does nothing when the view is gone, because of the safe calls.
     */
    override fun updateSearchBarPlaceholder(placeholder: String) {
        view?.findViewById<ViewCommonSearchBar>(R.id.viewHomeSearch)?.setSearchBarText(placeholder)
    }

    /**
     * Swaps the app logo between its genius and regular form through AppLogoUtil.
     */
    override fun updateAppLogoGenius(isGenius: Boolean) {
        runWithContext { AppLogoUtil.updateGeniusLogo(isGenius, it) }
    }

    /**
     * Called after the adult consent is approved; the presenter refreshes with the adult flag set
     * to true.
     */
    override fun onConsentApprove() {
        presenter.refreshAdultConsent(isAdultChecked = true)
    }

    /**
     * Applies the operations in list order, each position being taken against the adapter as the
     * earlier operations have left it.
     */
    override fun updateData(updates: List<UpdateOperation<DisplayableHomeItem>>) {
        updates.forEach {
            when (it.type) {
                UpdateOperation.OperationType.ADD -> {
                    homeContentAdapter.addItem(it.position, it.item)
                }
                UpdateOperation.OperationType.UPDATE -> {
                    // Only UPDATE operations are checked for a first-position banner impression;
                    // added items are not tracked here.
                    trackIfBannerOnFirstPosition(it.item)
                    homeContentAdapter.updateItem(it.position, it.item)
                }
                UpdateOperation.OperationType.REMOVE -> homeContentAdapter.removeItem(it.position)
            }
        }
    }

    /**
     * A blackout response is shown through the shared critical error screen.
     */
    override fun showBlackout(blackoutData: BaseResponseEmag) {
        showCriticalError(blackoutData)
    }

    /**
     * Partial rebind of one row; the payload lets the adapter update part of the row instead of
     * rebinding all of it.
     */
    override fun updateItemWithPayload(index: Int, payload: Any) {
        homeContentAdapter.notifyItemChanged(index, payload)
    }

    /**
     * Dismisses only an overlay that is currently showing; with no overlay this does nothing.
     */
    private fun dismissTutorialOverlay() {
        if (tutorialOverlay?.isShowing == true) {
            tutorialOverlay?.dismissTutorial()
        }
    }

    /**
     * Anchors the visual search tutorial to the camera icon; it is skipped when another overlay is
     * showing or the icon is not in the view.
     */
    override fun showVisualSearchTutorial() {
        if (tutorialOverlay?.isShowing.normalize().not()) {
            view?.findViewById<AppCompatImageView>(R.id.ivOpenCamera)?.let { btnVisualSearch ->
                tutorialOverlay = TutorialOverlay.Builder(requireContext(), btnVisualSearch)
                    .setDescription(R.string.visual_search_tutorial)
                    .setDismissListener {
                        // Dismissing the overlay tells the presenter the tutorial was seen.
                        presenter.onVisualSearchTutorialShown()
                    }
                    .setInfoAreaMarginTopDp(100)
                    .buildAndShow()
            }
        }
    }

    /**
     * Same flow as the visual search tutorial, but anchored to the notification bell and with a
     * title.
     */
    override fun showCustomerInboxTutorial() {
        if (tutorialOverlay?.isShowing.normalize().not()) {
            view?.findViewById<ViewNotificationBell>(R.id.viewNotificationBell)?.let { vBell ->
                tutorialOverlay = TutorialOverlay.Builder(requireContext(), vBell)
                    .setTitle(R.string.customer_inbox_title)
                    .setDescription(R.string.customer_inbox_tutorial_description)
                    .setDismissListener {
                        presenter.onCustomerInboxTutorialShown()
                    }
                    .setInfoAreaMarginTopDp(100)
                    .buildAndShow()
            }
        }
    }

    /**
     * Leaves the bell untouched while an overlay is showing, so the bell that a tutorial points at
     * is not hidden or rewired underneath it.
     */
    override fun showCustomerInbox(show: Boolean) {
        if (tutorialOverlay?.isShowing.normalize()) return
        view?.findViewById<ViewNotificationBell>(R.id.viewNotificationBell)?.apply {
            visibility = show.toVisibility()
            // The bell's unreadStatus is read at click time, so the presenter receives the state
            // current at that moment.
            setOnClickListener {
                presenter.openCustomerInbox(unreadStatus = unreadStatus)
            }
        }
    }

    /**
     * Forwards the show flag and the unread count to the bell view; it does nothing when the view
     * is gone.
     */
    override fun showInboxNotificationBubble(show: Boolean, unreadCount: Int) {
        view?.findViewById<ViewNotificationBell>(R.id.viewNotificationBell)
            ?.showInboxNotificationBubble(show, unreadCount)
    }

    /**
     * Logged-in users are taken to the inbox tab in the bottom navigator with their user id;
     * everyone else is sent to the login screen instead.
     */
    override fun startCustomerInboxScreen(userId: String, isUserAlreadyLoggedIn: Boolean, isUnread: Boolean?) {
        if (isUserAlreadyLoggedIn) {
            // The open event is tracked only when the unread state is known; a null isUnread skips
            // tracking but still navigates.
            isUnread?.let {
                TrackingManager.trackCustomerInboxOpen(
                    xReferrer = RefererTrackerLinks.HOME,
                    unreadStatus = it
                )
            }
            runWithContext {
                findBottomNavigator().navigateUsing(
                    ctx = it,
                    destination = BottomDestination.CustomerInbox,
                    args = FragmentCustomerInbox.Args(userId = userId).toBundle()
                )
            }
        } else {
            // The user id is not used on this path; only the login activity is started.
            runWithContext {
                startActivity(Intent(it, LoginActivity::class.java))
            }
        }
    }

    /**
     * Shows a success or failure toast chosen by the flag.
     */
    override fun showAddToCartMessage(success: Boolean) {
        val message = if (success) {
            R.string.product_add_success
        } else {
            R.string.product_add_error
        }

        toast(message)
    }

    /**
     * Forwards the add-to-cart tracking data to TrackingManager together with a context.
     */
    override fun trackAddProductToCart(trackingData: TrackingData) {
        runWithContext { TrackingManager.trackAddToCartWithProduct(it, trackingData) }
    }

    /**
     * Opens the trigger's URL in the in-app web view.
     */
    override fun showFortuneWheel(trigger: TriggerData) {
        runWithContext {
            WebViewActivity.launch(it, trigger.url)
        }
    }

    /**
     * Adding a favourite is tracked together with the current user id from the presenter, and
     * removing one without it; both use the recommendations list name.
     */
    override fun trackAddRemoveProductToFavorites(product: Product, isFavorite: Boolean) {
        runWithContext {
            if (isFavorite) {
                TrackingManager.trackAddToWishlistWithProduct(it, TrackableProduct.fromProduct(product), "recommendations", presenter.getCurrentUserId())
            } else {
                TrackingManager.trackRemoveFromWishlistWithProduct(it, TrackableProduct.fromProduct(product), "recommendations")
            }
        }
    }

    /**
     * Reports the base class's presented state as this view's active state.
     */
    override fun isActive(): Boolean = isPresented()

    /**
     * Stores the presenter and observes its items with this fragment as lifecycle owner, so
     * updates stop when the fragment's lifecycle ends.
     */
    override fun setPresenter(presenter: ContractHome.Presenter) {
        this.presenter = presenter
        presenter.getItemsData().observe(this) { data ->
            // The load trace ends once the list holds real content, not only placeholders
            val currentTrace = trace
            // A list made only of MockItem placeholders keeps the trace running; the first list
            // with at least one other item stops it and clears the field.
            if (currentTrace != null && data.any { it !is MockItem }) {
                PerformanceMonitor.instance.stopTrace(currentTrace)
                trace = null
            }
            setData(data)
            // firstLoad makes the initial feeding happen once per load; onRestart sets it back to
            // true so the next emission feeds again.
            if (firstLoad) {
                firstLoad = false
                feedFirstItems()
            }
        }
    }

    /**
     * Asks the presenter to fill the placeholders expected on the first screen, without waiting
     * for them to be reported visible.
     */
    private fun feedFirstItems() {
        val maxVisibleItem = 8
        // 8 minus 0 plus 1 gives 9, so the array holds positions 0 to 8; positions beyond the
        // current item count are skipped by feedMockItemAtPosition.
        val itemCount = maxVisibleItem.minus(0) + 1
        val items = IntArray(itemCount) { 0 + it }
        items.forEach {
            feedMockItemAtPosition(it)
        }
    }

    /**
     * The presenter is released before the superclass is destroyed.
     */
    override fun onDestroy() {
        // Guards the case where no presenter was ever set, since reading an uninitialised lateinit
        // would throw.
        if (::presenter.isInitialized) {
            presenter.onDestroy()
        }
        super<Hilt_FragmentHome>.onDestroy()
    }

    /**
     * Restarts the presenter after the screen comes back.
     */
    override fun onRestart() {
        super.onRestart()
        // Reset before restart, so the data emitted after restarting feeds the first nine
        // positions again.
        firstLoad = true
        presenter.restart()
    }

    /**
     * Applies searchHeaderAlpha to the white header and picks the status bar style to match.
     */
    private fun toggleSearchHeaderVisibility(parent: View) {
        val viewHomeHeaderWhite = parent.findViewById<View>(R.id.viewHomeHeaderWhite)
        viewHomeHeaderWhite.alpha = searchHeaderAlpha

        runWithContext {
            // Above 0.8 the header is nearly opaque white, so the light style is forced; below
            // that the status bar follows the top banner. For example, alpha 0.9 gives light,
            // while alpha 0.5 uses isTopBannerLight.
            if (searchHeaderAlpha > 0.8) {
                refreshStatusBar(true)
            } else {
                refreshStatusBar(isTopBannerLight)
            }
        }
    }

    /**
     * Configures a vertical linear list with card spacing, visibility reporting and scroll
     * sampling.
     */
    private fun setupContentRV(rvHomeContent: RecyclerView) {
        rvHomeContent.layoutManager = LinearLayoutManager(rvHomeContent.context)
        rvHomeContent.adapter = homeContentAdapter
        // Spacing between cards comes from a dimension resource and is resolved in pixels through
        // the view's resources.
        rvHomeContent.addItemDecoration(HomeItemDecoration(dividerHeight = rvHomeContent.resources.getDimensionPixelSize(R.dimen.vertical_space_between_cards)))
        // Visible rows drive impression tracking and lazy MockItem feeding through
        // onItemVisibleListener.
        rvHomeContent.addOnItemVisibleListener(scrollTrackingUpdateDelay, onItemVisibleListener)
        // Scroll is sampled every 25 ms and starts from the saved rvScrollAmount, so the header
        // alpha resumes from where it was.
        rvHomeContent.addOnScrollAmountListener(
            samplingMs = 25,
            initialScrollAmount = rvScrollAmount,
            onScrollAmountUpdatedFn = onScrollAmountChangedFn,
        )
    }

    /**
     * Tracks the search start and then opens the search tab, with a general referer and home as
     * the source.
     */
    private fun startSearchScreen() {
        runWithContext {
            TrackingManager.trackStartSearchAction(it, "Search bar")
            findBottomNavigator().navigateUsing(
                ctx = it,
                destination = BottomDestination.Search,
                args = SearchArgs(
                    referer = RefererTrackerLinks.EMAG_GENERAL.value,
                    source = RefererTrackerLinks.HOME.value
                ).toBundle()
            )
        }
    }

    /**
     * When an error fragment is added, any tutorial overlay is closed first and then the presenter
     * is told.
     */
    private fun setErrorFragmentListener() {
        setOnErrorFragmentAddedListener(object : OnErrorFragmentAddedListener {
            override fun onErrorFragmentAdded() {
                dismissTutorialOverlay()
                presenter.onErrorFragmentAdded()
            }
        })
    }

    /**
     * Launch arguments of the home screen: an optional blackout URL and an optional screen to open
     * on arrival.
     */
    data class Args(
        val blackoutUrl: String? = null,
        val deeplinkDestination: HomeDeeplinkDestination? = null
    ) {
        companion object {
            private const val keyBlackoutUrl = "KEY_BLACKOUT_URL"
            private const val keyHomeDeeplinkDestination = "KEY_HOME_DEEPLINK_DESTINATION"

            /**
             * A missing blackout URL becomes an empty string rather than null, and a missing or
             * wrongly typed destination becomes null.
             */
            fun fromBundle(bundle: Bundle?): Args =
                Args(
                    blackoutUrl = bundle?.getString(keyBlackoutUrl).orEmpty(),
                    deeplinkDestination = bundle?.getSerializable(keyHomeDeeplinkDestination) as? HomeDeeplinkDestination
                )
        }

        /**
         * Only one deeplink destination exists, the customer inbox.
         */
        enum class HomeDeeplinkDestination {
            CUSTOMER_INBOX
        }

        /**
         * Writes both fields under the same keys that fromBundle reads; null values are written as
         * they are.
         */
        fun toBundle() =
            Bundle().apply {
                putString(keyBlackoutUrl, blackoutUrl)
                putSerializable(keyHomeDeeplinkDestination, deeplinkDestination)
            }
    }

    /**
     * Opens product details through ProductDetailsHelper with the given arguments.
     */
    internal fun navigateToProductDetails(args: ProductArgs) {
        runWithContext {
            ProductDetailsHelper.open(ctx = it, args = args)
        }
    }

    /**
     * The notification's id is sent as a string, together with its campaign type and the home page
     * name.
     */
    internal fun trackInAppNotification(
        notification: InAppNotificationItem,
        interaction: ViewInteraction
    ) {
        // Separate from the display event sent in onItemVisibleListener; both are sent for the
        // same item the first time it becomes visible.
        TrackingManager.trackInAppNotificationView(
            action = interaction,
            pageName = PageName.home,
            notificationType = notification.campaignType,
            notificationId = notification.id.toString()
        )
    }

    /**
     * Asks the presenter to load the real content behind a placeholder at this position.
     */
    private fun feedMockItemAtPosition(itemPos: Int) {
        // Out-of-range positions return quietly, so callers may pass position plus one at the end
        // of the list.
        val item = homeContentAdapter.items.getOrNull(itemPos) ?: return

        // hasBeenFed is set before the presenter call, so a position reported visible again, or
        // fed by both paths, triggers at most one load for that item.
        if (item is MockItem && item.hasBeenFed.not()) {
            item.hasBeenFed = true
            presenter.feedMockItem(item)
        }
    }

    /**
     * Replaces the status bar configuration with a lightened or darkened copy and applies it at
     * once only while the fragment is visible.
     */
    private fun refreshStatusBar(shouldBeLight: Boolean) {
        statusBarConfiguration = if (shouldBeLight) {
            statusBarConfiguration?.lighten()
        } else {
            statusBarConfiguration?.darken()
        }

        // When the fragment is hidden, only the stored configuration changes.
        if (isVisible) {
            setupStatusBar()
        }
    }

    /**
     * Records an impression only for the banner at position 0, and only once per item.
     */
    private fun trackIfBannerOnFirstPosition(item: DisplayableHomeItem) {
        if (item is HomeBannerItem && item.bannerPosition == 0 && item.hasBeenTracked().not()) {
            item.banner?.let {
                // Marked before the impression callback runs, so later updates of the same item do
                // not report it twice.
                item.markAsTracked()
                onBannerImpressionFn.invoke(it, item.bannerPosition.toString())
            }
        }
    }

    /**
     * Exposes the base class's adult consent dialog to code outside this class.
     */
    internal fun openAdultConsentDialog() = showAdultConsentDialog()

    /**
     * Opens the reserve-in-showroom screen for the recommended product.
     */
    internal fun openReserveInShowroom(recProduct: ProductRecommendationItem) {
        runWithActivity {
            startActivity(
                ActivityReserveInShowroom.getStartIntent(
                    context = it,
                    args = ArgsReserveInShowroom(product = recProduct.product)
                )
            )
        }
    }

    /**
     * Shows the installation service dialog on the parent fragment manager, passing the product
     * and the optional header referer.
     */
    internal fun openInstallationServices(
        recProduct: ProductRecommendationItem,
        headerRefererProd: RefererProd?
    ) {
        DialogInstallationService.newInstance(
            args = InstallationServiceArgs(
                product = recProduct.product,
                headerReferer = headerRefererProd
            )
        ).show(parentFragmentManager)
    }

    /**
     * Builds every click and impression callback and then the adapter. The property lambdas used
     * here, such as onBannerImpressionFn, are declared further down but are initialised when the
     * fragment is constructed, so they already exist when this runs.
     */
    private fun setupContentAdapter() {
        // The click is tracked only when the banner has a target and handleDeeplink reports that
        // it handled it; banners without a target do nothing.
        val onBannerClick: (Banner, String) -> Unit = { banner, bannerHash ->
            runWithContext { ctx ->
                if (banner.bannerGoto != null &&
                    Utils.handleDeeplink(ctx, banner.bannerGoto, bannerHash)
                ) {
                    // Tracking uses the same banner hash that was passed to the deeplink handler.
                    presenter.trackBannerClick(ctx, banner, bannerHash)
                }
            }
        }
        // Department taps open the department's deeplink with the departments referer.
        val onDepartmentClick: (CategoryNew) -> Unit = { department ->
            runWithContext { ctx ->
                DeepLinkHandler.open(
                    context = ctx,
                    uriString = department.deeplink,
                    addOnlyHomeActivityBackStack = true,
                    referer = RefererTrackerLinks.DEPARTMENTS.value
                )
            }
        }
        // The click is tracked before any navigation, so it is recorded even when the navigation
        // itself does nothing.
        val onHorizontalCategoryClick: (HorizontalCategoryItem, Int) -> Unit = { item, position ->
            presenter.trackCategoryNavClick(item)
            runWithContext { ctx ->
                val refererPathDeeplink = presenter.getCategoryRefererWithParams(item.deeplink.orEmpty(), position)
                val deeplink = item.deeplink
                // Items without a deeplink fall back to the categories tab, opened single-top with
                // the home referer.
                if (deeplink != null) {
                    DeepLinkHandler.open(
                        context = ctx,
                        uriString = deeplink,
                        addOnlyHomeActivityBackStack = true,
                        referer = refererPathDeeplink
                    )
                } else {
                    findBottomNavigator().navigateUsing(
                        ctx = ctx,
                        destination = BottomDestination.Categories,
                        args = FragmentCategoriesNavigationParent.Args(
                            referer = RefererTrackerLinks.HOME.value
                        ).toBundle(),
                        singleTop = true
                    )
                }
            }
        }

        // The app notification, flash deals and product recommendation listeners receive this
        // fragment so that they can call back into it.
        val appNotificationListener = HomeAppNotificationListener(this)
        val flashDealsTimerListener = HomeFlashDealsTimerListener(this)

        // The view-all categories tap opens the categories tab single-top, with default arguments.
        val onCategoriesClick: () -> Unit = {
            runWithContext { ctx ->
                findBottomNavigator().navigateUsing(
                    ctx = ctx,
                    destination = BottomDestination.Categories,
                    args = FragmentCategoriesNavigationParent.Args().toBundle(),
                    singleTop = true
                )
            }
        }
        // Receives this fragment, like the other two listeners above.
        val productRecommendationListener = HomeProductRecommendationListener(this)

        // The story's position is ignored; only its uuid is passed to the stories screen.
        val onStoryClick: (StoryListingUiModel.StoryUiModel, Int) -> Unit =
            { story, _ ->
                runWithContext { ctx ->
                    startActivity(
                        StoriesActivity.getStartIntent(ctx, story.uuid)
                    )
                }
            }

        // Branches are tested in order. A category with id -1 and a non-empty deeplink opens the
        // deeplink, a buy-again type opens the recurrent cart tab, a category with a bottom
        // destination opens that tab, and anything else, null included, opens a product listing.
        val onSubCategoryClick: (SubCategory?, TrackingData?) -> Unit = { category, trackingData ->
            if (category?.bottomDestination == BottomDestination.History) {
                TrackingManager.trackEvent(HomeEventConfig.HistoryViewMoreClick)
            }
            runWithContext { ctx ->
                if (category?.id == -1 && !category.deeplink.isNullOrEmpty()) {
                    // The ref code and the referer come from the tracking data when it is present.
                    DeepLinkHandler.open(
                        context = ctx,
                        uriString = category.deeplink ?: "",
                        addOnlyHomeActivityBackStack = true,
                        refParameter = trackingData?.recommendationsTracker?.refCode,
                        referer = trackingData?.stringReferer
                    )
                } else if ("typeBuyAgain" == category?.type) {
                    // Buy-again goes straight to the recurrent tab of the cart.
                    val bundle = FragmentCartContainer.Args(tabType = CartTabType.RECURRENT_CART).toBundle()
                    findBottomNavigator().navigateUsing(ctx, BottomDestination.Cart, bundle, true)
                } else if (category?.bottomDestination != null) {
                    // Navigates with an empty bundle, so the destination receives no arguments
                    // from here.
                    findBottomNavigator().navigateUsing(ctx, category.bottomDestination!!, Bundle())
                } else {
                    // Builds listing arguments from the category and tracking data; every other
                    // listing filter is left null.
                    val bundle = ProductListingArgs(
                        searchGoto = null,
                        promotionGoto = null,
                        category = category,
                        vendorIds = null,
                        filters = null,
                        sortOption = null,
                        categoryLabel = null,
                        navId = null,
                        trackingData = trackingData,
                        bannerTrackingData = trackingData?.bannerTrackingData,
                        compareRef = null,
                        atcListingRef = null,
                        listSource = null,
                        referer = trackingData?.stringReferer,
                        ref = trackingData?.recommendationsTracker?.refCode,
                        campaignLabel = null,
                        refStory = null
                    ).toBundle()
                    findBottomNavigator().navigateUsing(ctx, BottomDestination.ProductListing, bundle)
                }
            }
        }

        // The tracking data is ignored; a null link does nothing, and any other link opens with a
        // campaign referer.
        val onCampaignClick: (String?, TrackingData?) -> Unit = { link, _ ->
            link?.let {
                runWithContext { ctx ->
                    DeepLinkHandler.open(
                        context = ctx,
                        uriString = it,
                        addOnlyHomeActivityBackStack = true,
                        referer = RefererProd.Builder()
                            .url(RefererTrackerLinks.CAMPAIGN.value)
                            .build()
                            .link
                    )
                }
            }
        }
        // Opens the voucher details tab with the voucher id, the home zone and the tapped
        // position.
        val onVoucherClick: (WidgetVoucher, Int) -> Unit = { voucher, voucherPosition ->
            runWithContext { ctx ->
                val args = VoucherArgs(
                    voucherId = voucher.id,
                    zone = PageName.home,
                    voucherPosition = voucherPosition
                )
                findBottomNavigator().navigateUsing(
                    ctx = ctx,
                    destination = BottomDestination.VouchersV2,
                    args = args.toBundle()
                )
            }
        }

        // Both tracking helpers and the adapter need a context, so they are built together here.
        runWithContext {
            // Horizontal widget product tracking uses the same fixed list source and screen info
            // as the recommendation tracking below.
            val horizontalWidgetTrackingListener: HorizontalWidgetTrackingListener =
                HorizontalWidgetTrackingListenerAdapter(
                    tracker = HorizontalWidgetProductsTrackerImpl(it),
                    listSource = "profiled_categories_app_home",
                    screenInfo = "profiled_categories_app_home"
                )

            // Recommendation tracking uses the recommendations referer as its header referer.
            val recTrackingImpl = DefaultRecTrackingImpl(
                context = it,
                listSource = "profiled_categories_app_home",
                screenInfo = "profiled_categories_app_home",
                headerReferer = RefererTrackerLinks.RECOMMENDATIONS.value
            )
            // Each named callback goes to the adapter; the view lambdas route taps back into this
            // fragment and the presenter.
            homeContentAdapter = HomeContentAdapter(
                onBannerSelectedFn = onBannerClick,
                onBannerImpressionFn = onBannerImpressionFn,
                onCategoryClickedFn = onDepartmentClick,
                appNotificationListener = appNotificationListener,
                flashDealsTimerListener = flashDealsTimerListener,
                productRecommendationListener = productRecommendationListener,
                onRecommendationsViewMoreClickFn = onSubCategoryClick,
                onFlashDealsViewMoreClickFn = onCampaignClick,
                onClickVoucherFn = onVoucherClick,
                trackingListener = recTrackingImpl,
                onDominantColorReadyFn = onTopBannerDominantColorReady,
                onClickViewAllCategoriesFn = onCategoriesClick,
                onHorizontalCategoryClickedFn = onHorizontalCategoryClick,
                onStoriesClickFn = onStoryClick,
                onQrOrderClickFn = onQrOrderClickFn,
                onClickDeliveryEstimationLocation = onClickDeliveryEstimationLocation,
                onInteractionWidgetClickFn = onInteractionWidgetClickFn,
                onQuickLinkClickFn = onQuickLinkClickFn,
                onDismissNotificationInfoClick = onDismissNotificationInfoClick,
                onPushNotificationStatusUpdateFn = onPushNotificationStatusUpdateFn,
            )
        }
    }

    /**
     * Set to true at construction and again in onRestart, and cleared by the first items emission
     * in setPresenter.
     */
    private var firstLoad = true
    /**
     * Handles a visible row, then feeds placeholders at that position and the next one. Known
     * widget types each send their impression event once, guarded by hasBeenTracked and
     * markAsTracked. Recommendations are told they entered the viewport on every report.
     */
    private val onItemVisibleListener: (Int) -> Unit = { itemPos ->
        homeContentAdapter.items.getOrNull(itemPos)?.let {
            // The first matching branch wins, so the specific types must come before the general
            // TrackableItem branch; otherwise they would only get the viewport payload and lose
            // their named event.
            when (it) {
                is HomeDeliveryEstimationLocationItem -> {
                    it.apply {
                        if (hasBeenTracked().not()) {
                            markAsTracked()
                            TrackingManager.trackEvent(
                                "delivery_estimate_header",
                                mapOf(
                                    "zone" to "homepage",
                                    "action" to "view"
                                )
                            )
                        }
                    }
                }

                is Recommendations -> {
                    // Recommendations receive the viewport payload on each visibility report,
                    // whether or not they were tracked before.
                    homeContentAdapter.notifyItemChanged(itemPos, HomeContentAdapter.Payload.IN_VIEW_PORT)

                    // Only history recommendations also send an impression event, once per item.
                    if (it.recommendationType == RecommendationType.HISTORY) {
                        (it as? TrackableItem)?.apply {
                            if (hasBeenTracked().not()) {
                                markAsTracked()
                                TrackingManager.trackEvent(HomeEventConfig.HistoryProductsImpression)
                            }
                        }
                    }
                }

                is HomeAppNotificationItem -> {
                    it.apply {
                        if (hasBeenTracked().not()) {
                            markAsTracked()
                            TrackingManager.trackInAppNotification(
                                screen = PageName.home,
                                action = ViewInteraction.display,
                                label = appNotification.getFirebaseEventLabel()
                            )
                            trackInAppNotification(
                                notification = appNotification,
                                interaction = ViewInteraction.view
                            )
                        }
                    }
                }

                is HomeHorizontalCategoriesItem -> {
                    (it as? TrackableItem)?.apply {
                        if (hasBeenTracked().not()) {
                            markAsTracked()
                            TrackingManager.trackEvent(HomeEventConfig.CategoriesMenuImpression)
                        }
                    }
                }
                is HomeOrdersDomainModel -> {
                    (it as? TrackableItem)?.apply {
                        if (hasBeenTracked().not()) {
                            markAsTracked()
                            TrackingManager.trackEvent(HomeEventConfig.QrCodeImpression)
                        }
                    }
                }
                is VouchersWidgetListingItem -> {
                    (it as? TrackableItem)?.apply {
                        if (hasBeenTracked().not()) {
                            markAsTracked()
                            TrackingManager.trackEvent(HomeEventConfig.VouchersImpression)
                        }
                    }
                }
                is HomeChangeNotificationStatusItem -> {
                    (it as? TrackableItem)?.apply {
                        if (hasBeenTracked().not()) {
                            markAsTracked()
                            TrackingManager.trackEvent(HomeEventConfig.ActivateNotificationImpression)
                        }
                    }
                }

                is HomeInteractionWidget -> {
                    (it as? TrackableItem)?.apply {
                        if (hasBeenTracked().not()) {
                            markAsTracked()
                            TrackingManager.trackEvent(HomeEventConfig.LoginImpression)
                        }
                    }
                }

                is TrackableItem -> {
                    // Any other trackable item gets the viewport payload only until it has been
                    // tracked, so the adapter can handle its own impression.
                    if (it.hasBeenTracked().not()) {
                        homeContentAdapter.notifyItemChanged(itemPos, HomeContentAdapter.Payload.IN_VIEW_PORT)
                    }
                }
            }
        }
        feedMockItemAtPosition(itemPos)
        feedMockItemAtPosition(itemPos + 1)
    }

    // The white search header fades in over the first 50px of scroll
    private val onScrollAmountChangedFn: (Int) -> Unit = { scrollAmount ->
        rvScrollAmount = scrollAmount
        var alpha = scrollAmount.toFloat() / 50
        if (alpha > 1) {
            // Clamped at full opacity. For example, a scroll amount of 80 gives 1.6, which becomes
            // 1.
            alpha = 1f
        } else {
            // Values below 0.2 snap to 0, so a scroll amount up to 9 shows no header at all: 9
            // divided by 50 is 0.18.
            if (alpha < 0.2) {
                alpha = 0f
            }
        }

        if (alpha != searchHeaderAlpha) {
            // The view is updated only when the alpha actually changes, so repeated samples at the
            // same value do no work.
            searchHeaderAlpha = alpha
            view?.let {
                toggleSearchHeaderVisibility(it)
            }
        }
    }

    /**
     * Banner impressions are reported through the presenter with a context; this lambda is also
     * used by trackIfBannerOnFirstPosition.
     */
    private val onBannerImpressionFn: (Banner, String) -> Unit = { banner, bannerHash ->
        runWithContext { ctx ->
            presenter.trackBannerImpression(ctx, banner, bannerHash)
        }
    }

    /**
     * Called when the top banner's dominant colour is known; the status bar is refreshed only when
     * lightness changes.
     */
    private val onTopBannerDominantColorReady: (isLight: Boolean) -> Unit = { isLight ->
        if (isTopBannerLight != isLight) {
            isTopBannerLight = isLight
            refreshStatusBar(shouldBeLight = isLight)
        }
    }

    /**
     * Tracks the QR tap and opens the orders screen; a null model passes an empty order list.
     */
    private val onQrOrderClickFn: (HomeOrdersDomainModel?) -> Unit = { hod ->
        runWithContext { ctx ->
            TrackingManager.trackQrInteraction(QrOrdersInteraction.click, RefererTrackerLinks.HOME.value)
            startActivity(
                ActivityOrders.getStartIntent(
                    ctx,
                    ActivityOrders.Args(
                        orders = ArrayList(hod?.orderIds.orEmpty())
                    )
                )
            )
        }
    }

    /**
     * The ref parameter is read from the original deeplink, then a home page referer query
     * parameter is appended before the link is opened; the position argument is ignored.
     */
    private val onQuickLinkClickFn: (String, Int?) -> Unit = { deeplink, _ ->
        val ref = getQueryParameterFromUrl("ref", deeplink)

        val deeplinkWithReferer = deeplink
            .addQueryParameterToUrl("referer", RefererArea.HomePage.urlReferer)
        runWithContext { ctx ->
            DeepLinkHandler.open(
                ctx,
                deeplinkWithReferer,
                true,
                null,
                null,
                RefererArea.HomePage.urlReferer,
                ref,
                false
            )
        }
    }

    /**
     * The chosen location comes back in onActivityResult under reqLocationChooser. The click event
     * is tracked outside runWithContext, so it is sent independently of that block.
     */
    private val onClickDeliveryEstimationLocation: () -> Unit = {
        runWithContext { ctx ->
            startActivityForResult(
                ActivityLocationChooser.getStartIntent(ctx),
                reqLocationChooser
            )
        }
        TrackingManager.trackEvent(
            "delivery_estimate_header",
            mapOf(
                "zone" to "homepage",
                "action" to "click"
            )
        )
    }

    /**
     * Only the login widget type exists; it tracks the click and starts the login activity.
     */
    private val onInteractionWidgetClickFn: (HomeInteractionWidgetType) -> Unit = { widgetType ->
        runWithContext { ctx ->
            when (widgetType) {
                // Both boolean extras are set to true on the login intent.
                HomeInteractionWidgetType.Login -> {
                    TrackingManager.trackEvent(event = HomeEventConfig.LoginClick)
                    val loginIntent = Intent(ctx, LoginActivity::class.java)
                    loginIntent.putExtra("fromCart", true)
                    loginIntent.putExtra("fromMainLoginFlow", true)
                    ctx.startActivity(loginIntent)
                }
            }
        }
    }

    /**
     * Closing the notification info card tracks the close and asks the presenter to dismiss the
     * widget.
     */
    private val onDismissNotificationInfoClick: () -> Unit = {
        TrackingManager.trackEvent(event = HomeEventConfig.ActivateNotificationCloseClick)
        presenter.dismissNotificationPermissionWidget()
    }

    /**
     * The widget is dismissed first, and after the switch change is tracked the user goes to
     * notification settings with the home referer.
     */
    private val onPushNotificationStatusUpdateFn: () -> Unit = {
        presenter.dismissNotificationPermissionWidget()
        TrackingManager.trackEvent(event = HomeEventConfig.ActivateNotificationSwitchChange)

        runWithContext {
            // Notification settings are opened with the home referer as their only argument.
            startActivity(
                ActivityNotifications.getStartIntent(it, NotificationsArgs(RefererTrackerLinks.HOME.value))
            )
        }
    }
}
