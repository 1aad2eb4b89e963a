/*
 * Loads a favourite pickup point and a favourite location, asks for a delivery estimate for both
 * courier and pickup, and publishes the result through LiveData. Control runs as a chain of
 * callbacks: init or restart fetches the pickup point, then the location, then the estimate, and
 * every estimate path ends in post. onLocationResult swaps in a location picked by the user, asks
 * for a new estimate and stores that location as the favourite. All steps read and mutate one
 * shared deliveryEstimationItem, whose state post copies into deliveryUiItem before emitting both
 * together.
 */
package ro.calmero.android.cleancode.delivery.estimation.presentation.view

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryEstimationIntervalItem
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryEstimationItem
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryUiItem
import ro.calmero.android.cleancode.delivery.estimation.presentation.utils.hasPickup
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetDeliveryEstimationTask
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetNewDeliveryEstimationTask
import ro.calmero.android.cleancode.delivery_v2._estimation.util.DeliveryEstimationSourceType
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDeliveryEstimationOfferIdsType
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDeliveryEstimationParamsCourierType
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDeliveryEstimationParamsLocalitiesType
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDeliveryEstimationParamsPickupPointType
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.delivery_v2._location.domain.model.Location
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetFavLocationTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.SetFavLocationTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetFavPickupPointTask
import ro.calmero.android.cleancode.delivery_v2.utils.ClearDeliveryDataTask
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

internal class DeliveryEstimationVM(
    private val args: DeliveryEstimationArgs,
    private val errorHandler: ErrorHandler,
    private val deliveryUiItem: DeliveryUiItem
) : DisposableViewModel(), KoinComponent {

    private val favPickupPointTask: GetFavPickupPointTask by inject()
    private val favLocationTask: GetFavLocationTask by inject()
    private val setFavLocationTask: SetFavLocationTask by inject()
    private val clearDeliveryDataTask: ClearDeliveryDataTask by inject()

    /**
     * The two members of errorHandler.deprecated are passed as Koin parameters when each
     * estimation task is built, on its first access.
     */
    private val deliveryEstimationTask: GetDeliveryEstimationTask by inject { parametersOf(errorHandler.deprecated.first, errorHandler.deprecated.second) }
    private val newDeliveryEstimationTask: GetNewDeliveryEstimationTask by inject { parametersOf(errorHandler.deprecated.first, errorHandler.deprecated.second) }
    
    private val remoteConfigAdapter : RemoteConfigAdapter by inject()
    /**
     * Read once, when the view model is built, so a later change to the remote flag takes effect
     * only for a new instance.
     */
    private val isFavoritePickUpPointEnabled: Boolean = remoteConfigAdapter.getBoolean("is_favorite_pickup_point_enabled")

    /**
     * The single mutable item that every callback below writes to and that post emits, so results
     * from the pickup, location and estimate calls pile up in one place.
     */
    private val deliveryEstimationItem: DeliveryEstimationItem by lazy { DeliveryEstimationItem() }

    private val _estimationItem: MutableLiveData<Pair<DeliveryEstimationItem, DeliveryUiItem>> =
        MutableLiveData()
    private val _navigationUrl: MutableLiveData<Event<Uri?>> = MutableLiveData()
    private val _chooseLocalityEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val _toPickupEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val _loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Mutable copy of the argument, so the pickup screen is requested at most once per instance
     * even though getFavLocation runs again on restart.
     */
    private var redirectToPickup: Boolean = args.redirectToPickupPointSelection

    init {
        // Tasks are handed to the base class before any of them is executed further down in this
        // block.
        addDisposables(
            favPickupPointTask,
            favLocationTask,
            deliveryEstimationTask,
            newDeliveryEstimationTask,
            setFavLocationTask,
            clearDeliveryDataTask
        )
        // Set before the first post so the first emission already carries the delivery flow.
        deliveryEstimationItem.deliveryFlow = args.deliveryFlow

        getFavoritePickupPointThenExecute {
            // once we have the pickup point, get the location,
            // then the delivery estimation for both pickup and curier
            getFavLocation()
        }
    }

    val estimationItem: LiveData<Pair<DeliveryEstimationItem, DeliveryUiItem>>
        get() = _estimationItem

    val navigationUrl: LiveData<Event<Uri?>>
        get() = _navigationUrl

    val chooseLocalityEvent: LiveData<Event<Boolean>>
        get() = _chooseLocalityEvent

    val toPickupEvent: LiveData<Event<Unit>>
        get() = _toPickupEvent

    val loading: LiveData<Boolean>
        get() = _loading

    fun navigate() {
        // The Event may wrap null when the item has no map route URL.
        _navigationUrl.value = Event(deliveryEstimationItem.mapRouteUrl)
    }

    fun restart() {
        getFavoritePickupPointThenExecute {
            // once we have the pickup point, get the location,
            // then the delivery estimation for both pickup and curier
            getFavLocation()
        }
    }

    /**
     * A null intent or a missing or wrongly typed extra gives null for that field, yet the
     * location is still replaced, so a null intent leaves a Location whose three fields are all
     * null. The estimate here gets no callback, so neither the locality prompt nor the pickup
     * redirect fires, and saving starts without waiting for the estimate.
     */
    fun onLocationResult(data: Intent?) {
        val region = data?.getSerializableExtra("KEY_REGION") as? Region
        val locality = data?.getSerializableExtra("KEY_LOCALITY") as? Locality
        val postalCode = data?.getSerializableExtra("KEY_POSTAL_CODE") as? PostalCode
        deliveryEstimationItem.location = Location(
            locality = locality,
            region = region,
            postalCode = postalCode
        )
        getDeliveryEstimation()
        saveLocation()
    }

    /**
     * A failed pickup lookup is ignored and fn still runs, so the location and estimate chain
     * always goes on. With the flag off, fn runs at once, before this method returns.
     */
    private fun getFavoritePickupPointThenExecute(fn: () -> Unit) {
        if (isFavoritePickUpPointEnabled) {
            favPickupPointTask.execute(
                KtDisposableSingleObserver(
                    {
                        deliveryEstimationItem.updatePickupPoint(it.data)
                        fn.invoke()
                    },
                    {
                        // ignore
                        fn.invoke()
                    }),
                GetFavPickupPointTask.Params()
            )
        } else {
            fn.invoke()
        }
    }

    /**
     * On success, the stored location replaces the current one, even when it is null. On failure,
     * the current state is only re-emitted and no estimate is requested.
     */
    private fun getFavLocation() {
        favLocationTask.execute(
            KtDisposableSingleObserver(
                {
                    deliveryEstimationItem.location = it.data
                    getDeliveryEstimation {
                        // show the select locality prompt only if the default location is missing
                        if (deliveryEstimationItem.hasNoLocation) {
                            // The event carries isValidPostalCode, which tells the screen how to
                            // show the locality prompt.
                            _chooseLocalityEvent.value = Event(deliveryEstimationItem.isValidPostalCode)
                        }
                        // if the delivery was initiated from the pickup intent
                        if (redirectToPickup) {
                            _toPickupEvent.value = Event(Unit)
                            redirectToPickup = false
                        }
                    }
                },
                {
                    deliveryEstimationItem.post()
                }
            )
        )
    }

    /**
     * onRequest runs after every outcome, early return included, so the callers' follow-up steps
     * never depend on the request succeeding.
     */
    private fun getDeliveryEstimation(onRequest: (() -> Unit)? = null) {
        // check if we had a location or pickuppoint response before exiting
        if (deliveryEstimationItem.hasNoLocation && !deliveryEstimationItem.hasPickupPoint) {
            deliveryEstimationItem.post()
            onRequest?.invoke()
            return
        }

        // Loading is raised only once a request really goes out, and both callbacks lower it
        // again.
        _loading.value = true

        val params = GetNewDeliveryEstimationTask.Params(
            courierTypes = getDeliveryEstimationParamsCourierType(),
            localities = getDeliveryEstimationParamsLocalitiesType(locality = this.deliveryEstimationItem.location?.locality),
            pickupPoints = getDeliveryEstimationParamsPickupPointType(this.deliveryEstimationItem.pickupPoint),
            offerIds = args.displayOffer?.let { getDeliveryEstimationOfferIdsType(it) } ?: mapOf(),
            source = DeliveryEstimationSourceType.Product
        )

        newDeliveryEstimationTask.execute(
            KtDisposableSingleObserver(
                {
                    // post the courier estimation anyway
                    DeliveryEstimationIntervalItem.create(
                        it.data,
                        deliveryEstimationItem.location?.locality
                    )?.also { item ->
                        deliveryEstimationItem.courierIntervalItem = item
                    }

                    // Pickup fields change only when the args allow pickup. Eligibility becomes
                    // true when create yields an interval for the current pickup point, and false
                    // otherwise.
                    if (args.hasPickup()) {
                        // post valid estimation results
                        DeliveryEstimationIntervalItem.create(
                            it.data,
                            deliveryEstimationItem.pickupPoint
                        )?.also { item ->
                            deliveryEstimationItem.pickupIntervalItem = item
                            deliveryEstimationItem.updateEligiblePickupPoint(true)
                        } ?: deliveryEstimationItem.updateEligiblePickupPoint(false)
                    }

                    deliveryEstimationItem.post()
                    _loading.value = false
                    onRequest?.invoke()
                },
                {
                    // On error, the item is re-emitted with whatever it held before, so earlier
                    // intervals stay visible, and onRequest still runs the prompt and redirect
                    // logic.
                    deliveryEstimationItem.post()
                    _loading.value = false
                    onRequest?.invoke()
                }
            ),
            params
        )
    }

    /**
     * The favourite location is written only after the clear task finishes, and it uses the item's
     * location as it stands at that moment.
     */
    private fun saveLocation() {
        clearDeliveryData {
            setFavLocationTask.execute(
                KtDisposableCompletableObserver(),
                SetFavLocationTask.Params(
                    locality = deliveryEstimationItem.location?.locality,
                    region = deliveryEstimationItem.location?.region,
                    postalCode = deliveryEstimationItem.location?.postalCode
                )
            )
        }
    }

    /**
     * Success and error both call onCleared, so saving goes ahead even when clearing fails.
     */
    private fun clearDeliveryData(onCleared: () -> Unit) {
        clearDeliveryDataTask.execute(
            KtDisposableCompletableObserver(
                { onCleared.invoke() },
                { onCleared.invoke() }
            )
        )
    }

    /**
     * Every call emits the same two object instances, so observers see the later changes made to
     * deliveryEstimationItem through the references they already hold.
     */
    private fun DeliveryEstimationItem.post() {
        deliveryUiItem.update(deliveryEstimationItem)
        _estimationItem.value = deliveryEstimationItem to deliveryUiItem
    }
}
