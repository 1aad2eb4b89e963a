/*
 * Loads the values of one filter from FiltersRepository, publishes them as LiveData and drives a
 * loading flag and an apply-button flag. For a delivery-estimate filter, init first chains three
 * Rx lookups (user, favourite locality, favourite pickup point), each started only from the
 * callback of the one before, and turns their results into extra request parameters. Every other
 * filter is fetched at once with only the parameters in args. The first successful load is kept as
 * a snapshot, and the apply button is enabled while the items on args.filterModel differ from it.
 * updateFilter writes the user's selection back into args.params.
 */
package ro.calmero.android.cleancode.products.filters.v2.filter_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import ro.calmero.android.cleancode._common.di.provideFilterEntityMapper
import ro.calmero.android.cleancode._common.di.provideFilterItemEntityMapper
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.extensions.equalsIgnoreOrder
import ro.calmero.android.cleancode._common.extensions.hasAnySelectedItem
import ro.calmero.android.cleancode._common.extensions.isDeliveryEstimateFilter
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.putIfNotNull
import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.cleancode._common.network.response.ApiNotification
import ro.calmero.android.cleancode._common.network.response.ApiNotificationType
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetFavLocalityTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetFavPickupPointTask
import ro.calmero.android.cleancode.products.filters.data.mapper.FilterEntityMapper
import ro.calmero.android.cleancode.products.filters.data.mapper.FilterItemEntityMapper
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.cleancode.products.filters.v2.data.FiltersRepository
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.User

class FilterDetailsVM(private val args: FilterDetailArgs) : DisposableViewModel(), KoinComponent {

    private val repo: FiltersRepository by inject()

    private val getFavPickupPointTask: GetFavPickupPointTask by inject()
    private val getFavLocalityTask: GetFavLocalityTask by inject()
    private val getUserTaskRX: GetUserTaskRX by lazy { provideGetUserTaskRX() }

    private val filterEntityMapper: FilterEntityMapper = provideFilterEntityMapper()
    private val filterItemEntityMapper: FilterItemEntityMapper = provideFilterItemEntityMapper()

    private val _filtersDetailsData: MutableLiveData<List<ItemModel>> = MutableLiveData()
    val filtersDetailsData: LiveData<List<ItemModel>> = _filtersDetailsData

    private val _applyButtonState: MutableLiveData<Boolean> = MutableLiveData()
    val applyButtonState: LiveData<Boolean> = _applyButtonState

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = _loading

    private var initialFilters: List<ItemModel>? = null

    // Error and info messages are looked up but not displayed
    private val notificationProcessor: (List<ApiNotification>) -> Unit = { notifications ->
        notifications.firstOrNull { it.type == ApiNotificationType.Error }?.message
        notifications.firstOrNull { it.type == ApiNotificationType.Info }?.message
    }

    /**
     * Filled only on the delivery-estimate path and reused by updateFilter; it stays empty for
     * other filters.
     */
    private val additionalFiltersParams = mutableMapOf<String, String>()
    /**
     * Set to true at the end of init; only the result handler in getFilterValues resets it, so the
     * snapshot is taken just once.
     */
    private var isFirstCall = false

    init {
        addDisposables(getUserTaskRX, getFavPickupPointTask, getFavLocalityTask)

        if (args.filterModel?.isDeliveryEstimateFilter.normalize()) {
            // Each step passes null when its task fails, so the chain always reaches
            // getFilterValues.
            getUserThen { user ->
                getFavLocalityThen { locality ->
                    getFavoritePoint { point ->
                        additionalFiltersParams["is_genius_customer"] =
                            user?.isGeniusMember().normalize().toInt().toString()

                        // The pickup point's locality wins over the favourite one: a point in
                        // locality 5 with favourite locality 7 sends locality_id "5".
                        val places = point?.locality?.id ?: locality?.id
                        // delivery_point is added only when a favourite pickup point exists.
                        additionalFiltersParams.putIfNotNull("delivery_point", point?.id)
                        places?.let { additionalFiltersParams["locality_id"] = it.toString() }
                        getFilterValues(additionalFiltersParams)
                    }
                }
            }
        } else {
            getFilterValues()
        }

        isFirstCall = true
    }

    /**
     * Both the success and the error callback call lambda, with null on error, so callers never
     * stall.
     */
    private fun getUserThen(lambda: (user: User?) -> Unit) {
        getUserTaskRX.execute(
            KtDisposableSingleObserver(
                { lambda(it.data) },
                { lambda(null) }),
            GetUserTaskRX.Params(false)
        )
    }

    private fun getFavLocalityThen(lambda: (locality: Locality?) -> Unit) {
        getFavLocalityTask.execute(
            KtDisposableSingleObserver(
                { lambda(it.data) },
                { lambda(null) })
        )
    }

    private fun getFavoritePoint(lambda: (point: PickupPoint?) -> Unit) {
        getFavPickupPointTask.execute(
            KtDisposableSingleObserver(
                { lambda(it.data) },
                { lambda(null) }),
            GetFavPickupPointTask.Params(false)
        )
    }

    /**
     * With the default empty map, only the parameters carried by args are sent.
     */
    private fun getFilterValues(additionalParams: Map<String, Any> = mapOf()) {
        _loading.postValue(true)
        viewModelScope.launch {
            val filtersParams = args.params?.asMap().orEmpty()
            val compactValues = repo.getFilterValues(
                filterId = args.filterModel?.id.toString(),
                dynamicParams = @Suppress("UNCHECKED_CAST") ((filtersParams + additionalParams) as Map<String, Any>),
                ref = "",
                imageToken = args.params?.imageToken
            ).handleErrors(notificationProcessor)

            // On failure nothing is posted and the button state is left as it was, but loading is
            // still cleared below.
            if (compactValues is ApiResult.Success && compactValues.succeeded) {
                // Only the items of the first filter in the response are used; sortedBy puts type
                // "custom" first, because false sorts before true, and keeps the order within each
                // group.
                val items =
                    filterItemEntityMapper.fromEntity(compactValues.data?.data?.filters.orEmpty()
                        .getOrNull(0)?.items.orEmpty())
                    .sortedBy { it.type != "custom" }.toMutableList()
                if (isFirstCall) {
                    isFirstCall = false
                    // Each item is copied, so the snapshot does not hold the same objects that are
                    // handed to args.filterModel.
                    initialFilters = items.map { it.copy() }
                }
                // The loaded items become the current state that changeApplyBtnState compares with
                // the snapshot.
                args.filterModel?.items = items

                _filtersDetailsData.postValue(items)
                changeApplyBtnState()
            }
            _loading.postValue(false)
        }
    }

    private fun changeApplyBtnState() {
        // Enabled when the current items differ from the first loaded set, ignoring order.
        _applyButtonState.postValue(initialFilters.equalsIgnoreOrder(args.filterModel?.items).not())
    }

    /**
     * Does nothing if the mapper returns null. A delivery-estimate filter with a selection also
     * carries the user, locality and pickup-point parameters built in init. The button state is
     * computed from args.filterModel items, not from the model passed in.
     */
    fun updateFilter(filterModel: FilterModel?) {
       filterEntityMapper.toEntity(filterModel)?.also {
            if (it.isDeliveryEstimateFilter && it.hasAnySelectedItem) {
                args?.params?.addDeliveryEstimationsFilterParams(*additionalFiltersParams.toList()
                    .toTypedArray())
            }

           changeApplyBtnState()

            args.params?.updateFilter(it)
        }
    }
}
