/*
 * Loads recommended categories as soon as the view model is created and publishes them through
 * LiveData, grouping each category's items under a header. The constructor copies the incoming
 * params into dynamicParams and then calls getMoreCategories. That method turns the loading flag
 * on and calls the repository in viewModelScope. It builds the header-to-items map only when the
 * result is a success, and then turns loading off.
 */
package ro.calmero.android.cleancode.products.filters.presentation.more_categories_old

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import ro.calmero.android.cleancode._common.di.provideRuptureItemEntityMapper
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingRequestParams
import ro.calmero.android.cleancode.products.filters.data.mapper.RuptureItemEntityMapper
import ro.calmero.android.cleancode.products.filters.presentation.model.ExploringCategoryHeader
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.cleancode.products.filters.v2.data.FiltersRepository
import ro.calmero.android.cleancode.products.filters.v2.filter_details.FilterDetailArgs
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded

class MoreCategoriesOldVM(
    private val args: FilterDetailArgs
) : DisposableViewModel(), KoinComponent {

    private val repo: FiltersRepository by inject()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val ruptureItemEntityMapper: RuptureItemEntityMapper = provideRuptureItemEntityMapper()

    private val _moreCategoriesData =
        MutableLiveData<Map<ExploringCategoryHeader, List<RuptureItemModel>>>()

    val moreCategoriesData: LiveData<Map<ExploringCategoryHeader, List<RuptureItemModel>>> =
        _moreCategoriesData

    var dynamicParams: ProductListingRequestParams? = null

    init {
        // dynamicParams starts as a copy of the incoming params, or null when there are none; the
        // request below still reads args.params directly.
        dynamicParams = args.params?.copy()
        getMoreCategories()
    }

    fun getMoreCategories() {

        // postValue is used rather than setValue, so the flag can be set from any thread;
        // observers see true before the coroutine's result arrives.
        _loading.postValue(true)

        viewModelScope.launch {

            val result = repo.getMoreRuptureCategories(
                @Suppress("UNCHECKED_CAST") (args.params?.asMoreCategoriesMap() as Map<String, Any>?) ?: emptyMap()
            )

            // Both checks must pass; for any other result the data LiveData keeps its previous
            // value, and only the loading flag changes.
            if (result is ApiResult.Success && result.succeeded) {

                val resultMap = mutableMapOf<ExploringCategoryHeader, List<RuptureItemModel>>()

                // If any link of this chain is null, the map stays empty and an empty map is still
                // posted.
                result.data?.data?.recommendedCategories?.items?.let { ruptureList ->
                    ruptureList.filter {
                        // Categories whose items are null or empty get no header. A later category
                        // with an equal header replaces the earlier one in the map.
                        !it.items.isNullOrEmpty()
                    }.forEach { ruptureCategory ->

                        resultMap[ExploringCategoryHeader(
                            ruptureCategory.name,
                            ruptureCategory.id
                        )] = ruptureItemEntityMapper.fromEntity(
                            ruptureCategory.items?.toMutableList() ?: mutableListOf()
                        )

                    }
                }

                _moreCategoriesData.postValue(resultMap)
            }

            // Runs for both successful and unsuccessful results, so the loading flag is cleared
            // either way.
            _loading.postValue(false)
        }
    }

}
