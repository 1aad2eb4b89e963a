/*
 * Loads the data for one level of a category tree screen and turns it into one ordered list for
 * the view. `start` picks the load path from `categoryType`. Supracategories are loaded together
 * with recently viewed subcategories. Categories and subcategories load the category, then a DFP
 * banner; subcategories also load recommendations. Each result is cached in its own nullable
 * field, and `displayData` rebuilds the whole list from those fields after each arrival. The use
 * cases are registered in `init` so that `onDestroy` can dispose them together, and view calls are
 * mostly guarded by `view.isActive`.
 */
package ro.calmero.android.cleancode.categories.presentation.presenter

import android.content.Context
import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toApiString
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.rx.MergedSingleUseCase
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.categories.data.model.CategoryEntity
import ro.calmero.android.cleancode.categories.data.model.response.GetSupraCategoriesResponse
import ro.calmero.android.cleancode.categories.data.model.response.GetSupraCategoriesResponseData
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.categories.domain.model.DisplayableCategoriesItem
import ro.calmero.android.cleancode.categories.domain.model.RecentlyViewedCategoriesItem
import ro.calmero.android.cleancode.categories.domain.usecase.DeleteAllViewedSubcategoriesTask
import ro.calmero.android.cleancode.categories.domain.usecase.DeleteOneViewedSubcategoryTask
import ro.calmero.android.cleancode.categories.domain.usecase.GetCategoriesTask
import ro.calmero.android.cleancode.categories.domain.usecase.GetSupraCategoriesTask
import ro.calmero.android.cleancode.categories.domain.usecase.GetViewedSubcategoriesTask
import ro.calmero.android.cleancode.categories.domain.usecase.SaveOneViewedSubcategoryTask
import ro.calmero.android.cleancode.categories.presentation.ContractCategoriesTree
import ro.calmero.android.cleancode.categories.util.CategoryType
import ro.calmero.android.cleancode.categories.util.getCategoriesItemsOrder
import ro.calmero.android.cleancode.categories.util.getParentId
import ro.calmero.android.cleancode.categories.util.getRecommendationPositionParams
import ro.calmero.android.cleancode.categories.util.sortWith
import ro.calmero.android.cleancode.dfp.GetSingleDfpBannerTask
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.data.model.HomeBannerRegular
import ro.calmero.android.cleancode.home.data.model.MockItem
import ro.calmero.android.cleancode.product.util.ProductViewType
import ro.calmero.android.cleancode.product.util.getImageSizesForCategories
import ro.calmero.android.cleancode.product.util.getImageSizesForRecommendations
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsBySlotTask
import ro.calmero.android.cleancode.recommendations.presentation.RecommendationLayout
import ro.calmero.android.cleancode.recommendations.presentation.RecommendationViewTypeRetriever
import ro.calmero.android.cleancode.recommendations_v2.data.mapper.RecommendationsEntityMapper
import ro.calmero.android.cleancode.recommendations_v2.domain.model.AddToCartRecommendationsArea
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.utils.shouldBeDisplayed
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.DFPBannersHolder
import ro.calmero.android.holders.DeviceInformation
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * `screenWidth` and `remoteConfigAdapter` are read only while fields are initialised, so later
 * remote config changes do not reach an existing presenter. `dfpBannerId` becomes part of the ad
 * unit path in `getDfpBanners`.
 */
class PresenterCategoriesTree(
    private val view: ContractCategoriesTree.View,
    private val categoryType: CategoryType,
    private val categoryId: Int?,
    private val categorySlug: String?,
    private val referer: String?,
    private val dfpBannerId: String,
    screenWidth: Int,
    getSupraCategoriesTask: GetSupraCategoriesTask,
    private val getCategoriesTask: GetCategoriesTask,
    private val getViewedSubcategoriesTask: GetViewedSubcategoriesTask,
    private val getDeleteOneViewedSubcategory: DeleteOneViewedSubcategoryTask,
    private val getDeleteAllViewedSubcategoriesTask: DeleteAllViewedSubcategoriesTask,
    private val saveOneViewedSubcategoryTask: SaveOneViewedSubcategoryTask,
    private val getSingleDfpBannerTask: GetSingleDfpBannerTask,
    private val getRecommendationsBySlotTask: GetRecommendationsBySlotTask,
    private val getUserTaskRX: GetUserTaskRX,
    private val supraCategoriesMapper: DataDomainMapper<GetSupraCategoriesResponseData, Category>,
    private val categoriesMapper: DataDomainMapper<CategoryEntity, Category>,
    private val recommendationMapper: RecommendationsEntityMapper,
    remoteConfigAdapter: RemoteConfigAdapter,
    private val addRemoveProductsToFavoritesTask: AddRemoveProductsToFavoritesTask,
    private val addProductToCartTaskRX: AddProductToCartTaskRX
) : DisposablePresenter(), ContractCategoriesTree.Presenter {

    /**
     * Runs the supracategories task and the viewed subcategories task as one use case. The cast
     * treats both as `Any`-typed use cases so they fit in one list. `getMergedSupracategoriesData`
     * builds its parameter list in this same order.
     */
    @Suppress("UNCHECKED_CAST")
    private val mergedSupraCategoriesTask: MergedSingleUseCase<SingleUseCaseWithChecks<Any, Any>, Any> =
        MergedSingleUseCase(
            listOf(getSupraCategoriesTask, getViewedSubcategoriesTask) as List<SingleUseCaseWithChecks<Any, Any>>
        )

    /**
     * Cached sections of the screen. A null section is dropped by `displayData`, so it simply does
     * not appear.
     */
    private var bannerData: HomeBannerItem? = null
    /**
     * Starts as a placeholder so the banner slot appears before the real banner arrives. It is set
     * to null by `clearMockItems` after `restart`, after a banner loads, or after a banner fails.
     */
    private var mockBannersData: MockItem? = MockItem(HomeBannerRegular::class.java, 0f, "banner")
    private var categoryData: Category? = null
    private var recentlyViewedData: RecentlyViewedCategoriesItem? = null
    private var recommendationsData: List<Recommendations>? = null
    /**
     * The remote config values below are read once, at construction.
     */
    private val showDepartmentImages = remoteConfigAdapter.getBoolean("show_departments_images")
    /**
     * A value of 0 selects the old categories layout. Subcategories use `treeMenuLayout + 1`
     * columns.
     */
    private val treeMenuLayout = remoteConfigAdapter.getLong("tree_menu_layout").toInt()
    private val isRecommendationsFavoriteEnabled = remoteConfigAdapter.getBoolean("is_wishlist_in_recommendation_enabled")
    private val addToCartRecommendationsArea = remoteConfigAdapter.getString("add_to_cart_recommendations_areas")
    private val isUnfairPriceEnabled = remoteConfigAdapter.getBoolean("is_fair_price_enabled")
    private val searchBarPlaceHolder = remoteConfigAdapter.getString("searchbar_placeholder")

    /**
     * Image sizes are computed once from the screen width and sent with the category and
     * recommendation requests.
     */
    private val categoriesImageSizes = getImageSizesForCategories(screenWidth)
    private val recommendationsImageSizes = getImageSizesForRecommendations(screenWidth)

    /**
     * This is a `var` because each successful banner load replaces it with a new holder.
     */
    private var dfpBannersHolder = DFPBannersHolder()

    init {
        // Registering these lets `dispose()` in `onDestroy` stop every pending call. Only the
        // holder that exists at this point is registered here; later holders are registered in
        // `getDfpBanners`.
        addDisposables(
            getCategoriesTask, getViewedSubcategoriesTask, getDeleteOneViewedSubcategory,
            getDeleteAllViewedSubcategoriesTask, saveOneViewedSubcategoryTask,
            getSingleDfpBannerTask, getRecommendationsBySlotTask, getUserTaskRX,
            mergedSupraCategoriesTask, dfpBannersHolder, addRemoveProductsToFavoritesTask, addProductToCartTaskRX
        )
        // This runs last in `init`, so every field is already initialised when the view gets the
        // presenter.
        view.setPresenter(this)
    }

    /**
     * Supracategories follow the remote config flag, and categories always show images.
     * Subcategories show images only for a non-zero layout, e.g. `treeMenuLayout` 2 shows images
     * and 0 does not.
     */
    override val shouldDisplayCategoryImages: Boolean get() =
        when (categoryType) {
            CategoryType.SUPRACATEGORIES -> showDepartmentImages
            CategoryType.CATEGORIES -> true
            CategoryType.SUBCATEGORIES -> treeMenuLayout > 0
        }

    override fun getShouldDisplaySupracategoriesOldLayout(): Boolean = !showDepartmentImages

    override fun getShoudDisplayCategoriesOldLayout(): Boolean = treeMenuLayout == 0

    /**
     * Examples: supracategories with images use 2 columns; categories with `treeMenuLayout` 0 use
     * 1. Subcategories with `treeMenuLayout` 2 use 3 columns.
     */
    override val columnSpan: Int get() =
        when (categoryType) {
            CategoryType.SUPRACATEGORIES -> if (showDepartmentImages) 2 else 1
            CategoryType.CATEGORIES -> if (treeMenuLayout > 0) 2 else 1
            CategoryType.SUBCATEGORIES -> treeMenuLayout + 1
        }

    /**
     * Only subcategories pass `true` to `getCategoriesData`, so only they request recommendations.
     */
    override fun start() {
        when (categoryType) {
            CategoryType.SUPRACATEGORIES -> getMergedSupracategoriesData()
            CategoryType.CATEGORIES -> getCategoriesData(false)
            CategoryType.SUBCATEGORIES -> getCategoriesData(true)
        }
        updateSearchBarPlaceholder()
    }

    /**
     * Redraws from cached data without fetching the category again. The placeholder is cleared
     * before `displayData`, so it is not shown a second time. Recently viewed data arrives later
     * through `updateOrAddItem`.
     */
    override fun restart() {
        updateRecentlyViewed()
        updateSearchBarPlaceholder()
        clearMockItems()
        displayData()
    }

    /**
     * Navigation happens only while the view is active. Saving the viewed subcategory does not
     * depend on that.
     */
    override fun onClickCategory(category: Category) {
        if (view.isActive) {
            if (category.deeplink.isNotEmpty()) {
                view.openDeeplink(category)
            } else {
                view.openListingWithCategory(category)
            }
        }
        // Only subcategory clicks are recorded as recently viewed.
        if (categoryType == CategoryType.SUBCATEGORIES) {
            saveViewedCategory(category)
        }
    }

    /**
     * Only the supracategories screen shows the recently viewed section.
     */
    override fun updateRecentlyViewed() {
        if (categoryType == CategoryType.SUPRACATEGORIES) {
            getRecentlyViewedData()
        }
    }

    override fun deleteAllRecentlyViewed() {
        // On success only the cache is cleared; the list already shown is not redrawn here.
        getDeleteAllViewedSubcategoriesTask.execute(KtDisposableSingleObserver({
            recentlyViewedData = null
        }))
    }

    override fun deleteOneRecentlyViewedSubcategory(subcategory: Category) {
        // The result is ignored, and `recentlyViewedData` keeps the deleted item until it is
        // loaded again.
        getDeleteOneViewedSubcategory.execute(
            KtDisposableSingleObserver(),
            DeleteOneViewedSubcategoryTask.Params(subcategory)
        )
    }

    override val category: Category? get() = categoryData

    /**
     * The click goes both to analytics and to the banner holder, which tracks it for the ad.
     */
    override fun trackPromotionClick(ctx: Context, banner: Banner, position: String) {
        TrackingManager.trackPromotionSelected(ctx, banner, position)
        dfpBannersHolder.trackClick(banner)
    }

    override fun trackPromotionImpression(ctx: Context, banner: Banner, position: String) {
        TrackingManager.trackPromotionImpression(ctx, banner, position)
        dfpBannersHolder.trackImpression(banner)
    }

    override fun onDestroy() {
        dispose()
    }

    /**
     * On success the view shows a positive message and tracks the add; on failure it shows a
     * negative message. The trackable product comes from the tracking data when present, otherwise
     * it is built from the product. The recommendation ids stay null when no recommendations
     * tracker is attached.
     */
    override fun onClickAddToCart(product: Product, trackingData: TrackingData) {
        val promoPack = ProductUtils.getPromoPackFromProduct(product)
        addProductToCartTaskRX.execute(
            KtDisposableSingleObserver(
                { _ ->
                    if (view.isActive) {
                        view.showAddToCartMessage(true)
                        view.trackAddProductToCart(trackingData)
                    }
                },
                {
                    if (view.isActive) {
                        view.showAddToCartMessage(false)
                    }
                }
            ),
            AddProductToCartTaskRX.Params(
                product = trackingData.trackableProduct
                    ?: TrackableProduct.fromProduct(product),
                promoPack = promoPack,
                headerReferer = trackingData.headerReferer,
                aid = trackingData.recommendationsTracker?.aid,
                aidr = trackingData.recommendationsTracker?.aidr,
                oid = trackingData.recommendationsTracker?.oid
            )
        )
    }

    private fun updateSearchBarPlaceholder() {
        if (view.isActive) {
            view.updateSearchBarPlaceholder(searchBarPlaceHolder)
        }
    }

    /**
     * Sections are gathered, nulls are dropped, and the list is sorted by the order read from
     * remote config for this `categoryType`. The title falls back to an empty string until a
     * category has loaded.
     */
    private fun displayData() {
        val data = mutableListOf<DisplayableCategoriesItem?>()
        data.add(recentlyViewedData)
        data.addAll(categoryData?.children.orEmpty())
        data.add(addBannersMock())
        data.add(bannerData)
        data.addAll(recommendationsData.orEmpty())
        val orderedData = data
            .filterNotNull()
            .sortWith(getCategoriesItemsOrder(categoryType.remoteConfigKeyOrder))

        if (view.isActive) {
            view.setData(orderedData)
            view.setTitle(categoryData?.name.orEmpty())
        }
    }

    /**
     * The banner placeholder is offered only on category and subcategory screens.
     */
    private fun addBannersMock(): MockItem? {
        return if (categoryType != CategoryType.SUPRACATEGORIES) mockBannersData else null
    }

    private fun getMergedSupracategoriesData() {
        // The viewed subcategories task takes no real parameters, hence the placeholder
        val parameters = listOf<Any>(
            GetSupraCategoriesTask.Params(categoriesImageSizes),
            Any()
        )

        // Each emitted item is matched by type. A recently viewed item is cached. A
        // supracategories response is mapped only when the request succeeded; anything else is
        // ignored.
        val observer = KtDisposableObserver<Any>(
            {
                when (it) {
                    is RecentlyViewedCategoriesItem -> {
                        recentlyViewedData = it
                    }
                    is DataSourceResponse<*> -> {
                        val categorySupraResponse = it.data
                        if (categorySupraResponse is GetSupraCategoriesResponse && categorySupraResponse.isRequestSuccessful()) {
                            categoryData = supraCategoriesMapper.fromEntity(categorySupraResponse.data)
                        }
                    }
                }
            },
            {
                // Both the completion callback and the error callback redraw, so the screen shows
                // whatever arrived even if part of the load failed.
                displayData()
            },
            { _ ->
                displayData()
            }
        )
        mergedSupraCategoriesTask.execute(observer, parameters)
    }

    /**
     * There is no error callback, so a failed or unsuccessful response leaves the screen
     * unchanged.
     */
    private fun getCategoriesData(shouldLoadRecommendations:Boolean) {
        val parameters = GetCategoriesTask.Params(categoryId, categorySlug, referer, categoriesImageSizes)
        getCategoriesTask.execute(
            KtDisposableSingleObserver({
                if (it.data.isRequestSuccessful()) {
                    // `categoryData` must be set before the banner and recommendation calls below,
                    // because both build their parameters from it.
                    categoryData = categoriesMapper.fromEntity(it.data.data)
                    displayData()

                    // The banner is loaded after the first redraw, so it can replace the
                    // placeholder already on screen.
                    getUserThenDfpBanner()

                    if (shouldLoadRecommendations) {
                        getRecommendations()
                    }
                }
            }),
            parameters
        )
    }

    /**
     * Requests recommendations for this subcategory, using its `menuTreeValue` as the identifier
     * and positions derived from the remote config order.
     */
    private fun getRecommendations() {
        val params = GetRecommendationsBySlotTask.Params(
            identifier = categoryData?.menuTreeValue.toString(),
            pageType = GetRecommendationsBySlotTask.PageType.subdepartment,
            viewType = ProductViewType.default,
            positions = getRecommendationPositionParams(categoryType.remoteConfigKeyOrder),
            resizedImages = recommendationsImageSizes
        )
        getRecommendationsBySlotTask.execute(KtDisposableSingleObserver({
            // Placements are 1-based. For example, placement 1 becomes index 0, takes the view
            // type for position 0, and gets `sortId` "recommendation_1". Areas the mapper returns
            // as null are dropped.
            val recommendationAreas = it.data
                ?.data
                ?.map { (placement, area) ->
                    recommendationMapper.fromEntity(
                        area,
                        isRecommendationsFavoriteEnabled = isRecommendationsFavoriteEnabled,
                        index = placement - 1,
                        viewType = RecommendationViewTypeRetriever(RecommendationLayout.CATEGORIES_LANDING).getViewTypeForPosition(placement - 1),
                        sortId = "recommendation_$placement",
                        favoritesPnk = it.data?.favProductPnks,
                        shouldDisplayAddToCartOnArea = AddToCartRecommendationsArea.Landing.shouldBeDisplayed(
                            addToCartRecommendationsArea
                        )
                    )
                }?.filterNotNull().orEmpty()
            // Areas with no products are removed, so an empty area never takes up a row.
            recommendationsData = recommendationAreas.filter { it.products.isNotEmpty() }
            displayData()
        }), params)
    }

    private fun getRecentlyViewedData() {
        // When the view is inactive the result is discarded and the cache is left unchanged. When
        // active, only the matching item is updated instead of redrawing the whole list.
        getViewedSubcategoriesTask.execute(KtDisposableSingleObserver({
            if (view.isActive) {
                recentlyViewedData = it
                view.updateOrAddItem(it, "recently_viewed")
            }
        }))
    }

    /**
     * The user and the banner are fetched only when the remote config order for this screen
     * contains "banner".
     */
    private fun getUserThenDfpBanner() {
        val bannerOrdered = getCategoriesItemsOrder(categoryType.remoteConfigKeyOrder)
            .contains("banner")

        if (bannerOrdered) {
            getUserTaskRX.execute(
                KtDisposableSingleObserver(
                    {
                        // The user's labels and membership status are passed on for ad targeting.
                        // If loading the user fails, the banner is still requested with no labels
                        // and as a non-member.
                        getDfpBanners(it.data?.labels, it.data.isGeniusMember())
                    },
                    {
                        getDfpBanners()
                    }
                ),
                GetUserTaskRX.Params()
            )
        }
    }

    private fun clearMockItems() {
        mockBannersData = null
    }

    private fun getDfpBanners(userLabels: List<String>? = null, isGeniusMember: Boolean = false) {
        // The ad unit path is built from the banner id, e.g. id "123" gives "/123/header_sd_app".
        val shouldFetch = "/$dfpBannerId/header_sd_app"
        val appVersion = DeviceInformation.instance().appVersionValue
        val params = getParamsMapForBanner(isGeniusMember)
        getSingleDfpBannerTask.execute(
            observer = KtDisposableSingleObserver({ response ->
                dfpBannersHolder.dispose()
                // The previous holder is disposed before being replaced. The new holder is
                // registered so that `onDestroy` disposes it too.
                dfpBannersHolder = DFPBannersHolder(listOf(response.data))
                addDisposables(dfpBannersHolder)
                bannerData = HomeBannerItem(response.data.banner)
                // The real banner now takes the slot, so the placeholder is dropped before
                // redrawing.
                clearMockItems()
                displayData()
            }, {
                // On failure the placeholder is removed from the view if it is still present, and
                // then cleared. This happens only once, because the field becomes null.
                mockBannersData?.let {
                    if (view.isActive) {
                        view.removeItem(it)
                    }
                    clearMockItems()
                }
            }),
            params = GetSingleDfpBannerTask.Params(
                adUnitId = shouldFetch,
                appVersion = appVersion,
                userLabels = userLabels,
                additionalTargetingParams = params
            )
        )
    }

    override fun addRecommendationToFavorite(
        isChecked: Boolean,
        product: Product,
        headerReferer: String
    ) {
        // `isChecked` is passed through as given to choose between adding and removing. Completion
        // and errors are ignored.
        addRemoveProductsToFavoritesTask.execute(
            KtDisposableCompletableObserver(),
            AddRemoveProductsToFavoritesTask.Params(
                isChecked,
                null,
                listOf(product),
                headerReferer
            )
        )
    }

    private fun saveViewedCategory(category: Category) {
        // This fires and forgets; the saved entry shows up the next time recently viewed data is
        // loaded.
        saveOneViewedSubcategoryTask.execute(
            KtDisposableSingleObserver(),
            SaveOneViewedSubcategoryTask.Params(category)
        )
    }

    /**
     * Builds the targeting map for the banner request: parent id, this subcategory's
     * `menuTreeValue`, and the membership flag after `normalize` and `toApiString`.
     */
    private fun getParamsMapForBanner(isGeniusMember: Boolean?): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("dep_id", categoryData?.getParentId().toString())
            put("sd_id", categoryData?.menuTreeValue.toString())
            put("genius_members", isGeniusMember.normalize().toApiString())
        }
    }
}
