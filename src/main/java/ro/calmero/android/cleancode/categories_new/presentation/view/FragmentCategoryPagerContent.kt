/*
 * Shows one page of a category pager as a RecyclerView of category widgets, banners, ribbons,
 * cards and product recommendations, and turns taps on them into navigation, tracking, favorites
 * and add-to-cart calls. Page arguments travel in the nested Args bundle. initModel builds the
 * presenter and starts it; the presenter field itself is only filled through setPresenter, and
 * content then reaches the adapter through setData, updateItemWithId and the other view methods.
 * initAdapter hands the click lambdas to the adapter, and setupRV adds a visibility listener that
 * asks the presenter to fill placeholder items and flags untracked items as in view.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.supercharge.shimmerlayout.ShimmerLayout

import kotlin.collections.getOrNull

import org.koin.android.ext.android.getKoin

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.di.provideAddRemoveProductsToFavorites
import ro.calmero.android.cleancode._common.di.provideGetAllFavoritesPnks
import ro.calmero.android.cleancode._common.di.provideGetSingleDfpBannerTask
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.FragmentUtils
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.hasInstallationService
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.addOnItemVisibleListener
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.categories_new.data.model.CategoryCardData
import ro.calmero.android.cleancode.categories_new.data.model.response.GetCategoriesNewResponse
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryPageData
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryPagerListener
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryRibbon
import ro.calmero.android.cleancode.categories_new.domain.model.DisplayableCategoriesItemNew
import ro.calmero.android.cleancode.categories_new.presentation.ContractCategoriesPagerContent
import ro.calmero.android.cleancode.categories_new.presentation.presenter.PresenterCategoriesPagerContent
import ro.calmero.android.cleancode.categories_new.presentation.view.adapter.AdapterCategoriesNew
import ro.calmero.android.cleancode.categories_new.presentation.view.adapter.decorator.ItemDecoratorCategoriesNew
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.installation_service.presentation.DialogInstallationService
import ro.calmero.android.cleancode.installation_service.presentation.InstallationServiceArgs
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.BottomNavigator
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingArgs
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Notifications
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.addQueryParameterToUrl

class FragmentCategoryPagerContent : EmagFragment(), ContractCategoriesPagerContent.View {

    companion object {
        /**
         * Stores the Args as the fragment's arguments bundle, so the values are still there when
         * the platform recreates the fragment and safeArgs reads them back.
         */
        fun newInstance(
                args: Args
        ) = FragmentCategoryPagerContent().apply {
            arguments = args.toBundle()
        }
    }

    /**
     * Assigned only in setPresenter. Click handlers, onPause, onResume and the visibility listener
     * use it directly, so they throw if it hasn't been set yet; only onDestroy checks
     * isInitialized first.
     */
    private lateinit var presenter: ContractCategoriesPagerContent.Presenter
    private lateinit var categoriesAdapter: AdapterCategoriesNew
    /**
     * Filled in onAttach from the parent fragment. Sibling updates and category deeplinks go
     * through it, and the safe calls make them do nothing while it is null.
     */
    var pagerListenerListener: CategoryPagerListener? = null
    /**
     * Starts from the Args value in initModel. onResume skips one presenter.resume call while it
     * is true and then clears it, so at most one resume is skipped.
     */
    var skipFirst = false
    /**
     * Lazy, so the bundle is read on first use. A null arguments bundle gives a default Args with
     * every field null or false.
     */
    private val safeArgs by lazy { Args.fromBundle(arguments) }
    /**
     * Read from Koin while the instance is being constructed, so Koin must already be started when
     * the fragment is created. The value is fixed for the life of this instance.
     */
    private val isServiceLocalitiesEnabled = getKoin().get<RemoteConfigAdapter>().getBoolean("is_services_localities_modal_enabled")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_categories_page)
    }

    /**
     * The parent fragment, not the activity, has to implement CategoryPagerListener. A fragment
     * with no parent, or a parent of another type, fails here with IllegalArgumentException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        pagerListenerListener = parentFragment as? CategoryPagerListener
                ?: throw  IllegalArgumentException("$context must implement CategoryPagerListener")
    }

    /**
     * Stops the presenter's work on every pause. onResume then calls presenter.resume, unless a
     * skip is pending.
     */
    override fun onPause() {
        presenter.onDestroy()
        super.onPause()
    }

    /**
     * Reads skipFirst from the arguments, then builds two kinds of response checks. The presenter
     * gets notificationChecks, which route notification errors to the unavailable-categories
     * dialog. The add-to-cart task gets responseChecks, which are built on the base callbacks.
     */
    override fun initModel() {
        super.initModel()
        skipFirst = safeArgs.skipFirst

        val notificationChecks = RemoteResponseChecks(object : CheckNotificationsCallback {
            override fun checkForNotifications(notifications: Notifications) {
                // A null error list counts as no error. Any non-empty list shows the dialog, which
                // also stops the presenter.
                val hasErrors = notifications.error?.isNotEmpty() ?: false
                if (hasErrors) showUnavailableCategoriesError()
            }

            override fun checkForCriticalNotifications(response: BaseResponseEmag) {
                // Critical notifications are not handled here. They go to the activity through
                // runWithActivity.
                runWithActivity { it.checkForCriticalNotifications(response) }
            }
        })

        // The presenter is created inside this callback, so it exists only if runWithCallbacks
        // runs the lambda. The same failureChecks instance is shared by the presenter and the
        // add-to-cart task.
        runWithCallbacks { notificationCallbackImpl, errorCallbackImpl ->
            val responseChecks: ResponseChecks = RemoteResponseChecks(notificationCallbackImpl)
            val failureChecks = RemoteFailureChecks(errorCallbackImpl)

            // The presenter receives this view, the page arguments, the screen width from
            // FragmentUtils, the checks and the task providers. start() runs as soon as it is
            // built.
            PresenterCategoriesPagerContent(
                    this,
                    safeArgs,
                    FragmentUtils.getScreenWidth(this),
                    notificationChecks,
                    failureChecks,
                    provideGetUserTaskRX(),
                    provideGetSingleDfpBannerTask(),
                    provideAddRemoveProductsToFavorites(),
                    provideAddProductToCartTaskRX(
                        responseChecks,
                        failureChecks
                    ),
                    provideGetAllFavoritesPnks(),
                    RemoteConfigInjection.provideRemoteConfigAdapter(),
                    "57347463"
            ).start()
        }
    }

    override fun initViewHelpers() {
        super.initViewHelpers()
        initAdapter()
    }

    /**
     * If the banner has a goto target, its url and deepLink each get a nav_ref query parameter
     * when navRef is set. For example, navRef "a1" adds nav_ref=a1 to both. Utils.handleDeeplink
     * is tried first, and a promotion click is tracked only when it reports success. Otherwise the
     * banner's plain deeplink, also tagged with nav_ref, is opened without click tracking.
     */
    private val onBannerSelectedFn: (Banner, String) -> Unit = { banner: Banner, position: String ->
        runWithContext { context ->
            val gotoBanner = banner.bannerGoto?.let { bannerGoto ->
                bannerGoto.copy(
                        url = banner.navRef?.let { navRef -> addQueryParameterToUrl(bannerGoto.url, "nav_ref", navRef) } ?: bannerGoto.url,
                        deepLink = banner.navRef?.let { navRef -> addQueryParameterToUrl(bannerGoto.deepLink, "nav_ref", navRef) } ?: bannerGoto.deepLink
                )
            }
            if (gotoBanner != null && Utils.handleDeeplink(context, gotoBanner, position)) {
                presenter.trackPromotionClick(context, banner, position)
            } else {
                val deeplink = banner.navRef?.let { navRef -> addQueryParameterToUrl(banner.deeplink, "nav_ref", navRef) } ?: banner.deeplink
                openDeeplink(deeplink, banner.navRef)
            }
        }


    }

    /**
     * Impressions are forwarded with the context and position string. The presenter decides what
     * gets recorded.
     */
    private val onBannerImpressionFn: (Banner, String) -> Unit = { banner: Banner, position: String ->
        runWithContext {
            presenter.trackPromotionImpression(it, banner, position)
        }
    }

    /**
     * Handles the four recommendation actions from the adapter. Each one builds its own
     * RefererProd from the recommendation's provider, recId and refCode.
     */
    private val productRecommendationListener = object : ProductRecommendationListener {
        override fun onProductRecommendationsClick(recProduct: ProductRecommendationItem, position: Int) {
            openProductDetails(recProduct)
        }

        // The referer URL comes from the presenter without the item's navRef, and isRefreshed is
        // false. Only the referer's link string goes to the presenter with the checked state.
        override fun onFavoriteRecommendationsClick(isChecked: Boolean, recProduct: ProductRecommendationItem, position: Int) {
            val referer = RefererProd.Builder()
                    .url(presenter.getRefererWithNavRef())
                    .provider(recProduct.provider)
                    .recId(recProduct.recId)
                    .refCode(recProduct.product.refCode)
                    .navRef(recProduct.product.navRef)
                    .isRefreshed(false)
                    .build()
            presenter.addRecommendationToFavorite(isChecked, recProduct.product, referer.link)
        }

        // The branches are checked in order. An unfair price always opens the other-offers screen,
        // even when showroom or installation flags are also set. Next, a showroom-only product
        // opens the reservation screen. Installation service is chosen only when the remote flag
        // is also on. Every other case adds the product to the cart directly.
        override fun onAddToCartRecommendationsClick(recProduct: ProductRecommendationItem) {
            if (recProduct.hasUnfairPrice) {
                val referer = RefererProd.Builder()
                        .url(presenter.getRefererWithNavRef(recProduct.navRef))
                        .provider(recProduct.provider)
                        .recId(recProduct.recId)
                        .refCode(recProduct.product.refCode)
                        .sourceArea(RefererProd.SourceArea.RECOMMENDATIONS)
                        .build()
                runWithContext {
                    startActivity(ActivityOtherOffers.getStartIntent(
                            it,
                            OtherOffersArgs(recProduct.product, recProduct.product.offer, referer.link)
                    ))
                }
            } else when {
                recProduct.product.hasOnlyInShowroomFlag() -> openReserveInShowroom(recProduct)
                recProduct.product.hasInstallationService && isServiceLocalitiesEnabled -> openInstallationServices(recProduct)
                else -> {
                    val referer = RefererProd.Builder()
                            .url(presenter.getRefererWithNavRef(recProduct.navRef))
                            .provider(recProduct.provider)
                            .recId(recProduct.recId)
                            .refCode(recProduct.product.refCode)
                            .navRef(recProduct.product.navRef)
                            .sourceArea(RefererProd.SourceArea.RECOMMENDATIONS)
                            .build()
                    // The tracking data carries the presenter's current user id and the
                    // recommendation tracker, so the add-to-cart event can be tied to both the
                    // user and the recommendation.
                    val trackingData = TrackingData.Builder()
                            .trackableProduct(TrackableProduct.fromProduct(recProduct.product))
                            .headerReferer(referer)
                            .sourceArea(RefererProd.SourceArea.RECOMMENDATIONS)
                            .recommendationsTracker(recProduct.basicRecommendationTracker())
                            .userId(presenter.getCurrentUserId())
                            .build()
                    presenter.onClickAddToCart(recProduct.product, trackingData)
                }
            }

        }

        override fun onAdultConsentRecommendationsClick() {
            showAdultConsentDialog()
        }
    }

    /**
     * A category with id -1 and a non-empty deeplink is opened as a deeplink, with the
     * recommendation refCode as the ref parameter. Anything else, including a null category, opens
     * product listing through the bottom navigator. For example, id 12 with a deeplink still goes
     * to listing.
     */
    private val onRecommendationsViewMoreClickFn: (SubCategory?, TrackingData?) -> Unit =
            { category: SubCategory?, trackingData: TrackingData? ->
                runWithContext {
                    if (category != null && category.id == -1 && category.deeplink?.isNotEmpty() == true) {
                        val deeplink = category.deeplink ?: ""
                        DeepLinkHandler.open(
                            context = it,
                            uriString = deeplink,
                            refParameter = trackingData?.recommendationsTracker?.refCode,
                            trackingData = null,
                            referer = trackingData?.stringReferer,
                        )
                    } else {
                        val bundle = ProductListingArgs(
                                category = category,
                                trackingData = trackingData,
                                bannerTrackingData = trackingData?.bannerTrackingData,
                                listSource = trackingData?.recommendationsTracker?.simpleListSource,
                                referer = trackingData?.stringReferer
                        ).toBundle()
                        findBottomNavigator().navigateUsing(it, BottomDestination.ProductListing, bundle)
                    }
                }
            }

    /**
     * Category taps go to the presenter, which chooses the target, for example through
     * openDeeplink(category).
     */
    private val onCategoryClickFn: (CategoryNew) -> Unit = {
        presenter.onClickCategory(it)
    }

    /**
     * Ribbon taps open the ribbon's deeplink directly, without any tracking call here.
     */
    private val onRibbonCardClickFn: (CategoryRibbon) -> Unit = {
        openDeeplink(it.deeplink, it.navRef)
    }

    /**
     * The navigation click is tracked before the deeplink opens, so the event is recorded even if
     * opening fails.
     */
    private val onCardDataClickFn: (CategoryCardData) -> Unit = {
        presenter.trackCategoryNavClick(it)
        openDeeplink(it.deeplink, it.navRef)
    }

    /**
     * categoriesAdapter is assigned only when runWithContext supplies a context. setupRV, setData
     * and the visibility listener all rely on it having been assigned.
     */
    private fun initAdapter() {
        runWithContext {
            categoriesAdapter = AdapterCategoriesNew(
                    onClickCategory = onCategoryClickFn,
                    onBannerSelectedFn = onBannerSelectedFn,
                    onBannerImpressionFn = onBannerImpressionFn,
                    onRibbonClickFn = onRibbonCardClickFn,
                    onCardDataClickFn = onCardDataClickFn,
                    productRecommendationListener = productRecommendationListener,
                    trackingListener = DefaultRecTrackingImpl(
                            it,
                            "categories",
                            "categories"
                    ),
                    onRecommendationsViewMoreClickFn = onRecommendationsViewMoreClickFn
            )
        }
    }

    /**
     * Opens reservation with the product only. No referer or tracking data is passed on this path.
     */
    private fun openReserveInShowroom(recProduct: ProductRecommendationItem) {
        runWithActivity {
            startActivity(ActivityReserveInShowroom.getStartIntent(
                    it,
                    ArgsReserveInShowroom(product = recProduct.product)
            ))
        }
    }

    /**
     * The referer uses the presenter's URL without navRef, matching the favorites path. The dialog
     * is shown on the parent fragment manager.
     */
    private fun openInstallationServices(recProduct: ProductRecommendationItem) {
        val referer = RefererProd.Builder()
                .url(presenter.getRefererWithNavRef())
                .provider(recProduct.provider)
                .recId(recProduct.recId)
                .refCode(recProduct.product.refCode)
                .navRef(recProduct.product.navRef)
                .isRefreshed(false)
                .build()
        DialogInstallationService.newInstance(
                InstallationServiceArgs(
                        product = recProduct.product,
                        headerReferer = referer,
                )
        ).show(parentFragmentManager)
    }

    /**
     * Builds three objects from the same recommendation: a referer, query parameters and tracking
     * data. All three go into ProductArgs for the bottom-navigation destination.
     */
    private fun openProductDetails(recommendation: ProductRecommendationItem) {
        val referer = RefererProd.Builder()
                .url(presenter.getRefererWithNavRef(recommendation.navRef))
                .provider(recommendation.provider)
                .recId(recommendation.recId)
                .refCode(recommendation.product.refCode)
                .navRef(recommendation.product.navRef)
                .isRefreshed(false)
                .build()

        // takeIf keeps the ad id and offer id only when the item is an ad. For a non-ad item, both
        // are passed as null.
        val trackingQueryParams = ProductTrackingQueryParams.Builder()
                .withProvider(recommendation.provider)
                .withRecId(recommendation.recId)
                .withRef(recommendation.product.refCode)
                .withAdId(recommendation.product.aid.takeIf { recommendation.isAd })
                .withNavRef(recommendation.product.navRef)
                .withOfferId(recommendation.product.offer?.id?.takeIf { recommendation.isAd })
                .build()

        val trackingData = TrackingData.Builder()
                .trackableProduct(TrackableProduct.fromProduct(recommendation.product))
                .recommendationsTracker(recommendation.basicRecommendationTracker())
                .headerReferer(referer)
                .build()

        runWithContext {
            ProductDetailsHelper.open(
                    ctx = it,
                    args = ProductArgs.create(
                            product = recommendation.product,
                            referer = referer.link,
                            recId = recommendation.recId,
                            refCode = recommendation.product.refCode,
                            trackingData = trackingData,
                            trackingParams = trackingQueryParams,
                            destinationType = ProductDetailsDestinationType.BottomNavigation)
            )
        }
    }


    /**
     * Attaches the adapter, spacing and visibility tracking. It must run after initAdapter,
     * because it reads categoriesAdapter.
     */
    private fun setupRV(rvContent: RecyclerView) {
        rvContent.adapter = categoriesAdapter
        val categoryMargin = rvContent.resources.getDimensionPixelSize(R.dimen.margin_vertical_fields_high)
        val decorator = rvContent.resources.getDimensionPixelSize(R.dimen.material_padding).let { padding ->
            ItemDecoratorCategoriesNew(categoryMargin, padding)
        }
        rvContent.addItemDecoration(decorator)
        // For each position that becomes visible, an out-of-range index yields null and is
        // skipped. Placeholder items are reported to the presenter. Trackable items not yet
        // tracked are rebound with the IN_VIEW_PORT payload. Non-trackable items give null, which
        // is passed through normalize before the check.
        rvContent.addOnItemVisibleListener { position ->
            categoriesAdapter.items.getOrNull(position)?.run {
                ifMockItemThenUpdate(this)
                if ((this as? TrackableItem)?.let { !it.hasBeenTracked() }.normalize()) {
                    categoriesAdapter.notifyItemChanged(position, HomeContentAdapter.Payload.IN_VIEW_PORT)
                }
            }
        }
    }

    /**
     * Called with the inflated view; rvContent must exist in the layout.
     */
    override fun setupView(v: View) {
        super.setupView(v)
        val rvContent = v.findViewById<RecyclerView>(R.id.rvContent)
        setupRV(rvContent)
    }

    /**
     * The skip flag is cleared on every resume, so only the first resume after initModel can be
     * skipped.
     */
    override fun onResume() {
        super.onResume()
        if (!skipFirst) {
            presenter.resume()
        }
        skipFirst = false
    }

    /**
     * Forwards the restart hook to the presenter.
     */
    override fun onRestart() {
        super.onRestart()
        presenter.restart()
    }

    /**
     * The presenter's notion of an active view is whatever isPresented reports.
     */
    override fun isActive(): Boolean = isPresented()

    override fun setPresenter(presenter: ContractCategoriesPagerContent.Presenter) {
        this.presenter = presenter
    }

    /**
     * Replaces the adapter's items wholesale.
     */
    override fun setData(data: List<DisplayableCategoriesItemNew>) {
        categoriesAdapter.setData(data = data)
    }

    /**
     * The delete flag chooses whether the matching item is removed or replaced; the adapter does
     * the matching by id.
     */
    override fun updateItemWithId(item: DisplayableCategoriesItemNew, delete: Boolean) =
            categoriesAdapter.updateItemWithId(item, delete)

    /**
     * The payload lets the adapter do a partial rebind instead of a full one.
     */
    override fun updateNotifyChange(position: Int, payload: Any?) =
            categoriesAdapter.notifyItemChanged(position, payload)

    override fun deleteWidgetWithId(widgetId: String) {
        categoriesAdapter.deleteWidgetWithId(widgetId)
    }

    /**
     * Shows the dialog, whose action leaves the screen through the activity's back handling, and
     * stops the presenter at once so no more results arrive while the dialog is up.
     */
    override fun showUnavailableCategoriesError() {
        showAlertDialog(getString(R.string.unavailable_products)) { runWithActivity { it.onBackPressed() } }
        presenter.onDestroy()
    }

    /**
     * Guarded because the presenter may never have been set if the fragment is destroyed early.
     */
    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Only MockItem instances trigger a presenter call; every other item type is ignored.
     */
    private fun ifMockItemThenUpdate(categoryItem: DisplayableCategoriesItemNew) {
        when (categoryItem) {
            is MockItem -> presenter.onMockedWidgetItemVisible(categoryItem)
        }
    }

    /**
     * Hands the sibling categories up to the pager parent; nothing happens if no listener is
     * attached.
     */
    override fun updateSiblings(sibling: List<CategoryNew>) {
        pagerListenerListener?.onCategoryPageLoad(sibling)
    }

    /**
     * Picks the success or error string from the flag.
     */
    override fun showAddToCartMessage(success: Boolean) {
        FragmentUtils.toast(this, if (success) R.string.product_add_success else R.string.product_add_error)
    }

    /**
     * Sends the tracking event only when a context is available.
     */
    override fun trackAddProductToCart(trackingData: TrackingData) {
        runWithContext { TrackingManager.trackAddToCartWithProduct(ctx = it, trackingData = trackingData) }
    }

    /**
     * Looks the shimmer up on each call and does nothing when the view is gone.
     */
    override fun toggleLoadingView(show: Boolean) {
        view?.findViewById<ShimmerLayout>(R.id.shimmerLayout)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Delegates to the pager parent, unlike the private overload, which opens the link here.
     */
    override fun openDeeplink(category: CategoryNew) {
        pagerListenerListener?.openDeepLinkFromPage(category)
    }

    /**
     * Called once adult consent is approved; the presenter refreshes with consent set to true.
     */
    override fun onConsentApprove() {
        presenter.refreshAdultConsent(consent = true)
    }

    /**
     * A null deeplink does nothing. Otherwise the link opens with the page's banner tracking data
     * and a referer that includes the given navRef.
     */
    private fun openDeeplink(deeplink: String?, navRef: String?) {
        runWithContext {
            if (deeplink != null) {
                DeepLinkHandler.open(
                        context = it,
                        uriString = deeplink,
                        refParameter = null,
                        trackingData = safeArgs.bannerTrackingData,
                        referer = presenter.getRefererWithNavRef(navRef)
                )
            }
        }
    }

    /**
     * Every field has a default, so Args() is the fallback for a missing bundle.
     */
    data class Args(
            val pageData: CategoryPageData? = null,
            val firstResponseData: GetCategoriesNewResponse? = null,
            val skipFirst: Boolean = false,
            val shouldFollowSelectedCategory: Boolean = false,
            val bannerTrackingData: BannerTrackingData? = null,
            val referer: String? = null
    ) {

        /**
         * Two keys are written as inline literals rather than constants, so fromBundle must use
         * exactly the same strings.
         */
        fun toBundle(): Bundle {
            return Bundle().apply {
                putParcelable(keyCategory, pageData)
                putSerializable(keyFirstResponseData, firstResponseData)
                putBoolean(keySkipFirstCall, skipFirst)
                putBoolean("keyShouldFollowSelectedCategory", shouldFollowSelectedCategory)
                putSerializable("keyBannerTrackingData", bannerTrackingData)
                putString(keyReferer, referer)
            }
        }

        companion object {
            private const val keyCategory = "keyCategory"
            private const val keyFirstResponseData = "keyFirstResponseData"
            private const val keySkipFirstCall = "keySkipFirstCall"
            private const val keyReferer = "keyReferer"

            /**
             * Missing keys read back as null or false. bannerTrackingData uses a plain nullable
             * cast, so a stored value of another type throws, while the other fields use as? and
             * fall back to null.
             */
            fun fromBundle(args: Bundle?) = args?.run {
                Args(
                        pageData = getParcelable(keyCategory) as? CategoryPageData,
                        firstResponseData = getSerializable(keyFirstResponseData) as? GetCategoriesNewResponse,
                        skipFirst = getBoolean(keySkipFirstCall, false),
                        shouldFollowSelectedCategory = getBoolean("keyShouldFollowSelectedCategory", false),
                        bannerTrackingData = getSerializable("keyBannerTrackingData") as BannerTrackingData?,
                        referer = getString(keyReferer)
                )
            } ?: Args()
        }
    }
}
