/*
 * Drives a product filter screen. Each user action edits a working set of request parameters and
 * reruns a product search, and the response updates the filter list, department chip and clear
 * button on the view. Only search calls the repository; it runs on the main dispatcher in a scope
 * tied to job, and its view calls are guarded by isActive. The state shared between calls is
 * dynamicParams, menu, hasMoreCategories and isFirstCall. start runs the first search, onDestroy
 * cancels pending work, and params exposes the edited parameters.
 */
package ro.calmero.android.cleancode.products.filters.presentation.presenter

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.get
import ro.calmero.android.cleancode._common.di.provideProductRepository
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode.product.data.source.ProductDataSource
import ro.calmero.android.cleancode.product.presentation.listing.util.filterRuptureItemsByType
import ro.calmero.android.cleancode.product.presentation.listing_v2.mapper.ProductListingResponseMapper
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingRequestParams
import ro.calmero.android.cleancode.products.filters.data.mapper.FilterEntityMapper
import ro.calmero.android.cleancode.products.filters.data.mapper.RuptureItemEntityMapper
import ro.calmero.android.cleancode.products.filters.presentation.ContractFilters
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterSelectStartData
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.cleancode.products.filters.utils.getSelectedRuptureName
import ro.calmero.android.cleancode.products.filters.v2.FiltersArgs
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.holders.Menu
import ro.calmero.android.holders.RuptureItem

class PresenterFilters(
    private val view: ContractFilters.View,
    private val args: FiltersArgs,
    private val filterEntityMapper: FilterEntityMapper,
    private val ruptureItemEntityMapper: RuptureItemEntityMapper,
    screenWidth: Int,
) : DisposablePresenter(), ContractFilters.Presenter, CoroutineScope, KoinComponent {

    /**
     * Set from every successful response and false before the first one; it is passed to the
     * category picker.
     */
    var hasMoreCategories: Boolean = false
    /**
     * Stays null until a search succeeds; onDepartmentChipClick falls back to an empty list while
     * it is null.
     */
    private var menu: Menu? = null

    private val productMapper: ProductListingResponseMapper
    private val productListingConfig: ProductListingConfig
    private val productRepo: ProductDataSource
    private val isListingConditionsDepartmentUsed = get<RemoteConfigAdapter>().getBoolean("is_listing_conditions_department_used")

    /**
     * Every coroutine launched by search runs in this job, so cancelling it in onDestroy stops
     * pending searches.
     */
    private var job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    init {
        // The mapper below needs this config, so the config must be built first.
        productListingConfig = ProductListingConfig.create(get<RemoteConfigAdapter>(), screenWidth)
        productMapper = ProductListingResponseMapper(productListingConfig)
        productRepo = provideProductRepository()
    }

    /**
     * Holds the working parameters that every action edits. When args has no params, this is null,
     * every edit is skipped and searches send an empty map.
     */
    var dynamicParams = args.params?.copy()
    /**
     * Stays true until a search succeeds, which lets showLoading tell the initial load apart from
     * later refreshes.
     */
    var isFirstCall = true

    init {
        // Kotlin runs initializers in declaration order, so every field above is set before the
        // view gets this presenter.
        view.setPresenter(this)
    }

    override fun search() {
        showHideView(true)
        launch {
            productRepo.searchForProducts(emptyMap(), @Suppress("UNCHECKED_CAST") (dynamicParams?.asMap() as Map<String, Any>?) ?: emptyMap()).apply {
                // Any other outcome only hides the loader and leaves filters, chip, menu and
                // params unchanged; isFirstCall also stays true.
                if (this is ApiResult.Success && this.succeeded) {
                    // This is cleared before hiding the loader, so the first successful call hides
                    // it with isFirstCall already false.
                    isFirstCall = false
                    showHideView(false)

                    hasMoreCategories = data?.data?.flags?.hasMoreRuptureCategories.normalize()
                    // When mapping returns null, the rest is skipped, although hasMoreCategories
                    // has already been updated.
                    productMapper.fromEntity(data?.data)?.apply {
                        // Runs before the merge below, so the button reflects the parameters as
                        // they were sent.
                        updateClearFilterBtnState()

                        setChipValue(data?.data?.menu?.items ?: emptyList())
                        dynamicParams?.update(this, isListingConditionsDepartmentUsed) // update the dynamic params to have all new values
                        this@PresenterFilters.menu = data?.data?.menu
                        filterEntityMapper.fromEntity(filters ?: emptyList()).toMutableList().let {
                            if (view.isActive()) {
                                view.showFilters(it)
                            }
                        }
                    }
                } else {
                    showHideView(false)
                }
            }
        }
    }

    /**
     * Maps the menu items to models and puts the name chosen by getSelectedRuptureName on the
     * chip.
     */
    private fun setChipValue(ruptureItems: List<RuptureItem>) {
        ruptureItemEntityMapper
            .fromEntity(ruptureItems)
            .toMutableList()
            .getSelectedRuptureName().let {
                if (view.isActive()) {
                    view.setDepartmentChipValue(it)
                }
            }
    }

    private fun showHideView(show: Boolean) {
        if (view.isActive()) {
            view.showLoading(show, isFirstCall)
        }
    }

    private fun updateClearFilterBtnState() {
        if (view.isActive()) {
            view.enableClearFiltersBtn(dynamicParams?.hasAnySelectedFilter().normalize())
        }
    }

    /**
     * If the mapper returns null, params stay as they are but a search still runs.
     */
    override fun updateFilter(updatedFilterModel: FilterModel) {
        filterEntityMapper.toEntity(updatedFilterModel)?.let { filterEntity ->
            dynamicParams?.updateFilter(filterEntity)
        }
        search()
    }

    override fun onRuptureSelected(selected: RuptureItemModel) {
        // Unlike updateFilter, this searches only when the selection maps to an entity.
        ruptureItemEntityMapper.toEntity(selected)?.let { ruptureItem ->
            dynamicParams?.updateRuptureItem(ruptureItem)
            search()
        }
    }

    override fun onFilterClick(filter: FilterModel) {
        view.showFilterItemSelectActivity(FilterSelectStartData(filter, @Suppress("UNCHECKED_CAST") (dynamicParams?.asMap() as Map<String, Any>?) ?: emptyMap()))
    }

    /**
     * Items of type "category" take priority and open the category picker. If there are none, the
     * department picker gets all menu items.
     */
    override fun onDepartmentChipClick() {
        filterRuptureItemsByType(menu?.items, "category")
            .let {
                if (it.isNotEmpty()) {
                    showCategorySelection(it)
                } else {
                    showDepartmentSelectionActivity(menu?.items ?: emptyList())
                }
            }
    }

    private fun showCategorySelection(categories: List<RuptureItem>) {
        if (view.isActive()) {
            view.showRuptureSelectionActivity(
                ruptureItemEntityMapper.fromEntity(categories).toMutableList(),
                hasMoreCategories
            )
        }
    }

    private fun showDepartmentSelectionActivity(ruptureItem: List<RuptureItem>) {
        ruptureItemEntityMapper.fromEntity(ruptureItem).toMutableList().let {
            if (view.isActive()) {
                view.showDepartmentSelectionActivity(it)
            }
        }
    }

    /**
     * Only signals the view; the result itself is read through params.
     */
    override fun applyFiltersMenuClick() {
        if (view.isActive()) {
            view.sendFilterResult()
        }
    }

    /**
     * Deleting the chip delegates to clearFilters, which resets the parameters and searches again.
     */
    override fun onDepartmentChipDelete() {
        clearFilters()
    }

    override fun clearFilters() {
        dynamicParams?.clearFilters()
        search()
    }

    override val params: ProductListingRequestParams?
        get() = dynamicParams

    override fun start() {
        search()
    }

    override fun onDestroy() {
        // The job is cancelled first, so no search resumes and touches the view during disposal.
        job.cancel()
        dispose()
    }
}
