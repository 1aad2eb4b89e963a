/*
 * Drives the pickup point picker of delivery estimation: it loads pickup points for the current
 * location, publishes them as CheckoutDeliveryItem lists and picks which one the map camera should
 * focus. start() leads to getPickupPoints, which queries by common pickup key, postal code or
 * locality and falls back to a choose-location event when none applies. A location from the picker
 * result or from device coordinates is written into the shared estimationItem, posted, used to
 * reload with the common key skipped, and saved after delivery data is cleared. lastSelectedTab,
 * isFirstCameraRequest and the current item list are shared by loading, tab filtering and camera
 * selection.
 */
package ro.calmero.android.cleancode.delivery.estimation.presentation.view.pickup

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItemType
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutLocationState
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryEstimationItem
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.DeliveryEstimationArgs
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDeliveryEstimationOfferIdsType
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.delivery_v2._location.domain.model.Location
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetDeviceLocationTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.SetFavLocationTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetPickupPointsByLocalityTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetPickupPointsByPostalCode
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.SetFavPickupPointTask
import ro.calmero.android.cleancode.delivery_v2.utils.ClearDeliveryDataTask
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.domain.usecase.GetPickUpPointInfoTask
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.responses.PickupPointsResponse

class PickupVM(
    private val args: DeliveryEstimationArgs,
    errorHandler: ErrorHandler,
) : DisposableViewModel(), KoinComponent {

    /**
     * Koin resolves these tasks lazily on first access, passing the error handler's deprecated
     * pair or the handler itself as parameters.
     */
    private val getPickupPointsByLocalityTask by inject<GetPickupPointsByLocalityTask> {
        parametersOf(errorHandler.deprecated.first, errorHandler.deprecated.second)
    }

    private val getPickupPointsInfoTask by inject<GetPickUpPointInfoTask> {
        parametersOf(errorHandler)
    }

    private val getPickupPointsByPostalCodeTask by inject<GetPickupPointsByPostalCode> {
        parametersOf(errorHandler.deprecated.first, errorHandler.deprecated.second)
    }

    private val setFavLocationTask by inject<SetFavLocationTask>()
    private val clearDeliveryDataTask by inject<ClearDeliveryDataTask>()
    private val setFavPickupPointTask by inject<SetFavPickupPointTask>()
    private val getDeviceLocationTask by inject<GetDeviceLocationTask>()

    /**
     * Prefers displayOffer over the product's offer; null when both are absent, which also leaves
     * offerIds null.
     */
    private val offer by lazy { args.displayOffer ?: args.product?.offer }
    private val estimationItem by lazy { args.deliveryEstimationItem }

    /**
     * Rewritten by tab filtering, by the first camera move and by asDeliveryItems when a saved
     * pickup point's type is found.
     */
    private var lastSelectedTab: CheckoutDeliveryItemType = CheckoutDeliveryItemType.getEstimation().first()
    private val _deliveryItems = MutableLiveData<List<CheckoutDeliveryItem>>()
    val deliveryItems: LiveData<List<CheckoutDeliveryItem>>
        get() = _deliveryItems

    private val _cameraMovementItem = MutableLiveData<Event<Pair<CheckoutDeliveryItem, Boolean>>>()
    val cameraMovementItem: LiveData<Event<Pair<CheckoutDeliveryItem, Boolean>>>
        get() = _cameraMovementItem

    private val _chooseLocationEvent = MutableLiveData<Event<Unit>>()
    val chooseLocationEvent: LiveData<Event<Unit>>
        get() = _chooseLocationEvent

    private val _bottomSheetStateEvent = MutableLiveData<Event<Int>>()
    val bottomSheetStateEvent: LiveData<Event<Int>>
        get() = _bottomSheetStateEvent

    private val _estimationItemEvent = MutableLiveData<Event<DeliveryEstimationItem>>()
    val estimationItemEvent: LiveData<Event<DeliveryEstimationItem>>
        get() = _estimationItemEvent

    private val _locationPermissionEvent = MutableLiveData<Event<CheckoutLocationState>>()
    val locationPermissionEvent: LiveData<Event<CheckoutLocationState>>
        get() = _locationPermissionEvent

    private val _onCompleteFlow = MutableLiveData<Event<Unit>>()
    val onCompleteFlow: LiveData<Event<Unit>>
        get() = _onCompleteFlow

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _preselectFavTab = MutableLiveData<Event<CheckoutDeliveryItemType>>()
    val preselectFavTab: LiveData<Event<CheckoutDeliveryItemType>>
        get() = _preselectFavTab

    /**
     * A HashMap copy of the offer's estimation ids, sent with both locality and postal code
     * lookups.
     */
    val offerIds by lazy { offer?.let { HashMap(it.getDeliveryEstimationOfferIdsType()) } }

    /**
     * Lets moveCamera switch the selected tab only on its first call after start().
     */
    private var isFirstCameraRequest = true

    init {
        // Registers each task with DisposableViewModel; naming them here also forces every lazy
        // injection to resolve during construction.
        addDisposables(
            getPickupPointsByLocalityTask,
            setFavLocationTask,
            clearDeliveryDataTask,
            setFavPickupPointTask,
            getDeviceLocationTask,
            getPickupPointsInfoTask,
            getPickupPointsByPostalCodeTask,
        )
    }

    /**
     * The nullable flag is normalized to a plain Boolean, so a missing estimation item counts as
     * not valid.
     */
    fun isPostalCodeSelectionDefault() = estimationItem
        ?.isValidPostalCode
        .normalize()

    fun start() {
        // Resetting the flag lets the first loaded result preselect a tab again.
        isFirstCameraRequest = true
        getPickupPoints()
    }

    fun selectItem(item: CheckoutDeliveryItem) {
        // User-picked items ask for confirmation, while moveCamera focuses without it.
        _cameraMovementItem.value = item.toMovementItem(shouldShowConfirmation = true)
    }

    fun filterDeliveryItems(itemType: CheckoutDeliveryItemType) {
        lastSelectedTab = itemType
        // Only items of the chosen type are marked selected; with no list loaded nothing is
        // rewritten and moveCamera finds nothing to focus.
        _deliveryItems.value?.let { items ->
            _deliveryItems.value = items.map { it.copy(isSelected = it.itemType == itemType) }
        }
        moveCamera()
    }

    fun changeBottomSheetState(state: Int) {
        _bottomSheetStateEvent.value = Event(state)
    }

    /**
     * Items whose payload is not a PickupPoint are ignored.
     */
    fun confirmPickup(item: CheckoutDeliveryItem) {
        (item.item as? PickupPoint)?.let { pickupPoint ->
            estimationItem?.updatePickupPoint(pickupPoint)
            // The location is replaced by the pickup point's locality and region only, so any
            // earlier postal code is dropped.
            estimationItem?.location = Location(pickupPoint.locality, pickupPoint.region)
            estimationItem.post()
            saveLocation()

            _loading.value = true
            // The flow completes on success and on error alike, so a failed favourite save never
            // blocks closing.
            setFavPickupPointTask.execute(
                KtDisposableCompletableObserver(
                    {
                        _loading.value = false
                        _onCompleteFlow.value = Event(Unit)
                    },
                    {
                        _loading.value = false
                        _onCompleteFlow.value = Event(Unit)
                    },
                ), SetFavPickupPointTask.Params(pickupPoint)
            )

        }
    }

    fun onLocationResult(data: Intent?, resultCode: Int) {
        when (resultCode) {
            AppCompatActivity.RESULT_OK -> {
                // A missing extra or one of another type yields null for that part of the
                // location.
                val region = data?.getSerializableExtra("KEY_REGION") as? Region
                val locality = data?.getSerializableExtra("KEY_LOCALITY") as? Locality
                val postalCode = data?.getSerializableExtra("KEY_POSTAL_CODE") as? PostalCode

                estimationItem?.location = Location(locality = locality, region = region, postalCode = postalCode)
                estimationItem.post()
                // The common key is skipped so the freshly chosen location is queried instead of
                // the previous common pickup key.
                getPickupPoints(skipCommonKeyCheck = true)
                saveLocation()
            }
            AppCompatActivity.RESULT_CANCELED -> {
                // Cancelling closes the flow only when there is no location or no loaded items;
                // otherwise the current list stays on screen.
                if (estimationItem?.hasAnyLocation?.not().normalize() || _deliveryItems.value.isNullOrEmpty()) {
                    _onCompleteFlow.value = Event(Unit)
                }
            }
            else -> {

            }
        }
    }

    fun updateLocationPermission(locationState: CheckoutLocationState) {
        _locationPermissionEvent.value = locationState.toEvent()
    }

    fun getLocationForCoordinates(latitude: Double?, longitude: Double?) {
        // Both coordinates are required; a partial fix is silently ignored.
        if (latitude == null || longitude == null) return

        val params = GetDeviceLocationTask.Params(latitude, longitude)
        _loading.value = true
        getDeviceLocationTask.execute(
            KtDisposableSingleObserver({
                // A null location in the result is ignored by onDeviceLocationReceived, just like
                // an error.
                onDeviceLocationReceived(it.data)
                _loading.value = false
            }, {
                onDeviceLocationReceived(null)
                _loading.value = false
            }), params
        )
    }

    private fun onDeviceLocationReceived(location: Location?) {
        location?.let {
            estimationItem?.location = it
            estimationItem.post()
            getPickupPoints(skipCommonKeyCheck = true)
        }
    }

    private fun getPickupPoints(skipCommonKeyCheck: Boolean = false) {
        when {
            // Order: common key (unless skipped), then postal code, then locality. With a valid
            // common key and postal code and skipCommonKeyCheck = true, the postal code lookup
            // runs.
            estimationItem?.isValidCommonKey.normalize() && skipCommonKeyCheck.not() -> getPickupPointsByCommonKey()
            estimationItem?.isValidPostalCode.normalize() -> getPickupPointsByPostalCode()
            else -> getPickupPointsByLocality()
        }
    }

    private fun getPickupPointsByLocality() {
        // Without a valid locality and region pair the user is asked to choose a location instead.
        if (estimationItem?.isValidLocalityAndRegion.normalize()) {
            _loading.value = true
            // Missing locality or region ids are sent as 0; an empty converted result raises the
            // choose-location event instead of replacing the list.
            getPickupPointsByLocalityTask.execute(
                KtDisposableSingleObserver(
                    onSuccess = {
                        it.data
                            .asDeliveryItems()
                            .takeIf { result -> result.isNotEmpty() }
                            ?.also { result ->
                                _deliveryItems.value = result
                                moveCamera()
                            }
                            ?: run {
                                _chooseLocationEvent.value = Event(Unit)
                            }

                        _loading.value = false
                    },
                    onError = {
                        _loading.value = false
                    }
                ),
                GetPickupPointsByLocalityTask.Params(
                    estimationItem?.location?.locality?.id ?: 0,
                    estimationItem?.location?.region?.id ?: 0,
                    offerIds
                )
            )

        } else {
            _chooseLocationEvent.value = Event(Unit)
        }
    }

    private fun getPickupPointsByCommonKey() {
        estimationItem?.commonPickupKey?.also {
            _loading.value = true
            // The common pickup key is passed as localityId. The single result becomes the whole
            // list and is focused with confirmation, bypassing moveCamera, so isFirstCameraRequest
            // is left unchanged.
            getPickupPointsInfoTask.execute(
                KtDisposableSingleObserver(
                    {
                        it.pickupPointInfo?.also { data ->
                            CheckoutDeliveryItem.create(data).apply {
                                _deliveryItems.value = listOf(this)
                                _cameraMovementItem.value = this.toMovementItem(shouldShowConfirmation = true)
                                _loading.value = false
                            }
                        } ?: run {
                            _chooseLocationEvent.value = Event(Unit)
                            _loading.value = false
                        }

                    },
                    onError = {
                        _loading.value = false
                    }
                ),
                GetPickUpPointInfoTask.Params(localityId = it)
            )
        } ?: run {
            _chooseLocationEvent.value = Event(Unit)
        }
    }

    private fun getPickupPointsByPostalCode() {
        estimationItem?.postalCode?.also {
            // Unlike the locality lookup, an empty result is published as-is and no
            // choose-location event is raised.
            getPickupPointsByPostalCodeTask.execute(
                KtDisposableSingleObserver(
                    {
                        _deliveryItems.value = it.data.asDeliveryItems()
                        moveCamera()
                        _loading.value = false
                    },
                    onError = {
                        _loading.value = false
                    }
                ), GetPickupPointsByPostalCode.Params(
                    postalCode = it,
                    offerIds = offerIds
                )
            )
        } ?: run {
            _chooseLocationEvent.value = Event(Unit)
        }
    }

    private fun saveLocation() {
        // The favourite location is saved only after the clear task ends, whether it succeeded or
        // failed; the save's own outcome is ignored.
        clearDeliveryData {
            setFavLocationTask.execute(
                KtDisposableCompletableObserver(),
                SetFavLocationTask.Params(
                    locality = estimationItem?.location?.locality,
                    region = estimationItem?.location?.region,
                    postalCode = estimationItem?.location?.postalCode,
                )
            )
        }
    }

    /**
     * Runs onCleared from both the completion and the error callback, so callers continue either
     * way.
     */
    private fun clearDeliveryData(onCleared: () -> Unit) {
        clearDeliveryDataTask.execute(
            KtDisposableCompletableObserver(
                {
                    onCleared.invoke()
                },
                {
                    onCleared.invoke()
                }
            )
        )
    }

    /**
     * Compares against the currently selected tab, which may change while items are being
     * processed.
     */
    private fun CheckoutDeliveryItem.isSameType() = itemType == lastSelectedTab

    /**
     * True when the item's localityId matches the current location's locality id; items compare
     * against null when no locality is set.
     */
    private fun CheckoutDeliveryItem.isSameLocality() = localityId == estimationItem?.location?.locality?.id

    private fun moveCamera() {
        // Prefer an item matching both locality and tab, then tab, then locality, then any item
        _deliveryItems.value?.let { items ->
            items.firstOrNull { it.isSameLocality() && it.isSameType() }
                ?: items.firstOrNull { it.isSameType() }
                ?: items.firstOrNull { it.isSameLocality() }
                ?: items.firstOrNull()
        }?.also {

            // Example: the tab is type A and every item is type B, so the first item is picked; on
            // the first request the tab becomes B and preselectFavTab is posted, while later
            // requests keep tab A.
            if (isFirstCameraRequest && !it.isSameType()) {
                lastSelectedTab = it.itemType

                _preselectFavTab.value = Event(lastSelectedTab)
            }

            isFirstCameraRequest = false

            _cameraMovementItem.value = it.toMovementItem()
        }
    }

    /**
     * Defaults to no confirmation; only direct selection and the common key result pass true.
     */
    private fun CheckoutDeliveryItem.toMovementItem(
        shouldShowConfirmation: Boolean = false
    ) = Event(Pair(this, shouldShowConfirmation))

    /**
     * Nullable receiver: no event is posted when the estimation item is absent.
     */
    private fun DeliveryEstimationItem?.post() = this?.let {
        _estimationItemEvent.value = Event(this)
    }

    /**
     * Builds the list with the saved pickup point first, marked favourite and active, but only
     * when the response contains an item of the same type; that type then becomes the selected
     * tab.
     */
    private fun PickupPointsResponse.asDeliveryItems(): List<CheckoutDeliveryItem> {
        val items = mutableListOf<CheckoutDeliveryItem>()
        val deliveryItems = pickupPointList
            .map { CheckoutDeliveryItem.create(it) }

        estimationItem?.pickupPoint?.let { pickupPoint ->
            val item = CheckoutDeliveryItem
                .create(pickupPoint)
                .copy(
                    isFavourite = true,
                    isActive = true
                )

            if (deliveryItems.any { it.itemType == item.itemType }) {
                items.add(0, item)

                lastSelectedTab = item.itemType
                _preselectFavTab.value = Event(lastSelectedTab)
            }
        }

        // Selection flags are computed after the favourite may have changed lastSelectedTab, so
        // response items of the favourite's type come out selected.
        items += deliveryItems.map {
            it.copy(
                isSelected = it.itemType == lastSelectedTab,
                isActive = true
            )
        }

        // distinctBy keeps the first item per id, so when the saved pickup point also appears in
        // the response, its favourite copy at the front wins.
        return items.distinctBy { it.id }
    }
}
