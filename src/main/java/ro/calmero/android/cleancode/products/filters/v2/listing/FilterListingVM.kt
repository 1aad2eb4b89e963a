/*
 * Runs the product-filter screen: it holds a mutable set of listing request parameters, re-runs
 * the product search after each change, and publishes quick filters, product count, loading state
 * and navigation events through LiveData. On construction it records the starting filters and
 * rupture item, which hasFiltersChanged later compares against, and starts the first search.
 * Category, filter and reset actions edit dynamicParams and then search again. Each successful
 * search response is written back into dynamicParams before the screen data is built.
 * getMoreCategories is a separate request through FiltersRepository that fills moreCategoriesData.
 */
package ro.calmero.android.cleancode.products.filters.v2.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject
import ro.calmero.android.cleancode._common.di.provideFilterEntityMapper
import ro.calmero.android.cleancode._common.di.provideProductRepository
import ro.calmero.android.cleancode._common.di.provideRuptureItemEntityMapper
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toApiString
import ro.calmero.android.cleancode._common.network.response.ApiNotification
import ro.calmero.android.cleancode._common.network.response.ApiNotificationType
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.product.data.source.ProductDataSource
import ro.calmero.android.cleancode.product.presentation.listing_v2.mapper.ProductListingResponseMapper
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingRequestParams
import ro.calmero.android.cleancode.products.filters.data.mapper.FilterEntityMapper
import ro.calmero.android.cleancode.products.filters.data.mapper.RuptureItemEntityMapper
import ro.calmero.android.cleancode.products.filters.presentation.model.ExploringCategoryHeader
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.QuickFilterItem
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.cleancode.products.filters.v2.FiltersArgs
import ro.calmero.android.cleancode.products.filters.v2.data.FiltersRepository
import ro.calmero.android.cleancode.products.filters.v2.model.FilterCategorySectionDomainModel
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.holders.Filter
import ro.calmero.android.holders.RuptureItem

/**
 * screenWidth is used only to build productListingConfig, which configures how search responses
 * are mapped.
 */
class FilterListingVM(private val args: FiltersArgs, screenWidth: Int) : DisposableViewModel(), KoinComponent {

    companion object {
        /**
         * Added with the value true.toApiString() to the search request whenever dynamicParams is
         * present.
         */
        const val fromFiltersQueryParamName = "from_filters"
    }

    /**
     * Baseline captured in init and never reassigned; hasFiltersChanged measures the current state
     * against it.
     */
    private var initialFilters = emptyList<Filter>()
    private var initialSelectedRuptureItem: RuptureItem? = null

    private val productRepo: ProductDataSource = provideProductRepository()
    private val repo: FiltersRepository by inject()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val remoteConfigAdapter: RemoteConfigAdapter by inject()

    private val productListingConfig = get<RemoteConfigAdapter>().run {
        ProductListingConfig.create(this, screenWidth)
    }
    private val productMapper = ProductListingResponseMapper(productListingConfig)

    private val filterEntityMapper: FilterEntityMapper = provideFilterEntityMapper()
    private val ruptureItemEntityMapper: RuptureItemEntityMapper = provideRuptureItemEntityMapper()

    private val _filtersData = MutableLiveData<List<QuickFilterItem>>()
    val filtersData: LiveData<List<QuickFilterItem>> = _filtersData

    private val _moreCategoriesData = MutableLiveData<Map<ExploringCategoryHeader, List<RuptureItemModel>>>()
    val moreCategoriesData: LiveData<Map<ExploringCategoryHeader, List<RuptureItemModel>>> = _moreCategoriesData

    private val _totalProduct = MutableLiveData<Int>()
    val totalProduct: LiveData<Int> = _totalProduct

    private val _navigateToRuptureSelection = MutableLiveData<Event<FilterCategorySectionDomainModel>>()
    val navigateToRuptureSelection: LiveData<Event<FilterCategorySectionDomainModel>> = _navigateToRuptureSelection

    private val _navigateToDepartmentSelection = MutableLiveData<Event<FilterCategorySectionDomainModel>>()
    val navigateToDepartmentSelection: LiveData<Event<FilterCategorySectionDomainModel>> =
        _navigateToDepartmentSelection


    /**
     * Passed to handleErrors on both the search and the more-categories results; it looks up the
     * first Error and the first Info notification.
     */
    private val errorNotifProcessor: (List<ApiNotification>) -> Unit = { notifications ->
        notifications.find { it.type == ApiNotificationType.Error }?.let {
            it.message
        }

        notifications.find { it.type == ApiNotificationType.Info }?.let {
            it.message
        }
    }

    /**
     * Reflects the hasMoreRuptureCategories flag of the last successful search.
     */
    var hasMoreCategories = false

    /**
     * Read once at construction and passed to dynamicParams.update after each successful search.
     */
    private val isListingConditionsDepartmentUsed = remoteConfigAdapter.getBoolean(
        "is_listing_conditions_department_used"
    )

    private val _navigateToListing = MutableLiveData<FiltersArgs>()
    val navigateToListing: LiveData<FiltersArgs> = _navigateToListing

    var dynamicParams: ProductListingRequestParams? = null

    init {
        initialFilters = args.params?.getFilters() ?: emptyList()
        initialSelectedRuptureItem = args.params?.ruptureItem

        // Every later action edits this object; when args.params is null it stays null, so those
        // edits are skipped and searches send empty params.
        dynamicParams = args.params?.copy()

        // The first search starts as soon as the view model is created.
        getProducts()
    }

    fun resetFilters() {
        dynamicParams?.clearFilters()
        getProducts()
    }

    fun getProducts() {
        // postValue lets these updates come from the coroutine without needing the main thread.
        _loading.postValue(true)
        viewModelScope.launch {
            val searchData = productRepo.searchForProducts(
                headers = emptyMap(),
                params = @Suppress("UNCHECKED_CAST") (dynamicParams?.asMap() as Map<String, Any>?)?.toMutableMap()?.apply {
                    this[fromFiltersQueryParamName] = true.toApiString()
                } ?: emptyMap(),
                imageToken = dynamicParams?.imageToken
            ).handleErrors(errorNotifProcessor)

            // On failure, filtersData and totalProduct keep their previous values and only loading
            // is reset.
            if (searchData is ApiResult.Success && searchData.succeeded) {
                val data = searchData.data.data
                hasMoreCategories = data?.flags?.hasMoreRuptureCategories.normalize()

                // dynamicParams is updated from the response before the quick filters are built,
                // so the next request carries the server's latest filter state; a null mapping
                // posts nothing.
                productMapper.fromEntity(data)?.let { result ->
                    dynamicParams?.update(
                        result,
                        isListingConditionsDepartmentUsed
                    )

                    val quickFilters = mutableListOf<QuickFilterItem>()

                    // A non-empty menu becomes one category section at index 0, ahead of all
                    // regular filters.
                    result.menu?.items?.takeIf { it.isNotEmpty() }?.let {
                        quickFilters.add(
                            FilterCategorySectionDomainModel(
                                ruptureItemEntityMapper.fromEntity(
                                    it.toList()
                                )
                            )
                        )
                    }

                    quickFilters.addAll(
                        filterEntityMapper.fromEntity(result.filters.orEmpty())
                    )

                    _filtersData.postValue(quickFilters)
                    // itemsCount can be null, and it is posted as it stands.
                    _totalProduct.postValue(result.pagination?.itemsCount)
                }
            }
            // Posted after either outcome, so the spinner clears on failure too.
            _loading.postValue(false)
        }
    }

    fun getMoreCategories() {
        _loading.postValue(true)
        viewModelScope.launch {
            // The request uses a separate map built by asMoreCategoriesMap; it falls back to an
            // empty map when dynamicParams is null.
            val moreCategoriesData = repo.getMoreRuptureCategories(filters = @Suppress("UNCHECKED_CAST") (dynamicParams?.asMoreCategoriesMap() as Map<String, Any>?) ?: emptyMap()).handleErrors(errorNotifProcessor)

            if (moreCategoriesData is ApiResult.Success && moreCategoriesData.succeeded) {
                val moreCategoriesMap = mutableMapOf<ExploringCategoryHeader, List<RuptureItemModel>>()

                // A missing response body or category list is treated as no categories, so an
                // empty map is posted.
                val response = moreCategoriesData.data?.data?.recommendedCategories?.items ?: emptyList()

                // Categories with no items are dropped; mutableMapOf keeps insertion order, so
                // headers appear in response order.
                response.filter { it.items.isNullOrEmpty().not() }.forEach {
                    moreCategoriesMap[ExploringCategoryHeader(it.name, it.id)] =
                        ruptureItemEntityMapper.fromEntity((it.items ?: emptyList()).toMutableList())
                }

                _moreCategoriesData.postValue(moreCategoriesMap)
            }
            _loading.postValue(false)
        }
    }


    fun onCategoryChange(ruptureItem: RuptureItemModel) {
        // If the model can't be mapped back to an entity, nothing changes.
        ruptureItemEntityMapper.toEntity(ruptureItem)?.let {
            dynamicParams?.updateRuptureItem(it)

            if (args.moreCategoriesStandalone) {
                // In standalone mode the updated params are handed to the listing screen instead
                // of searching here; setting value directly means this must run on the main
                // thread.
                _navigateToListing.value = FiltersArgs(dynamicParams)
            } else {
                getProducts()
            }
        }
    }

    fun onFilterDelete(filterItem: FilterModel) {
        // Applies the changed filter to dynamicParams, then re-runs the search.
        filterEntityMapper.toEntity(filterItem)?.let {
            dynamicParams?.updateFilter(it)
            getProducts()
        }
    }

    fun ruptureSectionClick(ruptureData: FilterCategorySectionDomainModel) {
        // If the first rupture item has nested items, the section opens department selection;
        // otherwise, including for an empty list, it opens rupture selection.
        if (ruptureData.ruptureItems.getOrNull(0)?.ruptureItems?.isNotEmpty().normalize()) {
            _navigateToDepartmentSelection.postValue(Event(ruptureData))
        } else {
            _navigateToRuptureSelection.postValue(Event(ruptureData))
        }
    }

    /**
     * Takes its answer from the current dynamicParams, not from the last response.
     */
    fun hasSelectedFilters(): Boolean = dynamicParams?.hasAnySelectedFilter().normalize()

    /**
     * Three checks run in order, and the first difference found returns true: the rupture item,
     * then the list of selected filters, then the per-item selection flags.
     */
    fun hasFiltersChanged(): Boolean {
        if (initialSelectedRuptureItem != dynamicParams?.ruptureItem) {
            return true
        }

        // A filter counts as selected if it is selected itself or any of its items is, so a parent
        // with one checked child is included.
        val initialSelectedFilters =
            initialFilters.filter { it.isSelected || it.items?.any { fItem -> fItem.isSelected }.normalize() }
        val currentSelectedFilters =
            dynamicParams?.getFilters()?.filter { it.isSelected || it.items?.any { fItem -> fItem.isSelected }.normalize() }

        if (initialSelectedFilters != currentSelectedFilters) {
            return true
        }

        // For each initially selected filter with a matching id, the item flags are compared in
        // order; for example, [true, false] against [false, true] returns true.
        initialSelectedFilters.forEach { initialFilter ->
            val currentFilter = currentSelectedFilters?.find { it.id == initialFilter.id }
            currentFilter?.let {
                val initialState = initialFilter.items?.map { it.isSelected }
                val currentState = it.items?.map { it.isSelected }
                if (initialState != currentState) {
                    return true
                }
            }
        }
        return false
    }
}
