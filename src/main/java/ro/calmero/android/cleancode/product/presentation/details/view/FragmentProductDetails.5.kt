package ro.calmero.android.cleancode.product.presentation.details.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.location.LocationServices
import com.google.android.material.tabs.ViewProductSectionTabs
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.delay
import pub.devrel.easypermissions.EasyPermissions
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.listener.OnActivityReenterListener
import ro.calmero.android.cleancode._common._base.listener.OnErrorFragmentAddedListener
import ro.calmero.android.cleancode._common.di.*
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.extensions.getHeightAsync
import ro.calmero.android.cleancode._common.extensions.getScreenWidth
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.product.domain.usecase.CheckNotificationDialogPDTask
import ro.calmero.android.cleancode.product.presentation.details.ContractProductDetails
import ro.calmero.android.cleancode.product.presentation.details.presenter.PresenterProductDetails
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductActiveViewers
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCompare
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductStickyWallet
import ro.calmero.android.cleancode.product.util.getImageSizesForProduct
import ro.calmero.android.data_sdk.emagservice.EmagServiceGatewayApi
import ro.calmero.android.data_sdk.order.OrderGatewayApi
import ro.calmero.android.holders.Notifications

@AndroidEntryPoint
class FragmentProductDetails : Hilt_FragmentProductDetails(), ContractProductDetails.View,
    EasyPermissions.PermissionCallbacks {

    //region PROPERTIES
    private val errorHandler = DefaultErrorHandler(this)
    private val onCompareViewListener =
        ViewProductCompare.OnCompareViewListener { intent ->
            runWithActivity {
                intent?.apply {
                    startActivity(this)
                }
            }
        }
    private val onActivityReenterListener =
        OnActivityReenterListener { extras ->
            if (requireActivity().isActivityAlive && extras != null) {
                // Runs only once the fragment is resumed, so a return transition that lands while
                // paused waits instead of touching the view. The one-second delay comes after
                // resume, and the loading state is switched on only when the extras ask for a new
                // offer.
                lifecycleScope.launchWhenResumed {
                    delay(1000)
                    if (extras.containsKey(Params.Messages.LOAD_NEW_OFFER)) {
                        toggleLoading(true)
                    }
                }
            }
            // Always reports the reenter as handled, even when the activity is not alive or the
            // extras are null.
            true
        }
    private val onErrorFragmentAddedListener =
        OnErrorFragmentAddedListener {
            // Deferred to the resumed state so loading is toggled only while the fragment's views
            // are in the foreground.
            lifecycleScope.launchWhenResumed {
                toggleLoading(true)
            }
        }
    //endregion PROPERTIES

    //region VIEWS
    private lateinit var atcAnimationView: LottieAnimationView
    private lateinit var cvAtc: CardView
    private lateinit var tvAtc: AppCompatTextView
    private lateinit var viewCompare: ViewProductCompare
    private lateinit var llProductActiveViewers: ViewProductActiveViewers
    private lateinit var customSectionTabs: ViewProductSectionTabs
    private lateinit var clStickyWalletInstallments: ViewProductStickyWallet
    private lateinit var rvProductDetailsContent: RecyclerView
    private lateinit var loadingLayout: View
    //endregion VIEWS

    @Inject
    lateinit var checkForNotificationSettingsTaskPD: CheckNotificationDialogPDTask

    @Inject
    lateinit var emagServiceGatewayApi: EmagServiceGatewayApi

    @Inject
    lateinit var orderGatewayApi: OrderGatewayApi

    /**
     * Shows at most one message: a contextual error with a non-empty message goes out as a toast
     * and ends the method, so the activity-level check is skipped. A null notifications object
     * still reaches the activity check.
     */
    private fun handleNotifications(notifications: Notifications?) {
        /** We don't allow other messages to be shown if we have a non-empty contextual one */
        notifications?.error
            ?.firstOrNull { it.type == "contextual" }
            ?.takeIf { it.message.isNotEmpty() }
            ?.let {
                showToast(it.message)
                // Returns from handleNotifications itself, not just from the let block, which is
                // what keeps the activity check from running after the toast.
                return
            }

        runWithActivity {
            it.checkForNotifications(notifications)
        }
    }

    /**
     * Order matters: views must be bound by initViews before the ATC listener, the compare view
     * and the tabs are used, or the lateinit properties throw on first access.
     */
    override fun setupView(view: View) {
        super.setupView(view)
        applyInsets(view)
        initViews(view)
        setATCListenerV2(atcAnimationView)
        viewCompare.setListener(onCompareViewListener)
        viewCompare.sync()
        // The content list is set up only after the tabs report their measured height, so
        // setupContentRV runs later than the rest of setupView and gets the height as an Int.
        customSectionTabs.getHeightAsync {
            setupContentRV(view, it.toInt())
        }
    }


    private fun applyInsets(root: View) {
        val childContainer = root.findViewById<View>(R.id.flContent)
        val scrimView = root.findViewById<View>(R.id.scrimView)
        EdgeToEdge.fitChildToSystemBarHeight(child = childContainer, scrim = scrimView)
        // Bottom system-bar padding is added only for the standalone destination; other
        // destination types get just the child and scrim fitted to the bar height.
        if (safeArgs.destinationType == ProductDetailsDestinationType.Standalone) {
            EdgeToEdge.applySystemBarBottomInsetsPadding(root)
        }
    }

    private fun initViews(view: View) {
        atcAnimationView = view.findViewById(R.id.atcAnimationView)
        viewCompare = view.findViewById(R.id.viewCompare)
        customSectionTabs = view.findViewById(R.id.customSectionTabs)
        rvProductDetailsContent = view.findViewById(R.id.rvProductDetailsContent)
        llProductActiveViewers = view.findViewById(R.id.llProductActiveViewers)
        loadingLayout = view.findViewById(R.id.loadingLayout)
        clStickyWalletInstallments = view.findViewById(R.id.clStickyWalletInstallments)
        cvAtc = view.findViewById(R.id.cvAtc)
        tvAtc = view.findViewById(R.id.tvAtc)
    }

    override fun initModel() {
        super.initModel()
        // Both listeners are registered on the activity so reenter transitions and added error
        // fragments can put this screen back into loading.
        runWithActivity {
            it.addOnErrorFragmentAddedListener(onErrorFragmentAddedListener)
            it.addOnActivityReenterListener(onActivityReenterListener)
        }
        // One RemoteResponseChecks and one RemoteFailureChecks pair is built here and shared by
        // every task that takes them, so all remote calls report through the same notification and
        // error callbacks.
        runWithCallbacks { notificationCallback, errorCallback ->
            val responseChecks = RemoteResponseChecks(notificationCallback)
            val failureChecks = RemoteFailureChecks(errorCallback)
            runWithActivity {
                // The presenter is built and started only when both the callbacks and the activity
                // are available; if either is missing, no presenter is created.
                PresenterProductDetails(
                    view = this,
                    baseResponse = responseChecks,
                    baseFailure = failureChecks,
                    errorHandler = errorHandler,
                    product = safeArgs.product,
                    overrideOffer = safeArgs.overrideOffer,
                    referer = safeArgs.headerReferer,
                    trackingParams = safeArgs.trackingParams,
                    trackingData = safeArgs.trackingData,
                    openEcreditView = safeArgs.openEcreditView,
                    redirectReview = safeArgs.redirectReview,
                    imageSizes = getImageSizesForProduct(getScreenWidth()),
                    screenWidth = getScreenWidth(),
                    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(it),
                    getProductDetailsTask = provideGetProductDetailsTask(
                        responseChecks,
                        failureChecks
                    ),
                    getProductFamilyDetailsTask = provideGetProductFamilyDetailsTask(
                        responseChecks,
                        failureChecks
                    ),
                    getInAppNotificationsTask = provideInAppNotificationsTask(
                        responseChecks = responseChecks,
                        failureChecks = failureChecks,
                        observeOnScheduler = AndroidSchedulers.mainThread()
                    ),
                    isProductFavoriteTask = provideIsProductFavoriteTask(),
                    addRemoveProductsToFavoritesTask = provideAddRemoveProductsToFavorites(),
                    addProductToCartTaskRX = provideAddProductToCartTaskRX(
                        responseChecks,
                        failureChecks
                    ),
                    getUserTaskRX = provideGetUserTaskRX(),
                    getProductActiveViewersTask = Injection.provideGetProductActiveViewersTask(),
                    getRecommendationsBySlotTask = provideGetRecommendationsBySlotTask(
                        "is_module_status_enabled_recommendations_product", responseChecks, failureChecks
                    ),
                    saveInAppNotificationToHistoryTask = provideSaveInAppNotificationToHistoryTask(),
                    recommendationsEntityMapper = provideRecommendationsEntityMapper(),
                    remoteConfig = Injection.provideRemoteConfigAdapter(),
                    emagDynamicLinkBuilder = provideEmagDynamicLinkBuilder(it),
                    addProductToHistoryTask = provideAddProductToHistoryTask(),
                    downloadFileTask = provideDownloadFileTask(),
                    voteAnswerTask = provideVoteAnswerTask(responseChecks, failureChecks),
                    voteDeleteAnswerTask = provideDeleteVoteAnswerTask(responseChecks, failureChecks),
                    getAllFavoritesPnks = provideGetAllFavoritesPnks(),
                    getSingleDfpBannerTask = provideGetSingleDfpBannerTask(),
                    tradeUpModuleId = "57347463",
                    incrementProductPageViewCountTask = provideIncrementProductPageViewCountTask(),
                    getGeniusSavingsTask = provideGeniusSavingsTask(),
                    getManufacturerModelsTask = provideGetManufacturerModelsTask(
                        responseChecks,
                        failureChecks
                    ),
                    getProductGeniusTrialTask = provideProductGeniusTrialTask(),
                    getProductReviewsTask = provideGetProductReviewsTask(),
                    notificationManagerCompat = NotificationManagerCompat.from(it),
                    orderGatewayApi = orderGatewayApi,
                    emagServiceGatewayApi = emagServiceGatewayApi,
                    checkForNotificationSettingsTaskPD = checkForNotificationSettingsTaskPD,
                ).start()
            }
        }
    }

}
