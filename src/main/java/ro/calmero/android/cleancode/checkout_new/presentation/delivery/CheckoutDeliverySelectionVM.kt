/*
 * Runs the checkout delivery-selection screen: it loads the cart, then either skips ahead for
 * electronic-only carts or loads saved addresses and the favourite pickup point into one shared
 * item list. A location comes from GPS or from the cart default. It is geocoded when needed, moves
 * the map and loads pickup points inside a radius. Selecting an item goes through
 * updateSelectedDeliveryItem, which may first request estimates for a busy Easybox before activate
 * marks it. cartInfo is lateinit and is set only by the cart request, so methods that read it must
 * not run before that request succeeds.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery

import android.os.Handler
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.di.provideAdultConsentManagerImpl
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.asLatLng
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.adresses_companies.util.formattedName
import ro.calmero.android.cleancode.adult_consent.AdultConsentManagerImpl
import ro.calmero.android.cleancode.checkout_new.domain.model.CartInfo
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryAddItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryInterval
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItemType
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryType
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutLocationState
import ro.calmero.android.cleancode.checkout_new.domain.model.DefaultPickupSelectionMode
import ro.calmero.android.cleancode.checkout_new.domain.model.DeliveryDisplayableItem
import ro.calmero.android.cleancode.checkout_new.domain.model.DeliveryEmptyState
import ro.calmero.android.cleancode.checkout_new.domain.model.DeliveryItemAction
import ro.calmero.android.cleancode.checkout_new.domain.model.LiveDeliveryItems
import ro.calmero.android.cleancode.checkout_new.domain.usecase.GetCartInfoTask
import ro.calmero.android.cleancode.checkout_new.domain.usecase.GetIsGreenEasyboxDismissedTask
import ro.calmero.android.cleancode.checkout_new.domain.usecase.SetGreenEasyboxToDismissTask
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.GoogleMapConstants
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.map.MapCircle
import ro.calmero.android.cleancode.checkout_new.util.CheckoutDeliveryUtil
import ro.calmero.android.cleancode.checkout_new.util.CheckoutNavEvent
import ro.calmero.android.cleancode.checkout_new.util.offerIdParams
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.PickupRecommendation
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase.GetNewDeliveryEstimationTask
import ro.calmero.android.cleancode.delivery_v2._estimation.util.DeliveryEstimationConstants
import ro.calmero.android.cleancode.delivery_v2._estimation.util.DeliveryEstimationSourceType
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getAllPickupDeliveries
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.delivery_v2._location.domain.model.Location
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetCoordinatesForLocationNameTask
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetDeviceLocationTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetFavPickupPointTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetNearestPickupPointWithEstimatesTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetPickupPointsByCoordinatesTask
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.SetFavPickupPointTask
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.GetAllUserAddressesTask
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.User
import ro.calmero.android.utils.objects.tracking.TrackingManager

/**
 * Holds the screen's state as LiveData and runs every request through Rx tasks. Those tasks are
 * registered for disposal in the init block. errorHandler is passed only to the tasks that take it
 * as a Koin parameter.
 */
class CheckoutDeliverySelectionVM(errorHandler: ErrorHandler?) :
    DisposableViewModel(), KoinComponent {

    /**
     * Koin's inject is lazy, so the task is resolved on first use, with the constructor's
     * errorHandler passed in.
     */
    private val getCartInfoTask: GetCartInfoTask by inject { parametersOf(errorHandler) }
    private val getFavPickupPointTask: GetFavPickupPointTask by inject()
    private val setFavPickupPointTask: SetFavPickupPointTask by inject()
    private val getDeviceLocationTask: GetDeviceLocationTask by inject()
    private val getCoordinatesForLocationName: GetCoordinatesForLocationNameTask by inject()
    private val getAllUserAddressesTask: GetAllUserAddressesTask by inject { parametersOf(errorHandler) }
    /**
     * Receives the two parts of errorHandler.deprecated separately. Both are null when
     * errorHandler itself is null.
     */
    private val getPickupPointsByCoordinatesTask: GetPickupPointsByCoordinatesTask by inject {
        parametersOf(
            errorHandler?.deprecated?.first,
            errorHandler?.deprecated?.second
        )
    }
    private val getIsGreenEasyBoxDismissedTask: GetIsGreenEasyboxDismissedTask by inject()
    private val setGreenEasyboxToDismissTask: SetGreenEasyboxToDismissTask by inject()
    /**
     * Both estimation tasks are created with two null parameters rather than the error handler.
     */
    private val getNewDeliveryEstimationTask: GetNewDeliveryEstimationTask by inject { parametersOf(null, null) }
    private val getNearestPickupPointWithEstimatesTask: GetNearestPickupPointWithEstimatesTask by inject { parametersOf(null, null) }

    private val getUserTaskRX: GetUserTaskRX by inject()
    private val remoteConfigAdapter: RemoteConfigAdapter by inject()

    /**
     * The flags are read once, while properties initialize. A remote config change after
     * construction does not reach this instance.
     */
    private val isNearestEasyboxEnabled = remoteConfigAdapter
        .getBoolean("map_checkout_nearest_easybox_enabled")
    /**
     * Passed into estimation params and required by the busy-Easybox branch of
     * updateSelectedDeliveryItem.
     */
    private val isPickupRecommendationEnabled = remoteConfigAdapter
        .getBoolean("is_high_demand_pick_up_enabled")

    /**
     * Set only in getCartInfo's success callback. Reading it earlier throws
     * UninitializedPropertyAccessException, which is why restart checks isInitialized first.
     */
    lateinit var cartInfo: CartInfo

    private val _defaultDeliveryType = MutableLiveData<CheckoutDeliveryItemType>()
    val defaultDeliveryItemType: LiveData<CheckoutDeliveryItemType>
        get() = _defaultDeliveryType

    private val _location = MutableLiveData<Location>()
    val location: LiveData<Location>
        get() = _location

    /**
     * Owns the displayed item list and the recommended pickup point (recPickupPoint). The with*
     * and activate calls below all mutate this one object.
     */
    private val _deliveryItems = LiveDeliveryItems()
    val deliveryItems: LiveData<List<CheckoutDeliveryItem>>
        get() = _deliveryItems

    private val _navigationEvent = MutableLiveData<Event<CheckoutNavEvent>>()
    val navigationEvent: LiveData<Event<CheckoutNavEvent>>
        get() = _navigationEvent

    private val _selectedDeliveryItem = MutableLiveData<CheckoutDeliveryItem>()
    val selectedDeliveryItem: LiveData<CheckoutDeliveryItem>
        get() = _selectedDeliveryItem

    /**
     * Set from recPickupPoint, from the nearest-pickup request, or reset to the empty item by
     * dismissSelectedItem.
     */
    private val _nearestDeliveryItem = MutableLiveData<CheckoutDeliveryItem>()
    /**
     * Only stores the selection. Activation in the list and nearest-point logic happen in
     * activate, which calls this.
     */
    fun selectDeliveryItem(item: CheckoutDeliveryItem) {
        _selectedDeliveryItem.value = item
    }

    /**
     * A recommendation from the estimation flow wins. Otherwise the user is loaded first, because
     * getNearestPickupPoint needs membership for its params, and then the current selection is
     * queried.
     */
    private fun refreshNearestPickupPoint() {
        val recPickupPoint = _deliveryItems.recPickupPoint
        if (recPickupPoint != null) {
            _nearestDeliveryItem.value = recPickupPoint
        } else {
            getUser {
                selectedDeliveryItem.value?.let {
                    getNearestPickupPoint(it)
                }
            }
        }
    }

    /**
     * Asks for the nearest pickup point to the selected courier address. Only a courier item whose
     * payload is an Address qualifies, and only when the remote flag is on. Otherwise it returns
     * without a request and the nearest item keeps its value.
     */
    private fun getNearestPickupPoint(item: CheckoutDeliveryItem) {
        val selectedCourierItem =
            if (isNearestEasyboxEnabled && item.itemType == CheckoutDeliveryItemType.Courier) {
                item
            } else null

        val address = selectedCourierItem?.item as? Address
            ?: return

        // The nullable membership flag from the cached user is normalized, turned into an int and
        // sent as a string. The key is merged after the offer-id params, so it wins on a clash.
        val geniusParams = mapOf(
            "is_genius_member" to user
                ?.isGeniusMember
                .normalize()
                .toInt()
                .toString()
        )

        // Only the first default interval becomes the estimate, typed as Easybox with its title
        // removed. A response with no data or no pickup point leaves the nearest item unchanged.
        getNearestPickupPointWithEstimatesTask.execute(
            KtDisposableSingleObserver({ response ->
                response.data?.data?.let { nearestPickupData ->
                    nearestPickupData.pickupPoint?.let { pickupPoint ->
                        _nearestDeliveryItem.value = CheckoutDeliveryItem.create(
                            pickupPoint = pickupPoint,
                            estimation = nearestPickupData
                                .estimationIntervals
                                ?.defaultIntervals
                                ?.firstOrNull()
                                ?.let { interval ->
                                    CheckoutDeliveryInterval.create(
                                        item = interval,
                                        type = CheckoutDeliveryInterval.IntervalType.Standard,
                                        deliveryItemType = CheckoutDeliveryItemType.Easybox,
                                        promoBadgeUrl = nearestPickupData.extraInfo?.promoBadgeImageUrl
                                    )
                                    .copy(title = null)
                                }
                        )
                    }
                }
            }),
            GetNearestPickupPointWithEstimatesTask.Params(
                addressId = address.id,
                offerIds = cartInfo
                    .cartData
                    .offerIdParams() + geniusParams
            )
        )
    }

    val nearestDeliveryItem: LiveData<CheckoutDeliveryItem>
        get() = _nearestDeliveryItem

    /**
     * Emitted in the selected mode of getCartInfo. moveMapToCoordinates also reads it to center
     * the first map update on that pickup point.
     */
    private val _preSelectedDeliveryItem = MutableLiveData<Event<CheckoutDeliveryItem>>()
    val preSelectedDeliveryItem: LiveData<Event<CheckoutDeliveryItem>>
        get() = _preSelectedDeliveryItem

    private val _favouritePickupPointType = MutableLiveData<CheckoutDeliveryItemType>()
    val favouritePickupPointItemType: LiveData<CheckoutDeliveryItemType>
        get() = _favouritePickupPointType

    val currentScrollingChild = MutableLiveData<View>()

    private val _deliveryItemAction = MutableLiveData<Event<DeliveryItemAction>>()
    val deliveryItemAction: LiveData<Event<DeliveryItemAction>>
        get() = _deliveryItemAction

    /**
     * Starts non-null so observers get an empty state before any pickup-point response arrives.
     */
    private val _emptyState = MutableLiveData<DeliveryEmptyState>(DeliveryEmptyState.empty())
    val emptyState: LiveData<DeliveryEmptyState>
        get() = _emptyState

    /**
     * Set from the address request and by newAddress. It is passed to CheckoutDeliveryUtil when
     * estimation items are built.
     */
    var userHasAddresses = false

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * A Unit pulse. It only signals that the green Easybox info should be shown and carries no
     * data.
     */
    private val _greenEasybox = MutableLiveData<Unit>()
    val greenEasybox: LiveData<Unit>
        get() = _greenEasybox

    /**
     * Public and mutable. This class emits NoCachedLocation, LocationSettingsDisabled and
     * NoCartDefaultLocation into it.
     */
    val locationState = MutableLiveData<Event<CheckoutLocationState>>()

    val bottomSheetState = MutableLiveData<Event<Int>>()

    /**
     * The MapCircle sent here carries a zoom level in its radius slot. The circle passed to
     * cameraUpdate carries a distance threshold instead.
     */
    private val _mapUpdateEvent = MutableLiveData<Event<MapCircle>>()
    val mapUpdateEvent: LiveData<Event<MapCircle>>
        get() = _mapUpdateEvent

    /**
     * Cached after the first successful fetch so getUser does not repeat the request. It stays
     * null after a failed fetch.
     */
    private var user: User? = null
    /**
     * A pickup point that was asked for before it existed in the list. The first clearing
     * pickup-point response selects it and then clears it.
     */
    private var pickupForPreselection: PickupPoint? = null
    var guestEmail: String? = null

    /**
     * Any non-empty email counts as a guest. Null or empty means a signed-in user.
     */
    fun isGuestUser() = !guestEmail.isNullOrEmpty()

    /**
     * The callback runs exactly once per call: right away when cached, or after the request
     * whether it succeeds or fails. On failure user stays null.
     */
    private fun getUser(onComplete: () -> Unit) {
        if (user != null) {
            onComplete()
        } else {
            getUserTaskRX.execute(
                KtDisposableSingleObserver(
                    onSuccess = {
                        user = it.data
                        onComplete()
                    },
                    onError = {
                        onComplete()
                    }),
                GetUserTaskRX.Params(false)
            )
        }
    }

    /**
     * Becomes true only when getCartInfo reaches its continuation. restart uses it so that the
     * start data is not requested twice.
     */
    private var hasRequestedAllData = false
    /**
     * shouldRedirect is true from init and false from restart. With false, no default pickup is
     * preselected and the continuation always runs after a successful cart load.
     */
    private fun getStartData(shouldRedirect: Boolean = true) {
        getCartInfo(shouldRedirect) {
            hasRequestedAllData = true
            // An electronic-only cart needs no delivery choice, so navigation jumps ahead and no
            // addresses or pickup points are loaded.
            if (cartInfo.getOnlyElectronicDelivery()) {
                _navigationEvent.value = Event(CheckoutNavEvent.NextScreen)
            } else {
                // The location state is emitted before the address and favourite requests start.
                // Those two requests then run side by side.
                locationState.value = CheckoutLocationState.NoCachedLocation.toEvent()

                getDeliveryAddresses()
                // A null favourite (none, or a failed request) leaves the list and the favourite
                // type unchanged.
                getFavPickupPoint { pickupPoint ->
                    pickupPoint?.let {
                        _deliveryItems.withFavPickupPoint(it)
                        _favouritePickupPointType.value = CheckoutDeliveryItemType.getFromPickupPoint(it)
                    }
                }
            }
        }
    }

    /**
     * Shows loading and stores cartInfo and the default delivery type. It then decides from remote
     * config how a default pickup point is applied. onCartInfoAvailable is skipped only in the
     * selected mode and when the request fails.
     */
    private fun getCartInfo(shouldRedirect: Boolean, onCartInfoAvailable: () -> Unit) {
        _loading.postValue(true)
        getCartInfoTask.execute(
            KtDisposableSingleObserver(
                onSuccess = { cartInfoData ->
                    cartInfo = cartInfoData
                    _defaultDeliveryType.value = cartInfoData.getDefaultDeliveryType()

                    val defaultPickup = if (shouldRedirect) cartInfoData.getDefaultPickupForPreselection() else null

                    if (defaultPickup != null) {

                        // Built from the cart's default pickup. It is used only if the selection
                        // mode asks for it.
                        val item = CheckoutDeliveryItem.create(defaultPickup)
                        // The mode comes from the remote config adapter returned by
                        // RemoteConfigInjection, not from the injected remoteConfigAdapter field.
                        val remoteConfig = RemoteConfigInjection.provideRemoteConfigAdapter()
                        // valueOf needs the exact constant name. For example, "pre_selected" maps
                        // to pre_selected, while an unknown or differently cased value throws and
                        // falls back to not_selected.
                        val selectionMode = try {
                            DefaultPickupSelectionMode.valueOf(
                                remoteConfig.getString("map_checkout_pickup_point_selection")
                            )
                        } catch (e: Exception) {
                            DefaultPickupSelectionMode.not_selected
                        }

                        when (selectionMode) {
                            DefaultPickupSelectionMode.not_selected -> {
                                onCartInfoAvailable()
                            }
                            // The pickup is selected at once and the normal start flow continues.
                            DefaultPickupSelectionMode.pre_selected -> {
                                updateSelectedDeliveryItem(item)
                                onCartInfoAvailable()
                            }
                            // Only the pre-selection event is emitted here. onCartInfoAvailable is
                            // not called, so hasRequestedAllData stays false and no addresses are
                            // loaded in this pass.
                            DefaultPickupSelectionMode.selected -> {
                                setDefaultPickupWithFavStatus(item)
                            }
                        }
                    } else onCartInfoAvailable()
                    _loading.postValue(false)
                }, onError = {
                    _loading.postValue(false)
                }
            )
        )
    }

    /**
     * The favourite is fetched so that the default pickup can be marked as favourite when the ids
     * match. The event is emitted in both cases, after the fetch or its failure completes.
     */
    private fun setDefaultPickupWithFavStatus(defaultPickupPoint: CheckoutDeliveryItem) {
        getFavPickupPoint { favPickupPoint ->
            if ((favPickupPoint != null) && (defaultPickupPoint.id == favPickupPoint.id)) {
                defaultPickupPoint.updateFavouriteStatus(true)
            }

            _preSelectedDeliveryItem.value =
                Event(defaultPickupPoint)
        }
    }

    /**
     * Both coordinates must be present. The device-location task then resolves locality and
     * region, and only when both come back does the location change at user zoom. Every other
     * outcome emits LocationSettingsDisabled.
     */
    fun gpsCoordinates(latitude: Double?, longitude: Double?) {
        if (((latitude != null) && (longitude != null))) {
            val params = GetDeviceLocationTask.Params(latitude = latitude, longitude = longitude)

            _loading.postValue(true)
            getDeviceLocationTask.execute(
                KtDisposableSingleObserver(
                    onSuccess = {
                        val locality = it.data?.locality
                        val region = it.data?.region

                        if ((locality != null) && (region != null)) {
                            locationChanged(
                                _locality = locality,
                                _region = region,
                                coordinates = LatLng(latitude, longitude),
                                cameraZoom = GoogleMapConstants.userLocationZoomLevel
                            )
                        } else {
                            locationState.value = CheckoutLocationState.LocationSettingsDisabled.toEvent()
                        }

                        _loading.postValue(false)
                    },
                    onError = {
                        locationState.value = CheckoutLocationState.LocationSettingsDisabled.toEvent()
                        _loading.postValue(false)
                    }
                ),
                params = params
            )
        } else
            locationState.value = CheckoutLocationState.LocationSettingsDisabled.toEvent()
    }

    /**
     * Falls back to the cart's default locality and region, without coordinates, so
     * locationChanged geocodes them. It needs cartInfo to be loaded.
     */
    fun noGPSLocationAvailable() {
        cartInfo.getDefaultLocation()?.let {
            locationChanged(
                _locality = it.locality,
                _region = it.region
            )
        } ?: run {
            locationState.value = CheckoutLocationState.NoCartDefaultLocation.toEvent()
        }
    }

    /**
     * Filters the list to the selected item's type and resets the nearest item to the empty item.
     * The selected item itself is kept.
     */
    fun dismissSelectedItem() {
        _selectedDeliveryItem.value?.itemType?.let {
            filterDeliveryItems(it)
        }

        _nearestDeliveryItem.value = CheckoutDeliveryItem.getEmpty()
    }

    fun filterDeliveryItems(itemType: CheckoutDeliveryItemType) {
        _deliveryItems.withType(itemType)
    }

    /**
     * A real item goes through the selection rules, while the add row only emits an Add action
     * event for observers.
     */
    fun deliveryItemSelected(item: DeliveryDisplayableItem) {
        when (item) {
            is CheckoutDeliveryItem -> {
                updateSelectedDeliveryItem(item)
            }
            is CheckoutDeliveryAddItem -> {
                _deliveryItemAction.value =
                    Event(DeliveryItemAction(DeliveryItemAction.Type.Add))
            }
        }
    }

    /**
     * Publishes the location and passes it to the list. The second argument of withLocation is
     * true when no new data will be requested. It then moves the camera and/or reloads pickup
     * points, geocoding the names first when no coordinates are given. A null locality or region
     * makes the whole call do nothing.
     */
    fun locationChanged(
        _locality: Locality?,
        _region: Region?,
        shouldMoveCamera: Boolean = true,
        shouldRequestNewData: Boolean = true,
        coordinates: LatLng? = null,
        cameraZoom: Float = GoogleMapConstants.userLocalityZoomLevel
    ) {
        if ((_locality != null) && (_region != null)) {
            val location = Location(_locality, _region)
            _location.value = location
            _deliveryItems.withLocation(location, !shouldRequestNewData)

            // With both flags false, as in the courier-address path of updateSelectedDeliveryItem,
            // only the location value and the list are updated.
            if (shouldMoveCamera || shouldRequestNewData) {
                coordinates?.let {
                    coordinatesAvailable(
                        shouldMoveCamera = shouldMoveCamera,
                        cameraZoom = cameraZoom,
                        shouldRequestNewData = shouldRequestNewData,
                        coordinates = it
                    )
                } ?: run {
                    // Without known coordinates, the locality and region name are geocoded first;
                    // a geocoding error (no geocoder on the device) lists what is known for the location.
                    _loading.postValue(true)
                    // Geocodes location.formattedName. On success the same flags are applied to
                    // the returned latitude and longitude.
                    getCoordinatesForLocationName.execute(
                        KtDisposableSingleObserver(
                            onSuccess = {
                                coordinatesAvailable(
                                    shouldMoveCamera = shouldMoveCamera,
                                    cameraZoom = cameraZoom,
                                    shouldRequestNewData = shouldRequestNewData,
                                    coordinates = LatLng(
                                        it.latitude,
                                        it.longitude
                                    )
                                )
                                _loading.postValue(false)
                            }, onError = {
                                _deliveryItems.withLocation(location, true)
                                _loading.postValue(false)
                            }
                        ),
                        params = GetCoordinatesForLocationNameTask.Params(
                            location.formattedName
                        )
                    )
                }
            }
        }
    }

    /**
     * Applies the two independent flags. Moving the camera emits a map event, and requesting data
     * forces a pickup-point reload around the coordinates.
     */
    private fun coordinatesAvailable(
        shouldMoveCamera: Boolean,
        cameraZoom: Float,
        shouldRequestNewData: Boolean,
        coordinates: LatLng
    ) {
        if (shouldMoveCamera) {
            moveMapToCoordinates(
                coordinates = coordinates,
                zoom = cameraZoom
            )
        }

        if (shouldRequestNewData) {
            requestNewDataForCoordinates(coordinates)
        }
    }

    /**
     * The radius is the remote config long "pickup_points_geolocation_threshold" as a Double.
     * force makes the request bypass the cameraUpdatesEnabled gate, and clearPrevious replaces the
     * list.
     */
    private fun requestNewDataForCoordinates(coordinates: LatLng) {
        val radius =
            remoteConfigAdapter
                .getLong("pickup_points_geolocation_threshold")
                .toDouble()

        cameraUpdate(
            circle = MapCircle(
                coordinates,
                radius
            ), clearPrevious = true, force = true
        )
    }

    /**
     * Emits a map event and turns off non-forced cameraUpdate calls for 4000 ms. Map moves
     * reported in that window therefore start no pickup-point request.
     */
    private fun moveMapToCoordinates(
        coordinates: LatLng,
        zoom: Float = GoogleMapConstants.userLocalityZoomLevel
    ) {
        cameraUpdatesEnabled = false
        // The zoom value fills the circle's radius slot. For example, userLocalityZoomLevel
        // becomes a Double radius.
        val defaultCircle = MapCircle(coordinates, zoom.toDouble())
        _mapUpdateEvent.value = Event(
            _preSelectedDeliveryItem.value?.peekContent()?.coordinates?.asLatLng()
                ?.let {
                    MapCircle(
                        it,
                        GoogleMapConstants.singleItemZoomLevel.toDouble()
                    ).takeIf {
                        // Focusing on the preselected pickup applies only while no map event has
                        // been emitted yet. Later moves use defaultCircle.
                        _mapUpdateEvent.value == null
                    }
                } ?: defaultCircle
        )

        // Handler() binds to the calling thread's looper, so this must run on a thread that has
        // one, such as the main thread.
        Handler().postDelayed({ cameraUpdatesEnabled = true }, 4000)
        // Loading is cleared here for the geocoding path, which may also clear it on its own.
        _loading.postValue(false)
    }

    /**
     * Starts false and only becomes true through the delayed post in moveMapToCoordinates. Until
     * then, only forced requests get through.
     */
    private var cameraUpdatesEnabled = false
    /**
     * Loads pickup points inside the circle. A clearing request replaces the list and, on first
     * open, resets the default delivery type and applies a pending preselection. Each success also
     * refreshes the green Easybox state and may recompute the nearest point.
     */
    fun cameraUpdate(circle: MapCircle, clearPrevious: Boolean = false, force: Boolean = false) {
        if (!force && !cameraUpdatesEnabled)
            return

        _loading.postValue(true)
        getPickupPointsByCoordinatesTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    val items = it.data?.data?.items ?: listOf()

                    if (clearPrevious) {
                        // The new empty state is published to observers and passed to the list
                        // before any items arrive.
                        _emptyState.value = DeliveryEmptyState.create(it.data?.data?.eligiblePickupPointTypes)
                            .also { emptyState ->
                                _deliveryItems.withEmptyState(emptyState)

                                // Only the first clearing response reaches this block, because
                                // firstOpen is set false right away.
                                if (firstOpen) {
                                    firstOpen = false

                                    _defaultDeliveryType.value =
                                        cartInfo.getDefaultDeliveryType(emptyState)
                                    // A pickup asked for before any points were loaded is selected
                                    // now. getItemForPickup adds it to the list when it is not in
                                    // the response.
                                    pickupForPreselection?.let { pickup ->
                                        selectPickupPoint(pickup)
                                        pickupForPreselection = null
                                    }
                                }
                            }
                    }
                    DeliveryEmptyState.create(it.data?.data?.eligiblePickupPointTypes)
                        .also { emptyState ->
                            _deliveryItems.withEmptyState(emptyState)
                        }

                    _deliveryItems.withPickupPoints(
                        newItems = items,
                        clearPrevious = clearPrevious,
                        lastUsedPickupPoint = cartInfo.cartDefaultsData?.deliveryPickupPoint
                    )

                    getGreenEasyboxStatus()

                    if (recalculateClosestPickupAfterGeolocationCall) {
                        // The flag is cleared before the refresh, so one activation triggers at
                        // most one nearest-point recalculation.
                        recalculateClosestPickupAfterGeolocationCall = false
                        refreshNearestPickupPoint()
                    }

                    _loading.postValue(false)
                }, onError = {
                    _loading.postValue(false)
                }
            ),
            GetPickupPointsByCoordinatesTask.Params(
                latitude = circle.center.latitude,
                longitude = circle.center.longitude,
                radius = circle.radius,
                offerIds = cartInfo.cartData.offerIdParams()
            )
        )
    }

    /**
     * Loads the user's addresses and merges them with the cart's last-used address.
     * userHasAddresses follows whether the list is non-empty.
     */
    private fun getDeliveryAddresses() {
        _loading.postValue(true)
        getAllUserAddressesTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    userHasAddresses = it.data.isNotEmpty()
                    _deliveryItems.withAddresses(
                        newAddresses = it.data,
                        lastUsedAddress = cartInfo.cartDefaultsData?.deliveryAddress
                    )

                    _loading.postValue(false)
                }, onError = {
                    _loading.postValue(false)
                }
            ),
            params = GetAllUserAddressesTask.Params(true)
        )
    }

    /**
     * The list builds and returns the item for the new address, and that item is then run through
     * the normal selection rules.
     */
    fun newAddress(newAddress: Address) {
        userHasAddresses = true
        updateSelectedDeliveryItem(_deliveryItems.newAddress(newAddress))
    }

    /**
     * Updates the list and the favourite type at once, then saves the favourite. The completable
     * observer has no callbacks, so a failed save does not change the list.
     */
    fun newFavPickupPoint(pickupPoint: PickupPoint) {
        _deliveryItems.withFavPickupPoint(pickupPoint)
        _favouritePickupPointType.value = CheckoutDeliveryItemType.getFromPickupPoint(pickupPoint)

        setFavPickupPointTask.execute(
            KtDisposableCompletableObserver(),
            SetFavPickupPointTask.Params(pickupPoint)
        )
    }

    /**
     * Matches by equality of the wrapped item. An unknown point is added as a non-clearing pickup
     * update and searched again. The result is null only if it is still not found, for example
     * when the list value is null.
     */
    private fun getItemForPickup(point: PickupPoint): CheckoutDeliveryItem? {
        deliveryItems.value?.firstOrNull { it.item == point }?.let {
            return it
        }

        //The item is not in the list! We must add it to be able to select it
        _deliveryItems.withPickupPoints(listOf(point), false)
        _deliveryItems.value?.firstOrNull { it.item == point }?.let {
            return it
        }

        return null
    }

    /**
     * Selects at once when the point can be found or added to the list.
     */
    fun selectPickupPoint(pickupPoint: PickupPoint) {
        getItemForPickup(pickupPoint)?.let {
            updateSelectedDeliveryItem(it)
        } ?: run {
            // Selected after the first pickup points request completes
            pickupForPreselection = pickupPoint
        }
    }

    /**
     * Consumed by the first clearing cameraUpdate response.
     */
    private var firstOpen = true
    /**
     * For an electronic-only cart this goes back, because the screen has nothing to show.
     * Otherwise the start data is requested again, without redirect, only if the first pass never
     * reached its continuation.
     */
    fun restart() {
        if (this::cartInfo.isInitialized && cartInfo.getOnlyElectronicDelivery()) {
            _navigationEvent.value = Event(CheckoutNavEvent.PrevScreen)
        } else if (!hasRequestedAllData) {
            getStartData(false)
        }
    }

    /**
     * The callback receives the favourite, or null on error, after loading has been cleared. It
     * needs cartInfo for the offer ids.
     */
    private fun getFavPickupPoint(onFavPointRetrieved: (PickupPoint?) -> Unit) {
        _loading.postValue(true)
        getFavPickupPointTask.execute(
            observer = KtDisposableSingleObserver(onSuccess = { response ->
                _loading.postValue(false)
                onFavPointRetrieved(response.data)
            }, onError = {
                _loading.postValue(false)
                onFavPointRetrieved(null)
            }),
            params = GetFavPickupPointTask.Params(
                availabilityCheckParams = cartInfo.cartData.offerIdParams()
            )
        )
    }

    /**
     * Signals the green Easybox info only when three things hold: the remote flag is on, it was
     * not dismissed, and the list holds at least one Easybox item. A list that is not set yet is
     * normalized.
     */
    private fun getGreenEasyboxStatus() {
        val isFeatureEnabled =
            remoteConfigAdapter.getBoolean("display_green_easybox_info_in_checkout")
        // Runs synchronously and returns the stored dismissed flag.
        val wasFeatureDismissed = getIsGreenEasyBoxDismissedTask.execute()
        val hasPickupPointsAvailableParam = deliveryItems.value?.any {
            it.itemType == CheckoutDeliveryItemType.Easybox
        }.normalize()

        if (isFeatureEnabled && !wasFeatureDismissed && hasPickupPointsAvailableParam)
            _greenEasybox.value = Unit
    }

    /**
     * Saves the dismissal, so later pickup-point responses no longer emit greenEasybox.
     */
    fun dismissGreenEasybox() {
        setGreenEasyboxToDismissTask.execute(true)
    }

    private var recalculateClosestPickupAfterGeolocationCall = false

    /**
     * Marks the item as selected, with an optional estimate, and makes it the only active list
     * item. It also arms a nearest-point recalculation for the next pickup-point response.
     */
    private fun activate(
        item: CheckoutDeliveryItem,
        estimation: CheckoutDeliveryInterval? = null,
        recommendation: CheckoutDeliveryItem? = null
    ) {
        // For example, a courier item with no recommendation still sets the flag to true, while an
        // Easybox item without a recommendation sets it to false.
        recalculateClosestPickupAfterGeolocationCall =
            recommendation != null || (item.itemType == CheckoutDeliveryItemType.Courier)

        // Only the selected copy carries the estimate. The list is activated with the original
        // item.
        selectDeliveryItem(item.copy(estimation = estimation))
        _deliveryItems.activateOnlyThisItem(item)

        // After 1500 ms, a recommended pickup point that is still set is published as the nearest
        // item. If it has been cleared by then, nothing is published.
        Handler().postDelayed({
            _deliveryItems.recPickupPoint?.let {
                _nearestDeliveryItem.value = it
            }
        }, 1500)
    }

    /**
     * Adult consent is read once at construction and reused for every estimation request.
     */
    private val adultConsentManager: AdultConsentManagerImpl = provideAdultConsentManagerImpl()
    private var hasUserAdultConsent = adultConsentManager.hasAdultConsent()
    /**
     * Requests estimates for a busy Easybox and copies its vendors' intervals into the pickup
     * item. It records a high-demand recommendation when one comes back, then activates the item
     * with the earliest interval. On error the item is activated with no estimate.
     */
    private fun getDeliveryEstimationForItem(item: CheckoutDeliveryItem) {
        _loading.postValue(true)
        val checkoutItems =
            CheckoutDeliveryUtil.createDeliveryItems(
                cartInfo = cartInfo,
                userHasAddresses = userHasAddresses,
                selection = item,
                user = user,
                hasUserAdultConsent = hasUserAdultConsent,
            )


        // The pickup entry whose id is used to keep only this pickup point's estimates.
        val checkoutDeliveryItemForType = CheckoutDeliveryUtil.getDeliveryItemForType(CheckoutDeliveryType.Pickup, checkoutItems)

        // Courier-type params for the estimation request, built from the cart and the temporary
        // items.
        val params = CheckoutDeliveryUtil.getEstimationParams(
            cartInfo = cartInfo,
            deliveryItems = checkoutItems,
            isPickupRecommendationEnabled = isPickupRecommendationEnabled
        )
        getNewDeliveryEstimationTask.execute(
            observer = KtDisposableSingleObserver(
                onSuccess = { estimationResponse ->
                    val pickupEstimations = estimationResponse?.data?.data?.let { estimation ->
                        getAllPickupDeliveries(estimation)
                    }?.filter { it.pickupPoint?.id == checkoutDeliveryItemForType?.deliveryItem?.id }

                    pickupEstimations?.forEach { estimation ->
                        checkoutItems.firstOrNull { it.type == CheckoutDeliveryType.Pickup }
                            ?.vendors
                            ?.firstOrNull { it.sellerVendor == estimation.vendor }
                            ?.updateEstimationIntervals(
                                newIntervals = estimation.estimationIntervals,
                                hasWeekendDelivery = estimation.hasWeekendDelivery,
                                weekendDeliveryLabel = estimation.weekendDeliveryLabel,
                                resetPreviouslySelectedInterval = true,
                                deliveryItemType = item.itemType,
                                preferredDeliveryMethod = estimation.preferredDeliveryMethod
                                ,
                                promoBadgeUrl = estimationResponse?.data?.data?.promoBadgeUrl
                            )
                    }
                    val recommendation = PickupRecommendation.create(
                            selection = item.item,
                            recommendation = pickupEstimations
                                ?.firstOrNull { pickupEstimation ->
                                    pickupEstimation
                                        .pickupRecommendation != null
                                }?.pickupRecommendation
                        )?.also { pickupRecommendation ->
                            TrackingManager.trackHighDemandPickupImpression(
                                highDemandPickup = pickupRecommendation.selectedPickupPoint,
                                recommendedPickup = pickupRecommendation.recommendedPickupPoint
                            )
                            // With a recommendation, the item is marked busy and written back to
                            // the list before the recommended point is stored.
                            item.updateBusyStatus(true)

                            // The item's updated busy status is written back into the displayed
                            // list.
                            _deliveryItems.updatePickupPoint(item)
                        }

                    val pickupVendors = checkoutItems
                        .firstOrNull { it.type == CheckoutDeliveryType.Pickup }?.vendors
                        .orEmpty()
                        .takeIf {
                            // With more than two pickup vendors this gives null, so the title
                            // below becomes null. For example, vendors A and B give the title "A,
                            // B", and three vendors give no title.
                            it.size <= 2
                        }

                    val displayCommaSeparatedVendorNames = pickupVendors
                        ?.map { it.deliveryVendor.name?.display }
                        ?.distinct()
                        ?.joinToString(", ")

                    //update delivery interval
                    val updatedIntervalForItem = checkoutItems
                        .firstOrNull { it.type == CheckoutDeliveryType.Pickup }?.vendors
                        .orEmpty()
                        .flatMap { it.intervals }
                        .minWithOrNull(DeliveryEstimationConstants.deliveryIntervalComparator)
                        ?.copy(title = displayCommaSeparatedVendorNames)

                    _deliveryItems.withRecPickupPoint(
                        newRecPickupPoint = recommendation?.recommendedPickupPoint,
                        estimation = recommendation?.estimation
                    )

                    activate(item, updatedIntervalForItem, _deliveryItems.recPickupPoint)
                    _loading.postValue(false)
                }, onError = {
                    activate(item)
                    _loading.postValue(false)
                }
            ),
            params = GetNewDeliveryEstimationTask.Params(
                courierTypes = params,
                source = DeliveryEstimationSourceType.Cart
            )
        )
    }

    /**
     * Clears any previous recommendation first, then applies one of three branches: a courier is
     * activated and its address's locality and region are published without moving the camera or
     * reloading; a busy Easybox, with recommendations on, first waits for estimates; anything else
     * is activated at once.
     */
    fun updateSelectedDeliveryItem(item: CheckoutDeliveryItem) {
        _deliveryItems.withRecPickupPoint(null, null)

        val courierCondition = item.itemType == CheckoutDeliveryItemType.Courier

        // The busy flag comes from the PickupPoint payload and is normalized when the payload is
        // not a PickupPoint.
        val pickupCondition =
            item.item?.let { it as? PickupPoint }?.isBusy.normalize() &&
                    item.itemType == CheckoutDeliveryItemType.Easybox &&
                    isPickupRecommendationEnabled

        if (courierCondition) {
            activate(item)

            (item.item as? Address)?.let {
                // Both flags are false, so this only updates the location shown and does not
                // geocode or reload pickup points.
                locationChanged(it.locality, it.region, false, false)
            }
            return
        } else if (pickupCondition) {
            // A copy is passed, so the estimation flow marks the copy as busy and activates it,
            // not the caller's instance.
            getDeliveryEstimationForItem(item.copy())
            return
        } else {
            activate(item)
        }
    }

    // Placed last so that every property above is initialized before loading starts
    init {
        // Every Rx task used above is registered with the view model so its subscriptions can be
        // disposed together.
        addDisposables(
            getCartInfoTask,
            getFavPickupPointTask,
            setFavPickupPointTask,
            getDeviceLocationTask,
            getCoordinatesForLocationName,
            getAllUserAddressesTask,
            getPickupPointsByCoordinatesTask,
            getNearestPickupPointWithEstimatesTask,
            getNewDeliveryEstimationTask,
            getUserTaskRX
        )
        // Starts loading with redirect enabled, so the cart's default pickup may be preselected on
        // first open.
        getStartData()
    }

}
