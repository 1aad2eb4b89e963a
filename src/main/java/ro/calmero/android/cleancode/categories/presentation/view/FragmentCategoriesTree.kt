/*
 * Shows a category tree as a grid RecyclerView and acts as the view side of
 * ContractCategoriesTree, forwarding user actions to the presenter and applying the list changes
 * and navigation requests it sends back. In initViewHelpers the banner callbacks and
 * recommendation tracking listener are built first, then a PresenterCategoriesTree is created with
 * its tasks and mappers and handed to initAdapter, which builds the adapter and item decoration
 * from that presenter's layout flags. setupRV later reads that adapter and decoration, so it needs
 * initAdapter to have run. The same presenter is stored through setPresenter and is read by the
 * click lambdas and listeners. Launch parameters travel in a Bundle through Args and are read back
 * lazily as safeArgs.
 */
package ro.calmero.android.cleancode.categories.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.di.provideAddRemoveProductsToFavorites
import ro.calmero.android.cleancode._common.di.provideCategoryEntityMapper
import ro.calmero.android.cleancode._common.di.provideDeleteAllSubcategoriesTask
import ro.calmero.android.cleancode._common.di.provideDeleteOneViewedSubcategoryTask
import ro.calmero.android.cleancode._common.di.provideGetCategoriesTask
import ro.calmero.android.cleancode._common.di.provideGetRecommendationsBySlotTask
import ro.calmero.android.cleancode._common.di.provideGetSingleDfpBannerTask
import ro.calmero.android.cleancode._common.di.provideGetSupraCategoriesTask
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.di.provideGetViewedSubcategoriesTask
import ro.calmero.android.cleancode._common.di.provideRecommendationsEntityMapper
import ro.calmero.android.cleancode._common.di.provideSaveOneViewedSubcategoryTask
import ro.calmero.android.cleancode._common.di.provideSupraCategoryEntityMapper
import ro.calmero.android.cleancode._common.extensions.screenWidth
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode._common.view.StatusBarConfiguration
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.categories.domain.model.DisplayableCategoriesItem
import ro.calmero.android.cleancode.categories.presentation.ContractCategoriesTree
import ro.calmero.android.cleancode.categories.presentation.presenter.PresenterCategoriesTree
import ro.calmero.android.cleancode.categories.presentation.view.adapter.AdapterCategoriesTree
import ro.calmero.android.cleancode.categories.presentation.view.adapter.decorator.ItemDecorationCategoriesTree
import ro.calmero.android.cleancode.categories.presentation.view.adapter.decorator.ItemDecorationOldCategoriesTree
import ro.calmero.android.cleancode.categories.util.CategoryType
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.util.ProductImageType
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.cleancode.search.presentation.view.ActivitySearch
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.Banner
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.getQueryParameterFromUrl

class FragmentCategoriesTree : NavigatingEmagFragment(), ContractCategoriesTree.View {

    /**
     * Assigned only in setPresenter; the click lambdas, recommendation listener and openDeeplink
     * all read it, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ContractCategoriesTree.Presenter
    /**
     * Created in initAdapter; setData, updateOrAddItem, removeItem, setupRV and the span lookup
     * all read it.
     */
    private lateinit var categoriesAdapter: AdapterCategoriesTree
    /**
     * Lazy so the arguments Bundle is read on first use, not at construction; a null Bundle yields
     * the default Args.
     */
    val safeArgs by lazy { Args.fromBundle(arguments) }
    /**
     * Both banner callbacks are assigned in initViewHelpers before initAdapter runs, because
     * initAdapter passes these lateinit values straight into the adapter.
     */
    private lateinit var onBannerSelectedFn: (promotion: Banner, referer: String) -> Unit
    private lateinit var onBannerImpressionFn: (promotion: Banner, referer: String) -> Unit
    /**
     * Chosen in initAdapter from the presenter's layout flags and column span, and added to the
     * RecyclerView in setupRV.
     */
    private lateinit var itemDecorator: RecyclerView.ItemDecoration
    private lateinit var recTrackingListener: RecommendationTrackingListener
    /**
     * Holds the single scroll-tracking subscription; it is disposed before a new one is made in
     * setupRV and again in onDestroyView.
     */
    private var scrollTrackingDisposable: Disposable? = null
    /**
     * Status bar setup comes from the bottom navigation defaults.
     */
    override var statusBarConfiguration: StatusBarConfiguration? = NavUtil.getBottomNavDefaultStatusBarConfiguration()

    /**
     * The menu navigation event is tracked with the category name and deeplink before the
     * presenter decides where to go.
     */
    private val onClickCategory: (category: Category) -> Unit = { category ->
        TrackingManager.trackMenuTreeNavigation(category.name, category.deeplink)
        presenter.onClickCategory(category)
    }

    /**
     * Only asks the presenter to delete the entry; unlike the delete-all action, this lambda does
     * not touch the adapter.
     */
    private val onClickDeleteCategory: (category: Category) -> Unit = { category ->
        presenter.deleteOneRecentlyViewedSubcategory(category)
    }

    /**
     * The whole recently viewed section is removed from the adapter at once by its type key,
     * without waiting for the presenter's deletion.
     */
    private val onClickDeleteAllCategories: () -> Unit = {
        presenter.deleteAllRecentlyViewed()
        categoriesAdapter.removeItemByType("recently_viewed")
    }

    /**
     * Passed to the adapter to handle favorite, open and add-to-cart taps on recommendation
     * products.
     */
    private val productRecommendationListener = object : ProductRecommendationListener {
        override fun onFavoriteRecommendationsClick(isChecked: Boolean, recProduct: ProductRecommendationItem, position: Int) {
            // The referer link is built from the presenter's current category URL and the
            // recommendation's provider, recId and product refCode; a missing category passes a
            // null URL to the builder.
            val refererLink = RefererProd.Builder()
                    .url(presenter.category?.url?.formattedUrl)
                    .provider(recProduct.provider)
                    .recId(recProduct.recId)
                    .refCode(recProduct.product.refCode)
                    .isRefreshed(false)
                    .build()
                    .link
            presenter.addRecommendationToFavorite(isChecked, recProduct.product, refererLink)
        }

        override fun onProductRecommendationsClick(recProduct: ProductRecommendationItem, position: Int) = openProductDetails(recProduct)

        override fun onAddToCartRecommendationsClick(recProduct: ProductRecommendationItem) {
            // Built once and reused in two ways: its link for the other-offers screen, and the
            // object itself in the cart tracking data.
            val headerReferer = RefererProd.Builder()
                    .url(presenter.category?.url?.formattedUrl)
                    .provider(recProduct.provider)
                    .recId(recProduct.recId)
                    .refCode(recProduct.product.refCode)
                    .sourceArea(RefererProd.SourceArea.RECOMMENDATIONS)
                    .build()

            // Branches are tested in order and the first true one wins, so a product with both an
            // unfair price and the showroom-only flag opens other offers, not the showroom screen.
            when (true) {
                recProduct.hasUnfairPrice -> runWithContext {
                    startActivity(
                            ActivityOtherOffers.getStartIntent(
                                    context = it,
                                    args = OtherOffersArgs(
                                            product = recProduct.product,
                                            displayOffer = recProduct.product.offer,
                                            headerReferer = headerReferer.link
                                    )
                            )
                    )
                }
                // Showroom-only products open the reservation screen instead of being added to the
                // cart.
                recProduct.product.hasOnlyInShowroomFlag() -> openReserveInShowroom(recProduct)
                else -> {
                    // Cart path: tracking data combines the product, the header referer, the
                    // recommendations source area and the recommendation tracker, then the
                    // presenter performs the add.
                    val trackableProduct = TrackableProduct.fromProduct(recProduct.product)
                    val trackingData = TrackingData.Builder()
                            .trackableProduct(trackableProduct)
                            .headerReferer(headerReferer)
                            .sourceArea(RefererProd.SourceArea.RECOMMENDATIONS)
                            .recommendationsTracker(recProduct.basicRecommendationTracker())
                            .build()

                    presenter.onClickAddToCart(recProduct.product, trackingData)
                }
            }
        }
    }

    /**
     * Whether the navigating toolbar, and with it the options menu, appears depends on the
     * category type from the arguments.
     */
    override fun displayOptionsMenu() = safeArgs.categoryType.shouldDisplayNavigatingToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen name used by the base fragment follows the category type.
        screenName = safeArgs.categoryType.screenName
    }

    /**
     * Inflation is left to the base class, which gets this screen's layout resource.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_categories_tree)

    override fun initViewHelpers() {
        super.initViewHelpers()
        runWithContext { context ->
            recTrackingListener = DefaultRecTrackingImpl(
                context,
                "subdepartment",
                "subdepartment",
                safeArgs.referer.orEmpty()
            )

            // A banner click does nothing without a bannerGoto target; the click is tracked only
            // when Utils.handleDeeplink reports it handled the link.
            onBannerSelectedFn = { promotion, referer ->
                if (promotion.bannerGoto != null) {
                    val handling = Utils.handleDeeplink(context, promotion.bannerGoto, referer)
                    if (handling) presenter.trackPromotionClick(context, promotion, referer)
                }
            }
            // Impressions are tracked through the presenter with the context captured in this
            // block.
            onBannerImpressionFn = { promotion, referer ->
                presenter.trackPromotionImpression(context, promotion, referer)
            }
        }
        // One RemoteResponseChecks and one RemoteFailureChecks instance are shared by every remote
        // task given to the presenter.
        runWithCallbacks { notificationCallback, networkErrorCallback ->
            val remoteResponseChecks = RemoteResponseChecks(notificationCallback)
            val failureChecks = RemoteFailureChecks(networkErrorCallback)

            // One image size, derived from the screen width, feeds both the supracategory and
            // category mappers, so both render at the same size.
            val bestImageSize = ProductImageUtil.getBestImageSize(
                    ProductImageType.CATEGORIES,
                    screenWidth
            )
            // The presenter gets this fragment as its view plus every argument field, the banner
            // id string, the screen width and all its tasks and mappers; it is then used right
            // away to build the adapter.
            initAdapter(
                    presenter = PresenterCategoriesTree(
                            this,
                            safeArgs.categoryType,
                            safeArgs.categoryId,
                            safeArgs.categorySlug,
                            safeArgs.referer,
                            getString(R.string.banner_id),
                            screenWidth,
                            provideGetSupraCategoriesTask(remoteResponseChecks, failureChecks),
                            provideGetCategoriesTask(remoteResponseChecks, failureChecks),
                            provideGetViewedSubcategoriesTask(),
                            provideDeleteOneViewedSubcategoryTask(),
                            provideDeleteAllSubcategoriesTask(),
                            provideSaveOneViewedSubcategoryTask(),
                            provideGetSingleDfpBannerTask(),
                            provideGetRecommendationsBySlotTask(
                                    "is_module_status_enabled_recommendations_landing",
                                    remoteResponseChecks,
                                    failureChecks
                            ),
                            provideGetUserTaskRX(),
                            provideSupraCategoryEntityMapper(safeArgs.categoryType, bestImageSize),
                            provideCategoryEntityMapper(safeArgs.categoryType, bestImageSize),
                            provideRecommendationsEntityMapper(),
                            RemoteConfigInjection.provideRemoteConfigAdapter(),
                            provideAddRemoveProductsToFavorites(),
                            provideAddProductToCartTaskRX(remoteResponseChecks, failureChecks)
                    )
            )
        }
    }

    override fun setupView(view: View) {
        super.setupView(view)
        // setupRV reads categoriesAdapter and itemDecorator, so both must already exist from
        // initAdapter.
        view.findViewById<RecyclerView>(R.id.rvContent).run { setupRV(this) }
        // Tapping the search text opens the search screen.
        view.findViewById<AppCompatTextView>(R.id.tvCategoriesSearch).setOnClickListener {
            startSearchScreen()
        }
    }

    override fun setupToolbar(view: View) {
        super.setupToolbar(view)

        // The search header and the toolbar get opposite flags, so one shows while the other is
        // hidden, driven by shouldDisplayNavigatingToolbar.
        view.findViewById<AppBarLayout>(R.id.appBarLayout).findViewById<FrameLayout>(R.id.groupSearchHeader).visibility =
                (!safeArgs.categoryType.shouldDisplayNavigatingToolbar).toVisibility()
        view.findViewById<AppBarLayout>(R.id.appBarLayout).findViewById<Toolbar>(R.id.toolbar).visibility =
                safeArgs.categoryType.shouldDisplayNavigatingToolbar.toVisibility()
    }

    override fun initModel() {
        super.initModel()
        // Loading starts only after the base model setup has run.
        presenter.start()
    }

    override fun onRestart() {
        super.onRestart()
        // Lets the presenter refresh when the screen restarts.
        presenter.restart()
    }

    override fun onDestroyView() {
        // The scroll subscription is disposed before the base teardown so no sampled scroll event
        // reaches the adapter after the view is gone.
        scrollTrackingDisposable?.dispose()
        scrollTrackingDisposable = null
        super.onDestroyView()
    }

    /**
     * The presenter's notion of an active view maps to isPresented.
     */
    override fun isActive() = isPresented()

    override fun setPresenter(presenter: ContractCategoriesTree.Presenter) {
        this.presenter = presenter
    }

    override fun updateSearchBarPlaceholder(placeholder: String) {
        // requireView throws IllegalStateException when no view exists, so this must only be
        // called while the view is alive.
        requireView().findViewById<AppCompatTextView>(R.id.tvCategoriesSearch).text = placeholder
    }

    override fun setData(data: List<DisplayableCategoriesItem>) = categoriesAdapter.setData(data)

    /**
     * sortType and defaultPosition pass through unchanged; the adapter decides whether to replace
     * an item or insert it.
     */
    override fun updateOrAddItem(item: DisplayableCategoriesItem, sortType: String, defaultPosition: Int) {
        categoriesAdapter.updateOrAddItem(item, sortType, defaultPosition)
    }

    override fun toggleLoadingView(show: Boolean) {
        // The loading overlay's visibility follows the flag.
        requireView().findViewById<View>(R.id.loadingView).visibility = show.toVisibility()
    }

    /**
     * Builds a referer for the deeplink from the launch referer and the current category, then
     * opens the category's deeplink.
     */
    override fun openDeeplink(category: Category) {
        runWithContext { context ->
            val ref = when (safeArgs.referer) {
                RefererTrackerLinks.DEPARTMENTS.value -> RefererProd.Ref.departments.value
                RefererTrackerLinks.DEPARTMENTS_NAVIGATION.value -> RefererProd.Ref.departmentsNav.value
                else -> getQueryParameterFromUrl("ref", safeArgs.referer.orEmpty())
            }
            // Without a current category URL, the fallback is the DEPARTMENTS_NAVIGATION link;
            // otherwise a referer link is built from that URL and the ref, then URI-decoded.
            val headerRefererUrl = presenter.category?.url?.formattedUrl
            val categoryTreeReferer = headerRefererUrl?.let { url ->
                Uri.decode(
                    RefererProd
                            .Builder()
                            .url(url)
                            .refCode(ref)
                            .build()
                            .link
                )
            } ?: RefererTrackerLinks.DEPARTMENTS_NAVIGATION.value
            DeepLinkHandler.open(context, category.deeplink, false, null, null, categoryTreeReferer)
        }
    }

    /**
     * Opens product listing through the bottom navigator, passing the category as a Serializable
     * and its formatted URL, which may be null, as the referer.
     */
    override fun openListingWithCategory(category: Category) {
        runWithContext { context ->
            val arguments = Bundle()
            arguments.putSerializable("category", category)
            arguments.putString("referer", category.url?.formattedUrl)

            findBottomNavigator().navigateUsing(context, BottomDestination.ProductListing, arguments)
        }
    }

    override fun showAddToCartMessage(success: Boolean) {
        // One toast for each outcome of the add-to-cart call.
        toast(if (success) R.string.product_add_success else R.string.product_add_error)
    }

    override fun trackAddProductToCart(trackingData: TrackingData?) {
        // Passes the nullable tracking data to the add-to-cart tracker with the current context.
        runWithContext { context -> TrackingManager.trackAddToCartWithProduct(context, trackingData) }
    }

    override fun removeItem(item: DisplayableCategoriesItem) = categoriesAdapter.removeItem(item)

    override fun setTitle(title: String) {
        // Uses the nullable view and null-safe lookups, so a call after the view is gone, or a
        // layout without the toolbar, does nothing.
        view?.let { view ->
            val toolbar: Toolbar? = view.findViewById<AppBarLayout>(R.id.appBarLayout)?.findViewById(R.id.toolbar)
            toolbar?.title = title
        }
    }

    /**
     * The parameter shadows the presenter field, so the layout flags, image flag and column span
     * come from the freshly built presenter passed in.
     */
    private fun initAdapter(presenter: PresenterCategoriesTree) {
        runWithContext { context ->
            val supracategoryOldLayout = presenter.getShouldDisplaySupracategoriesOldLayout()
            val categoryOldLayout = presenter.getShoudDisplayCategoriesOldLayout()

            categoriesAdapter = AdapterCategoriesTree(
                shouldDisplaySupracategoriesOldLayout = supracategoryOldLayout,
                shouldDisplayCategoriesOldLayout = categoryOldLayout,
                shouldDisplayCategoriesImages = presenter.shouldDisplayCategoryImages,
                columnSpan = presenter.columnSpan,
                onClickCategory = onClickCategory,
                onBannerSelectedFn = onBannerSelectedFn,
                onBannerImpressionFn = onBannerImpressionFn,
                onClickDeleteRecentlyViewed = onClickDeleteCategory,
                onClickDeleteAllRecentlyViewed = onClickDeleteAllCategories,
                productRecommendationListener = productRecommendationListener,
                trackingListener = recTrackingListener
            )

            // The same spacing value is given to whichever decoration is chosen.
            val spaceBetweenItems = resources.getDimensionPixelSize(R.dimen.listing_items_space_default)
            // The old decoration applies only when an old layout flag is set and there is one
            // column; for example, an old layout with columnSpan 2 still gets
            // ItemDecorationCategoriesTree.
            itemDecorator = when {
                (supracategoryOldLayout || categoryOldLayout) && presenter.columnSpan == 1 -> ItemDecorationOldCategoriesTree(spaceBetweenItems)
                else -> ItemDecorationCategoriesTree(spaceBetweenItems)
            }
        }
    }

    private fun setupRV(recyclerView: RecyclerView) {
        val context = recyclerView.context
        // The grid has the adapter's column count; the lookup decides how many columns each row
        // takes.
        val layoutManager = GridLayoutManager(context, categoriesAdapter.columnSpan).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // category and category picture rows take a single column, the rest span the whole row
                override fun getSpanSize(position: Int): Int =
                        when (categoriesAdapter.getItemViewType(position)) {
                            // With columnSpan 3, category and picture cells take 1 column each, so
                            // three fit per row, while every other view type takes all 3.
                            AdapterCategoriesTree.VIEW_TYPE_CATEGORY -> 1
                            AdapterCategoriesTree.VIEW_TYPE_CATEGORY_PICTURE -> 1
                            else -> categoriesAdapter.columnSpan
                        }
            }
        }
        recyclerView.apply {
            adapter = categoriesAdapter
            this.layoutManager = layoutManager
            addItemDecoration(itemDecorator)
            // Notify visible, not yet tracked items that they entered the viewport
            scrollTrackingDisposable?.dispose()
            // sample emits at most the latest scroll event in each 500 ms window, so a fast fling
            // triggers a handful of checks rather than one per frame.
            scrollTrackingDisposable = RxRecyclerView.scrollEvents(recyclerView)
                    .sample(SCROLL_TRACKING_UPDATE_DELAY, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = Throwable::printStackTrace,
                    onNext = {
                        val firstPosition = layoutManager.findFirstVisibleItemPosition().takeIf { it >= 0 } ?: 0
                        val lastPosition = layoutManager.findLastVisibleItemPosition().takeIf { it >= 0 } ?: 0
                        val positions = (firstPosition..lastPosition).filter { position ->
                            categoriesAdapter.itemCount > 0 && position >= 0 && categoriesAdapter.itemCount > position
                        }
                        for (position in positions) {
                            // Items are read by adapter position, which assumes the visible
                            // positions still match the adapter's items list.
                            val itemInViewPort = categoriesAdapter.items[position]
                            // Only trackable items not yet marked as tracked get notified; other
                            // rows are left alone.
                            if (itemInViewPort is TrackableItem &&
                                    !itemInViewPort.hasBeenTracked()) {
                                // onNext runs after observeOn(AndroidSchedulers.mainThread()), so it
                                // is normally on the main thread. RecyclerView adapter notifications
                                // must happen on the main thread, so they are posted to the main
                                // Looper unless already on it.
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    // The IN_VIEW_PORT payload asks for a partial rebind of that
                                    // row instead of a full redraw.
                                    categoriesAdapter.notifyItemChanged(position, HomeContentAdapter.Payload.IN_VIEW_PORT)
                                } else {
                                    Handler(Looper.getMainLooper()).post {
                                        categoriesAdapter.notifyItemChanged(position, HomeContentAdapter.Payload.IN_VIEW_PORT)
                                    }
                                }
                            }
                        }
                    }
            )
        }
    }

    private fun startSearchScreen() {
        runWithContext { context ->
            TrackingManager.trackStartSearchAction(context, "Search bar")
            // The intent is built with the fragment's context rather than the lambda parameter.
            startActivity(Intent(this@FragmentCategoriesTree.context, ActivitySearch::class.java))
        }
    }

    companion object {
        /**
         * Sampling window, in milliseconds, for scroll tracking.
         */
        private const val SCROLL_TRACKING_UPDATE_DELAY = 500L

        /**
         * Stores the args in the Bundle that safeArgs later decodes with fromBundle.
         */
        fun newInstance(args: Args): FragmentCategoriesTree = FragmentCategoriesTree().apply {
            arguments = args.toBundle()
        }
    }
    /**
     * Opens product details for a recommendation, carrying a referer, query tracking params and
     * tracking data built from the same recommendation fields.
     */
    fun openProductDetails(recommendation: ProductRecommendationItem) {
        val headerReferer = RefererProd.Builder()
                .url(presenter.category?.url?.formattedUrl)
                .provider(recommendation.provider)
                .recId(recommendation.recId)
                .refCode(recommendation.product.refCode)
                .isRefreshed(false)
                .build()

        // Ad id and offer id are set only for ad recommendations; otherwise both are null, and a
        // missing offer also gives a null offer id.
        val trackingParams = ProductTrackingQueryParams.Builder()
                .withProvider(recommendation.provider)
                .withRecId(recommendation.recId)
                .withRef(recommendation.product.refCode)
                .withAdId(if (recommendation.isAd) recommendation.product.aid else null)
                .withOfferId(if (recommendation.isAd) recommendation.product.offer?.id else null)
                .build()

        val trackableProduct = TrackableProduct.fromProduct(recommendation.product)
        val trackingData = TrackingData.Builder()
                .trackableProduct(trackableProduct)
                .recommendationsTracker(recommendation.basicRecommendationTracker())
                .headerReferer(headerReferer)
                .build()
        runWithContext {

            // The BottomNavigation destination type is passed with the product arguments.
            ProductDetailsHelper.open(it,
                args = ProductArgs.create(
                        product = recommendation.product,
                        trackingParams = trackingParams,
                        referer = headerReferer.link,
                        recId = recommendation.recId,
                        refCode = recommendation.product.refCode,
                        trackingData = trackingData,
                        destinationType = ProductDetailsDestinationType.BottomNavigation
                )
            )
        }
    }
    /**
     * Starts the showroom reservation screen with only the product in its args.
     */
    fun openReserveInShowroom(recommendation: ProductRecommendationItem) {
        runWithActivity {
            startActivity(
                    ActivityReserveInShowroom.getStartIntent(
                            context = it,
                            args = ArgsReserveInShowroom(
                                    product = recommendation.product
                            )
                    )
            )
        }
    }
    /**
     * Every field has a default, so Args() means supracategories with no id, slug or referer.
     */
    data class Args(
        val categoryType: CategoryType = CategoryType.SUPRACATEGORIES,
        val categoryId: Int? = null,
        val categorySlug: String? = null,
        val referer: String? = null
    ) {
        // -10 stands for a missing category id
        fun toBundle() = Bundle().apply {
            putSerializable("keyCategoryType", categoryType)
            // putInt needs a non-null Int, so a null id is written as -10.
            putInt("keyCategoryId", categoryId ?: -10)
            putString("keyCategorySlug", categorySlug)
            putString("keyReferer", referer)
        }

        companion object {

            /**
             * A null Bundle gives Args(); a Bundle without the id key gives 0, because getInt
             * defaults to 0, while a stored -10 gives null; a missing category type falls back to
             * SUPRACATEGORIES.
             */
            fun fromBundle(bundle: Bundle?) = bundle?.run {
                Args(
                        (getSerializable("keyCategoryType") as CategoryType?) ?: CategoryType.SUPRACATEGORIES,
                        getInt("keyCategoryId").takeIf { it != -10 },
                        getString("keyCategorySlug"),
                        getString("keyReferer")
                )
            } ?: Args()

        }
    }
}
