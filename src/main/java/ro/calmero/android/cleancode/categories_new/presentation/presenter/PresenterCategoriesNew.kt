/*
 * Presenter for the category browsing screen. Its Koin-injected use cases load a category page,
 * the home categories, and the recently viewed categories, and it pushes results to the view.
 * start chooses between one home-categories page and a network load of the category's siblings,
 * which become pager pages. restart re-shows the cached siblings and title without reloading.
 * Every call into the view is guarded by view.isActive, because callbacks can arrive after the
 * view has gone. All task subscriptions are registered as disposables and released together in
 * onDestroy.
 */
package ro.calmero.android.cleancode.categories_new.presentation.presenter

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.categories_new.data.mapper.CategoryNewEntityMapper
import ro.calmero.android.cleancode.categories_new.domain.model.CategoriesWidgetsTypes
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryPageData
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryPageType
import ro.calmero.android.cleancode.categories_new.domain.usecase.AddRecentlyViewedCategoryTask
import ro.calmero.android.cleancode.categories_new.domain.usecase.DeleteRecentlyViewedCategoriesTask
import ro.calmero.android.cleancode.categories_new.domain.usecase.GetCategoriesNewTask
import ro.calmero.android.cleancode.categories_new.domain.usecase.GetHomeCategoriesTask
import ro.calmero.android.cleancode.categories_new.domain.usecase.GetRecentlyViewedCategoriesTask
import ro.calmero.android.cleancode.categories_new.presentation.ContractCategoriesNew
import ro.calmero.android.cleancode.categories_new.presentation.view.FragmentCategoriesNew
import ro.calmero.android.cleancode.product.util.getImageSizesForCategories
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.interfaces.CategoriesNavEvents
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.utils.getQueryParameterFromUrl

class PresenterCategoriesNew(
    private val view: ContractCategoriesNew.View,
    private val safeArgs: FragmentCategoriesNew.Args,
    private val screenWidth: Int,
    categoriesResponseChecks: ResponseChecks,
    responseChecks: ResponseChecks,
    failureChecks: FailureChecks,
    remoteConfigAdapter: RemoteConfigAdapter
) : DisposablePresenter(), ContractCategoriesNew.Presenter, KoinComponent {

    /**
     * Both category tasks get categoriesResponseChecks, not responseChecks, together with the
     * shared failureChecks.
     */
    private val getCategoriesNewTask: GetCategoriesNewTask by inject { parametersOf(categoriesResponseChecks, failureChecks) }
    private val getHomeCategories: GetHomeCategoriesTask by inject { parametersOf(categoriesResponseChecks, failureChecks) }

    private val categoriesEntityMapper: CategoryNewEntityMapper by inject()

    private val addRecentlyViewedCategoriesTask: AddRecentlyViewedCategoryTask by inject()
    private val deleteRecentlyViewedCategoryTask: DeleteRecentlyViewedCategoriesTask by inject()
    private val getRecentlyViewedCategoryTask: GetRecentlyViewedCategoriesTask by inject()

    private val categoriesImageSizes: String = getImageSizesForCategories(screenWidth)

    /**
     * Cached from the last load or update so that restart can redraw the sibling strip and title
     * without a request.
     */
    private var siblings: List<CategoryNew> = mutableListOf()

    private var title: String = ""
    /**
     * With no referer in the arguments, tracking falls back to the departments-navigation link.
     */
    private var referer: String? = safeArgs.referer ?: RefererTrackerLinks.DEPARTMENTS_NAVIGATION.value
    private val searchBarPlaceHolder: String
    private val defaultMacroMarket: String
    /**
     * Pages accumulate here: getCategories appends to the list, while updateSiblings clears it
     * before rebuilding.
     */
    private val pagerData = mutableListOf<CategoryPageData>()

    init {
        searchBarPlaceHolder = remoteConfigAdapter.getString("searchbar_placeholder")
        defaultMacroMarket = remoteConfigAdapter.getString("default_macro_market")

        // Registering the tasks here lets the single dispose() call in onDestroy cancel any of
        // their subscriptions that are still running.
        addDisposables(
            getHomeCategories,
            getCategoriesNewTask,
            addRecentlyViewedCategoriesTask,
            deleteRecentlyViewedCategoryTask,
            getRecentlyViewedCategoryTask
        )

        view.setPresenter(this)
    }

    override fun start() {
        // The argument wins over the remote-config default. If both are empty, only the home
        // categories page is shown and no category request is made.
        val categorySefName = safeArgs.categorySefName ?: defaultMacroMarket

        if (categorySefName.isNullOrEmpty()) {
            pagerData.add(CategoryPageData(CategoryPageType.HOME_CATEGORIES))
            if (view.isActive)
                view.setViewPagerData(pagerData)
        } else {
            getCategories(categorySefName)
        }
        // Runs in both branches, so recently viewed items load even while the category request is
        // pending.
        getRecentlyViewedCategories()
    }

    override fun restart() {
        updateSearchBarPlaceholder()
        getRecentlyViewedCategories()

        if (view.isActive) {
            view.showSiblings(siblings)
            view.setTitle(title)
        }
    }

    override fun onDestroy() {
        dispose()
    }

    override fun onClickCategory(category: CategoryNew) {
        if (view.isActive)
            view.openDeeplink(category)
    }

    /**
     * A null category means clear all: the view empties its list at once, then the delete task
     * still runs with null params.
     */
    override fun onDeleteCategory(category: CategoryNew?) {
        if (category == null) {
            if (view.isActive)
                view.removeRecentlyViewedCategories()
        }
        deleteViewedCategory(category)
    }

    override fun saveViewedCategory(category: CategoryNew) {
        addRecentlyViewedCategoriesTask.execute(
            KtDisposableCompletableObserver(),
            AddRecentlyViewedCategoryTask.Params(category)
        )
    }

    private fun deleteViewedCategory(category: CategoryNew?) {
        deleteRecentlyViewedCategoryTask.execute(
            KtDisposableCompletableObserver(),
            DeleteRecentlyViewedCategoriesTask.Params(category)
        )
    }

    private fun getRecentlyViewedCategories() {
        // Recently viewed categories are fetched only on screens that show the search bar.
        // Otherwise the view never receives that list.
        if (safeArgs.showSearchBar)
            getRecentlyViewedCategoryTask.execute(
                KtDisposableSingleObserver({ recentlyCategories ->
                    if (view.isActive)
                        view.showRecentlyViewedCategories(recentlyCategories)
                })
            )
    }

    override fun getRefererWithNavRef(navRef: String?): String {
        return RefererProd.Builder()
            .url(referer)
            .navRef(navRef)
            .build()
            .link
    }

    override fun updateReferer(refererReceived: String?) {
        // getRef() runs before the assignment, so the ref code comes from the previous referer. A
        // null input leaves referer null.
        referer = refererReceived?.let {
            RefererProd.Builder()
                .url(refererReceived)
                .refCode(getRef())
                .build()
                .link
        }
    }

    /**
     * Known referer links map to fixed ref codes. Any other referer uses its own "ref" query
     * parameter, so a referer ending in "?ref=abc" yields "abc". If that parameter is absent, the
     * result is departmentsNav.
     */
    private fun getRef() = when (referer) {
        RefererTrackerLinks.DEPARTMENTS.value -> RefererProd.Ref.departments.value
        RefererTrackerLinks.DEPARTMENTS_NAVIGATION.value -> RefererProd.Ref.departmentsNav.value
        else -> RefererProd.Ref.departmentsNav.value.let {
            getQueryParameterFromUrl("ref", referer ?: "") ?: RefererProd.Ref.departmentsNav.value
        }
    }

    override fun onSiblingSelected(sibling: CategoryNew, prev: CategoryNew?) {
        // ITEM siblings are pages already in the pager, so they are selected in place. Any other
        // type is opened as a deeplink. The click is tracked either way.
        if (sibling.type === CategoriesWidgetsTypes.ITEM) {
            if (view.isActive)
                view.selectPage(sibling)
        } else {
            if (view.isActive)
                view.openDeeplink(sibling)
        }
        trackCategoryNavSelected(sibling)
    }

    private fun trackCategoryNavSelected(category: CategoryNew) {
        // Tracking happens only when navEventFromCategoryType returns an event for this category
        // type.
        CategoriesNavEvents.navEventFromCategoryType(category, RefererTrackerLinks.PRODUCTS.value)?.let {
            TrackingManager.trackCategoryNavClick(it)
        }
    }

    /**
     * The loader stays visible until the single callback returns, and both success and error hide
     * it. On error nothing else changes, so the pager keeps whatever pages it already had.
     */
    private fun getCategories(sefName: String? = null) {
        showLoading(true)
        getCategoriesNewTask.execute(
            KtDisposableSingleObserver(
                { resultNew ->
                    showLoading(false)
                    // A response without data only hides the loader, and siblings, title and pages
                    // stay as they were.
                    resultNew.data?.data?.let { dataNew ->
                        siblings = categoriesEntityMapper.fromEntity(dataNew.siblings ?: listOf())

                        title = dataNew.name.orEmpty()

                        // only the selected sibling's page reuses the already loaded response
                        pagerData.addAll(siblings.map {
                            // For example, with siblings A, B (selected) and C, only B's page
                            // carries resultNew.data. A and C get null and must load their own
                            // content.
                            CategoryPageData(
                                CategoryPageType.CATEGORY,
                                category = it,
                                response = if (it.isSelected) resultNew.data else null
                            )
                        })

                        if (view.isActive) {
                            view.showSiblings(siblings)
                            view.setTitle(title)
                            view.setViewPagerData(pagerData)
                        }
                    }
                },
                onError = {
                    showLoading(false)
                }
            ),
            GetCategoriesNewTask.Params(sefName, referer, safeArgs.ref, categoriesImageSizes)
        )
    }

    override fun updateSearchBarPlaceholder() {
        if (view.isActive)
            view.updateSearchBarPlaceholder(searchBarPlaceHolder)
    }

    override fun updateSiblings(siblings: List<CategoryNew>) {
        this.siblings = siblings
        // The title follows the selected sibling and becomes empty when none is selected.
        title = siblings.find { it.isSelected }?.name.orEmpty()

        pagerData.clear()
        // Rebuilt pages carry no preloaded response, so every page loads its own content.
        pagerData.addAll(siblings.map { CategoryPageData(CategoryPageType.CATEGORY, category = it) })

        if (view.isActive) {
            view.setTitle(title.orEmpty())
            view.showSiblings(siblings)
            view.setViewPagerData(pagerData)
        }
    }

    /**
     * Shared by both callbacks of getCategories, so the loader is toggled only when the view is
     * still active.
     */
    private fun showLoading(show: Boolean) {
        if (view.isActive) {
            view.toggleLoadingView(show)
        }
    }
}
