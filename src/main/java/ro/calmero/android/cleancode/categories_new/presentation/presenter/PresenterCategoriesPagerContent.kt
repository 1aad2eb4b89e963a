/*
 * Presents one page of a categories pager by building a single list of displayable items and
 * pushing it to the view. Construction registers every task for disposal, attaches to the view and
 * fetches the user; `resume()` then loads either the home categories or one category's widgets,
 * from a preloaded response or from the network. Each widget becomes an item in `data` only when
 * its remote-config flag is on. Banner widgets start as placeholders that are swapped for an ad
 * banner, or a fallback, once they become visible. Adult consent is read at construction,
 * re-checked on restart and pushed into already built items.
 */
package ro.calmero.android.cleancode.categories_new.presentation.presenter

import android.content.Context

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common.di.provideAdultConsentManagerImpl
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode._common.extensions.toApiString
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.categories_new.data.mapper.CategoryNewEntityMapper
import ro.calmero.android.cleancode.categories_new.data.model.CategoryCardData
import ro.calmero.android.cleancode.categories_new.data.model.CategoryWidget
import ro.calmero.android.cleancode.categories_new.data.model.CategoryWidgetOptions
import ro.calmero.android.cleancode.categories_new.data.model.response.GetCategoriesNewResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetHomeCategoriesResponse
import ro.calmero.android.cleancode.categories_new.domain.model.CategoriesWidgetsTypes
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryCard
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNewBanner
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryPageType
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryRibbon
import ro.calmero.android.cleancode.categories_new.domain.model.DisplayableCategoriesItemNew
import ro.calmero.android.cleancode.categories_new.domain.usecase.GetCategoriesNewTask
import ro.calmero.android.cleancode.categories_new.domain.usecase.GetHomeCategoriesTask
import ro.calmero.android.cleancode.categories_new.presentation.ContractCategoriesPagerContent
import ro.calmero.android.cleancode.categories_new.presentation.categories.CategoriesItem
import ro.calmero.android.cleancode.categories_new.presentation.view.FragmentCategoryPagerContent
import ro.calmero.android.cleancode.dfp.GetSingleDfpBannerTask
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetAllFavoriteProductPnksTask
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.data.model.HomeBannerRegular
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.product.util.getImageSizesForCategories
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecButtonOptions
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.utils.updateAdultConsent
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.DFPBannersHolder
import ro.calmero.android.holders.DeviceInformation
import ro.calmero.android.holders.DfpBanner
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.User
import ro.calmero.android.responses.UserDetailsResponse
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.interfaces.CategoriesNavEvents
import ro.calmero.android.utils.objects.tracking.interfaces.PromotionTracker
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * `screenWidth` and the two checks objects are used only during construction. `dfpBannerId`
 * becomes the first path segment of every ad unit requested in `getDfpBanner`.
 */
class PresenterCategoriesPagerContent(
        private val view: ContractCategoriesPagerContent.View,
        private val safeArgs: FragmentCategoryPagerContent.Args,
        screenWidth: Int,
        categoriesResponseChecks: ResponseChecks,
        failureChecks: FailureChecks,
        private val getUserTaskRX: GetUserTaskRX,
        private val getSingleDfpBannerTask: GetSingleDfpBannerTask,
        private val addRemoveProductsToFavoritesTask: AddRemoveProductsToFavoritesTask,
        private val addProductToCartTaskRX: AddProductToCartTaskRX,
        private val getAllFavoriteProductPnksTask: GetAllFavoriteProductPnksTask,
        private val remoteConfigAdapter: RemoteConfigAdapter,
        private val dfpBannerId: String
) : DisposablePresenter(), ContractCategoriesPagerContent.Presenter, KoinComponent {

    /**
     * Filled asynchronously by `getUser()`; stays null until that call succeeds, so
     * `getCurrentUserId()` returns null before then or after a failure.
     */
    private var currentUser: User? = null

    /**
     * Koin resolves this lazily, but the `addDisposables` call in `init` reads it, so it is
     * resolved during construction with both checks objects as parameters.
     */
    private val categoriesNewTask by inject<GetCategoriesNewTask> {
        parametersOf(
                categoriesResponseChecks, failureChecks
        )
    }

    private val homeCategoriesTask by inject<GetHomeCategoriesTask> {
        parametersOf(
                categoriesResponseChecks, failureChecks
        )
    }

    /**
     * Consulted again in `refreshAdultConsentOnRestart` so consent changes made elsewhere are
     * picked up.
     */
    private val adultConsentManager = provideAdultConsentManagerImpl()

    /**
     * Snapshot of consent taken at construction; only `refreshAdultConsent` changes it afterwards.
     */
    private var hasUserAdultConsent = adultConsentManager.hasAdultConsent()

    /**
     * The mapper receives the consent Boolean as it is on first access. Items mapped earlier are
     * patched directly by `refreshAdultConsent`.
     */
    private val categoriesEntityMapper by lazy { CategoryNewEntityMapper(hasUserAdultConsent) }

    /**
     * Computed once from the screen width and reused for both category requests.
     */
    private val categoriesImageSizes: String = getImageSizesForCategories(screenWidth)

    /**
     * All feature flags are read once, when the presenter is built, so remote-config changes apply
     * only to presenters created later.
     */
    private val isBannersEnabled: Boolean = remoteConfigAdapter.getBoolean("is_banners_in_new_categories_enabled")
    private val isAddToCartRecEnabled: Boolean = remoteConfigAdapter.getBoolean("is_add_to_cart_rec_enabled")
    private val isRibbonWidgetEnabled: Boolean = remoteConfigAdapter.getBoolean("is_ribbon_widget_enabled")
    private val isCardsWidgetEnabled: Boolean = remoteConfigAdapter.getBoolean("is_cards_widget_enabled")
    private val isRecommendationsEnabled: Boolean = remoteConfigAdapter.getBoolean("is_recommendations_in_new_categories_enabled")
    private val isDfpTrackingEnabled: Boolean = remoteConfigAdapter.getBoolean("is_google_dfp_tracking_enabled")
    private val isGeniusDealsWidgetEnabled: Boolean = remoteConfigAdapter.getBoolean("is_genius_deals_in_new_categories_enabled")

    /**
     * Replaced with a new holder on every successful ad response; the old one is disposed first.
     */
    private var dfpBannersHolder = DFPBannersHolder(isDfpTrackingEnabled = isDfpTrackingEnabled)

    /**
     * Every item shown in the list, in display order. Items are only appended here, and a
     * non-empty list is how both loaders detect that the page is already built.
     */
    private val data = mutableListOf<DisplayableCategoriesItemNew>()
    /**
     * Category siblings from the last processed response, mapped for display and re-sent to the
     * view when the page is revisited.
     */
    private var siblings: List<CategoryNew> = listOf()
    /**
     * One entry per enabled banner widget, found by widget id when the ad banner is missing or
     * fails.
     */
    private val fallbackBanners = mutableListOf<CategoryNewBanner>()

    //favorites stuff
    private var favoritesPnk: List<String> = mutableListOf()

    /**
     * Registering the tasks here means `dispose()` in `onDestroy` cancels any pending request.
     * Later DFP holders are registered when they are created.
     */
    init {
        addDisposables(
                homeCategoriesTask, categoriesNewTask, getUserTaskRX,
                getSingleDfpBannerTask, dfpBannersHolder, addRemoveProductsToFavoritesTask, addProductToCartTaskRX,
                getAllFavoriteProductPnksTask
        )
        view.setPresenter(this)
        getUser()
    }

    /**
     * Warms the favorites cache before recommendations need it. The loader is skipped only when
     * the view is active and already has items, so a revisit does not flash a spinner.
     */
    override fun start() {
        getFavoritesPnk()
        if (!(view?.isActive() == true && data.isNotEmpty())) {
            showLoading(true)
        }
    }

    /**
     * Consent may have changed while the screen was stopped, so it is re-read here.
     */
    override fun restart() {
        refreshAdultConsentOnRestart()
    }

    /**
     * Without page data nothing loads. Category pages load only when their category is of type
     * ITEM; every other page type loads the home categories.
     */
    override fun resume() {
        val pageData = safeArgs.pageData ?: return
        if (pageData.pageType == CategoryPageType.CATEGORY) {
            pageData.category?.let { if (it.type == CategoriesWidgetsTypes.ITEM) getCategories(it) }
        } else {
            getHomeCategories()
        }
    }

    /**
     * Disposes every registered task and DFP holder.
     */
    override fun onDestroy() {
        this.dispose()
    }

    /**
     * Tracking runs even when the view is inactive; only navigation requires an active view.
     */
    override fun onClickCategory(category: CategoryNew) {
        TrackingManager.trackCategory(category)
        trackCategoryNavClick(category)
        if (view.isActive()) view.openDeeplink(category)
    }

    /**
     * Category types that yield no navigation event are not tracked.
     */
    private fun trackCategoryNavClick(category: CategoryNew) {
        val event = CategoriesNavEvents.navEventFromCategoryType(category, RefererTrackerLinks.PRODUCTS.value)
        if (event != null) TrackingManager.trackCategoryNavClick(event)
    }

    /**
     * Home categories request
     */

    private fun getHomeCategories() {
        // Already loaded: the cached list is re-sent instead of requesting again.
        if (!data.isNullOrEmpty()) {
            if (view.isActive()) view.setData(data)
            return
        }

        showLoading(true)

        // On success the whole page is a single `CategoriesItem` of the mapped navs, with a
        // missing `navs` giving an empty list. Errors only hide the loader, leaving `data` empty
        // so the next `resume()` retries.
        homeCategoriesTask.execute(
                KtDisposableSingleObserver<DataSourceResponse<GetHomeCategoriesResponse>>(
                        onSuccess = {
                            showLoading(false)
                            data.add(
                                    CategoriesItem(
                                            categories = categoriesEntityMapper.fromEntity((it.data as GetHomeCategoriesResponse).data?.navs
                                                    ?: listOf())
                                    )
                            )
                            if (view.isActive()) view.setData(data)
                        },
                        onError = { showLoading(false) },
                ),
                GetHomeCategoriesTask.Params(
                        imageSizes = categoriesImageSizes,
                        pageLimit = GetHomeCategoriesTask.Params.PAGE_LIMIT_CATEGORIES,
                        source = GetHomeCategoriesTask.Params.sourceProducts,
                        referer = safeArgs.referer ?: RefererTrackerLinks.PRODUCTS.value
                )
        )
    }

    /**
     * Caches favorite pnks and passes them to `action`, synchronously when already cached. An
     * empty cache triggers a fetch on every call, including when the user truly has no favorites.
     * On error `action` receives an empty list and the cache stays empty.
     */
    private fun getFavoritesPnk(action: ((List<String>) -> Unit)? = null) {
        if (favoritesPnk.isEmpty()) {
            getAllFavoriteProductPnksTask.execute(
                    KtDisposableSingleObserver<List<String>>(
                            onSuccess = { favPnk ->
                                favoritesPnk = favPnk.toMutableList()
                                action?.invoke(favPnk)
                            },
                            onError = {
                                action?.invoke(emptyList())
                            }
                    )
            )
        } else {
            // The cached list is handed out directly.
            action?.invoke(favoritesPnk)
        }
    }

    /**
     * Category request
     */
    private fun getCategories(category: CategoryNew) {
        // The page is already built, so only the siblings strip is refreshed.
        if (!data.isNullOrEmpty()) {
            if (view.isActive()) view.updateSiblings(this.siblings)
            return
        }

        // The loader is hidden again by `processResponse` or by the error branch.
        showLoading(true)

        // A response passed in the page arguments is used as is, saving a request. Otherwise the
        // category is fetched by `sefName` with a referer built from its `navRef`.
        if (safeArgs.pageData?.response != null) {
            processResponse(safeArgs.pageData?.response)
        } else {
            categoriesNewTask.execute(
                    KtDisposableSingleObserver<DataSourceResponse<GetCategoriesNewResponse>>(
                            onSuccess = {
                                showLoading(false)
                                processResponse(it.data as GetCategoriesNewResponse?)
                            },
                            onError = {
                                showLoading(false)
                            }
                    ),
                    GetCategoriesNewTask.Params(
                            sefName = category.sefName,
                            referer = getRefererWithNavRef(category.navRef),
                            imageSizes = categoriesImageSizes
                    )
            )
        }
    }

    /**
     * A null response or null `data` only hides the loader. Siblings are mapped and pushed before
     * the widgets are processed.
     */
    private fun processResponse(response: GetCategoriesNewResponse?) {
        showLoading(false)
        response?.data?.let { data ->
            siblings = categoriesEntityMapper.fromEntity(data.siblings ?: listOf())
            if (view.isActive()) view.updateSiblings(siblings)

            // Recommendation items are built with `favoritesPnk`, so when an enabled
            // recommendation widget exists, processing waits for the favorites fetch. Otherwise it
            // runs at once with whatever is cached.
            if (data.widgets?.find { it.type == CategoriesWidgetsTypes.RECOMMENDATION && isRecommendationsEnabled } != null) {
                getFavoritesPnk {
                    processWidgets(data.widgets ?: listOf())
                }
            } else {
                // Either branch ends in `processWidgets`, which appends to `data` and sends it to
                // the view.
                processWidgets(data.widgets ?: listOf())
            }
        }
    }

    /**
     * Widgets are converted in response order. `index` is the widget's position in the response
     * list, not its position in `data`, because disabled or unknown widgets add nothing. Example:
     * a disabled banner at 0 and a recommendation at 1 give index 1 but the recommendation lands
     * at 0 in `data`.
     */
    private fun processWidgets(widgets: List<CategoryWidget>) {
        widgets.forEachIndexed { index, widget ->
            when (widget.type) {
                // Maps the widget's children, or an empty list, into one horizontal categories
                // item carrying the widget's name and id.
                CategoriesWidgetsTypes.CATEGORIES -> data.add(
                        CategoriesItem(
                                categories = categoriesEntityMapper.fromEntity(widget.children ?: listOf()),
                                name = widget.name,
                                id = widget.id
                        )
                )
                // When banners are disabled the widget leaves neither a placeholder nor a
                // fallback.
                CategoriesWidgetsTypes.BANNER -> {
                    if (isBannersEnabled) {
                        // Placeholder keyed by widget id; the real banner is requested only when
                        // this item becomes visible, through `onMockedWidgetItemVisible`.
                        data.add(MockItem(HomeBannerRegular::class.java, getWidgetId = widget.id))
                        // Stored so the widget's own banner can replace the placeholder if the ad
                        // path fails.
                        fallbackBanners.add(CategoryNewBanner.create(widget))
                    }
                }
                // A recommendation widget without products adds nothing.
                CategoriesWidgetsTypes.RECOMMENDATION -> {
                    if (isRecommendationsEnabled) {
                        widget.products?.let { products ->
                            createRecommendations(widget.name, products, index, widget.navRef)
                        }
                    }
                }
                CategoriesWidgetsTypes.RIBBON -> {
                    if (isRibbonWidgetEnabled) {
                        // `create` returning null drops the ribbon.
                        CategoryRibbon.create(widget)?.let {
                            data.add(it)
                        }
                    }
                }
                CategoriesWidgetsTypes.CARDS -> {
                    if (isCardsWidgetEnabled) {
                        // Every enabled cards widget adds exactly one item.
                        CategoryCard.create(widget).let { data.add(it) }
                    }
                }
                // Can add two items: a ribbon built from the widget options, when one can be made,
                // then a product list for the widget's products.
                CategoriesWidgetsTypes.GENIUS_DEALS -> {
                    if (isGeniusDealsWidgetEnabled) {
                        CategoryRibbon.createByOptions(widget)?.let { data.add(it) }
                        widget.products?.let { products ->
                            geniusDealsRec(products, widget.navRef, index, widget.options)
                        }
                    }
                }
                else -> {
                }
            }
        }
        // The full list is sent once, after every widget has been appended.
        if (view.isActive()) view.setData(this.data)
    }

    /**
     * Only banner placeholders react. Each call starts a new user fetch and ad request for that
     * widget id.
     */
    override fun onMockedWidgetItemVisible(mockItem: MockItem) {
        when (mockItem.type) {
            HomeBannerRegular::class.java -> {
                mockItem.getWidgetId?.let { getUserThenDfpBanner(it) }
            }
        }
    }

    /**
     * Same as `createRecommendations` except that there is no title and the button options come
     * from the category widget options and `navRef`. A null result adds nothing.
     */
    private fun geniusDealsRec(
            products: RecommendationItemEntity,
            navRef: String?,
            index: Int,
            options: CategoryWidgetOptions?
    ) {
        Recommendations.create(
                item = products,
                index = index,
                viewType = RecommendationsViewType.NewList,
                favoritesPnk = favoritesPnk,
                shouldDisplayAddToCartOnArea = isAddToCartRecEnabled,
                navRef = navRef,
                hasUserAdultConsent = hasUserAdultConsent,
                recButtonOptions = RecButtonOptions.createByCategory(options, navRef)
        )?.let {
            data.add(it)
        }
    }

    /**
     * Builds a titled list with the current favorites, consent and add-to-cart flag; a null result
     * adds nothing.
     */
    private fun createRecommendations(name: String?, entity: RecommendationItemEntity, index: Int, navRef: String?) {
        Recommendations.create(
                item = entity,
                index = index,
                viewType = RecommendationsViewType.NewList,
                favoritesPnk = favoritesPnk,
                shouldDisplayAddToCartOnArea = isAddToCartRecEnabled,
                title = name,
                navRef = navRef,
                hasUserAdultConsent = hasUserAdultConsent
        )?.let { data.add(it) }
    }

    /**
     * Replaces the placeholder with the widget's own banner when one was stored, otherwise asks
     * the view to remove the placeholder.
     */
    private fun getFallbackBannerForId(id: String) {
        val banner = findFallbackBanner(id)
        if (banner != null) {
            if (view.isActive()) view.updateItemWithId(banner)
        } else {
            if (view.isActive()) view.deleteWidgetWithId(id)
        }
    }

    /**
     * Returns the first stored banner whose id matches, or null.
     */
    private fun findFallbackBanner(id: String): CategoryNewBanner? {
        fallbackBanners.forEach {
            if (it.id == id) return it
        }
        return null
    }

    /**
     * The stored banner supplies the ad unit, title and navRef. A failed user fetch still requests
     * the ad, just without labels and with the genius flag left false.
     */
    private fun getUserThenDfpBanner(widgetId: String) {
        val banner = findFallbackBanner(widgetId)

        getUserTaskRX.execute(
                KtDisposableSingleObserver<UserDetailsResponse>(
                        onSuccess = {
                            getDfpBanner(
                                    userLabels = it.data?.labels,
                                    adUnitId = banner?.banner?.adUnit,
                                    isGeniusMember = it.data.isGeniusMember(),
                                    widgetId = widgetId,
                                    title = banner?.title,
                                    navRef = banner?.navRef
                            )
                        },
                        onError = {
                            getDfpBanner(
                                    adUnitId = banner?.banner?.adUnit,
                                    widgetId = widgetId,
                                    title = banner?.title,
                                    navRef = banner?.navRef
                            )
                        }

                ),
                GetUserTaskRX.Params()
        )

    }

    /**
     * Without an ad unit id no request is made and the fallback path runs at once.
     */
    private fun getDfpBanner(userLabels: List<String>? = null, adUnitId: String?, isGeniusMember: Boolean = false,
                             widgetId: String, title: String? = null, navRef: String? = null) {
        if (adUnitId.isNullOrEmpty()) {
            getFallbackBannerForId(widgetId)
            return
        }
        val appVersion = DeviceInformation.instance().appVersionValue
        // Example: `dfpBannerId` "123" and `adUnitId` "top" give "/123/top".
        val adUnit = "/${dfpBannerId}/${adUnitId}"

        val categoryId = safeArgs.pageData?.category?.id

        // A page without a category id sends an empty `nav_id`.
        val customTargeting = hashMapOf(
                "genius_members" to isGeniusMember.toApiString(),
                "nav_id" to (categoryId ?: "")
        )

        val params = GetSingleDfpBannerTask.Params(adUnit, appVersion!!, userLabels, customTargeting)

        // On success the previous holder is disposed and replaced, so impression and click
        // tracking go to the holder for the newest banner. The banner's navRef is overwritten with
        // the widget's value before it is shown.
        getSingleDfpBannerTask.execute(
                KtDisposableSingleObserver<DataSourceResponse<DfpBanner>>(
                        onSuccess = {
                            dfpBannersHolder.dispose()
                            dfpBannersHolder = DFPBannersHolder(listOf(it.data as DfpBanner), isDfpTrackingEnabled)
                            addDisposables(dfpBannersHolder)
                            if (view.isActive())
                                view.updateItemWithId(HomeBannerItem(
                                        banner = (it.data as DfpBanner).banner.apply { this.navRef = navRef },
                                        bannerId = widgetId,
                                        title = title,
                                        navRef = navRef
                                ))
                        },
                        onError = { getFallbackBannerForId(widgetId) }
                ),
                params
        )
    }

    /**
     * No callbacks are passed, so the outcome is not reported to the view.
     */
    override fun addRecommendationToFavorite(isChecked: Boolean, product: Product, headerReferer: String) {
        addRemoveProductsToFavoritesTask.execute(
                KtDisposableCompletableObserver(),
                AddRemoveProductsToFavoritesTask.Params(isChecked, null, listOf(product), headerReferer)
        )
    }

    /**
     * Tracking data supplies the trackable product, falling back to one built from `product`, and
     * optional recommendation ids. Success shows the message and tracks the add; failure only
     * shows the failure message.
     */
    override fun onClickAddToCart(product: Product, trackingData: TrackingData) {

        val promoPack = ProductUtils.getPromoPackFromProduct(product)

        val trackable = trackingData.trackableProduct ?: TrackableProduct.fromProduct(product)
        val headerRef = trackingData.headerReferer
        val referralId = trackingData.recommendationsTracker?.aid
        val referralChain = trackingData.recommendationsTracker?.aidr
        val trkListingCode = trackingData.recommendationsTracker?.oid

        addProductToCartTaskRX.execute(
                KtDisposableSingleObserver(
                        onSuccess = {
                            if (view.isActive()) {
                                view.showAddToCartMessage(true)
                                view.trackAddProductToCart(trackingData)
                            }
                        },
                        onError = {
                            if (view.isActive()) view.showAddToCartMessage(false)
                        }
                ),
                AddProductToCartTaskRX.Params(
                        product = trackable,
                        promoPack = promoPack,
                        headerReferer = headerRef,
                        aid = referralId,
                        aidr = referralChain,
                        oid = trkListingCode
                )
        )
    }

    /**
     * Impressions are recorded both by the global promotion tracker and by the current DFP holder.
     */
    override fun trackPromotionImpression(ctx: Context, banner: Banner, position: String) {
        (TrackingManager as PromotionTracker).trackPromotionImpression(ctx, banner, position)
        dfpBannersHolder.trackImpression(banner)
    }

    /**
     * Clicks are recorded both by the global promotion tracker and by the current DFP holder.
     */
    override fun trackPromotionClick(ctx: Context, banner: Banner, position: String) {
        (TrackingManager as PromotionTracker).trackPromotionSelected(ctx, banner, position)
        dfpBannersHolder.trackClick(banner)
    }

    /**
     * Asks the fragment's pager listener for the referer; without a listener, or a null result, it
     * uses the departments-navigation referer.
     */
    override fun getRefererWithNavRef(navRef: String?): String {
        return (view as FragmentCategoryPagerContent).pagerListenerListener?.getRefererWithNavRef(navRef)
                ?: RefererTrackerLinks.DEPARTMENTS_NAVIGATION.value
    }

    /**
     * Updates the stored flag, then patches items already built. Recommendations get a forced
     * redraw; categories items have each category flag set before a plain redraw. Other item types
     * are left alone, and the siblings strip is refreshed last.
     */
    override fun refreshAdultConsent(consent: Boolean) {
        this.hasUserAdultConsent = consent

        data.forEachIndexed { index, item ->
            (item as? Recommendations)?.run {
                updateAdultConsent(this@PresenterCategoriesPagerContent.hasUserAdultConsent)
                if (view.isActive()) view.updateNotifyChange(index, HomeContentAdapter.Payload.FORCE_UPDATE)
            }

            (item as? CategoriesItem)?.let {
                it.categories?.forEach { category ->
                    category.hasUserAdultConsent = consent
                }
                if (view.isActive()) view.updateNotifyChange(index)
            }
        }

        siblings.forEach { it.hasUserAdultConsent = consent }
        if (view.isActive()) view.updateSiblings(siblings)
    }

    /**
     * Null until the user fetch has succeeded.
     */
    override fun getCurrentUserId(): String? {
        return currentUser?.id?.toString()
    }

    /**
     * A card without `navRef` is tracked with an empty string.
     */
    override fun trackCategoryNavClick(categoryCard: CategoryCardData) {
        val event = CategoriesNavEvents.fromCardsNavRef(categoryCard.navRef
                ?: "", RefererTrackerLinks.PRODUCTS.value)
        TrackingManager.trackCategoryNavClick(event)
    }

    /**
     * Refreshes only on an actual change, avoiding redraws of every recommendation and category
     * item on each restart.
     */
    private fun refreshAdultConsentOnRestart() {
        val hasAdultConsent = adultConsentManager.hasAdultConsent()
        if (hasAdultConsent != hasUserAdultConsent) {
            refreshAdultConsent(hasAdultConsent)
        }
    }

    /**
     * Loader changes are ignored while the view is inactive.
     */
    private fun showLoading(isLoading: Boolean) {
        if (view.isActive()) {
            view.toggleLoadingView(isLoading)
        }
    }

    /**
     * No error handler is given; on failure `currentUser` simply stays null.
     */
    private fun getUser() {
        getUserTaskRX.execute(
                KtDisposableSingleObserver<UserDetailsResponse>(
                        onSuccess = {
                            currentUser = it?.data
                        }
                ),
                GetUserTaskRX.Params()
        )
    }
}
