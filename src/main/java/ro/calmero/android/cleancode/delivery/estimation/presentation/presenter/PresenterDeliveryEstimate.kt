/*
 * Runs a product's delivery-estimate screen. It restores the saved delivery location, lets the
 * user pick a locality or pickup point on other screens, saves those picks and shows courier and
 * pickup-point estimates in the view. On start it sets up the map when the offer allows pickup,
 * loads a favorite pickup point if enabled, then restores the saved location, which starts the
 * estimate request. The selected region, locality, postal code and pickup point fields are shared
 * state: estimate requests, the location text and the map marker all read them, and activity
 * results overwrite them before saving and requesting again. A first estimate response flagged as
 * an error is retried once after a delay, and most use case callbacks here do nothing on error.
 */
package ro.calmero.android.cleancode.delivery.estimation.presentation.presenter

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import java.io.UnsupportedEncodingException

import org.koin.core.KoinComponent
import org.koin.core.inject

import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler
import ro.calmero.android.cleancode._common.utils.BaseNetworkPresenter
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.KtUseCaseCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryIntervaEntityWithType
import ro.calmero.android.cleancode.delivery.estimation.domain.usecase.GeolocationEstimatesTask
import ro.calmero.android.cleancode.delivery.estimation.domain.usecase.GetDeliveryEstimationsTask
import ro.calmero.android.cleancode.delivery.estimation.presentation.ContractDeliveryEstimate
import ro.calmero.android.cleancode.delivery.location.domain.usecase.ClearDeliveryLocalDataTask
import ro.calmero.android.cleancode.delivery.location.domain.usecase.RetrieveDeliveryLocationTask
import ro.calmero.android.cleancode.delivery.location.domain.usecase.SaveLocalityTask
import ro.calmero.android.cleancode.delivery.location.domain.usecase.SavePickupPointTask
import ro.calmero.android.cleancode.delivery.location.domain.usecase.SavePostalCodeTask
import ro.calmero.android.cleancode.delivery.location.domain.usecase.SaveRegionTask
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimateTextType
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase.GetFavPickupPointTask
import ro.calmero.android.cleancode.delivery_v2.utils.createPinMapDrawable
import ro.calmero.android.cleancode.delivery_v2.utils.getDeliveryCoordinatesAsLatLng
import ro.calmero.android.cleancode.delivery_v2.utils.getPickupPointNavigationUri
import ro.calmero.android.cleancode.product.presentation.details.util.getCourierEstimateForLocalityId
import ro.calmero.android.cleancode.localities.domain.usecase.GetPickupPointsTask
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user.location.domain.usecase.GetUserLocationTask
import ro.calmero.android.controllers.PermissionController
import ro.calmero.android.holders.LocationContainer
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.ApiCallRetryHelper
import ro.calmero.android.utils.RequestsUtils
import android.os.Handler

/**
 * redirectToPickupPointSelection is a var because retrieveOfflineLocation sets it to false the
 * first time it acts on it. Later restores therefore never reopen the pickup point selector on
 * their own.
 */
class PresenterDeliveryEstimate(apiService: ApiService,
                                checkNotificationsCallback: CheckNotificationsCallback?,
                                networkErrorsCallback: NetworkErrorsCallback?,
                                internal val deliveryEstimateView: ContractDeliveryEstimate.View,
                                private val product: Product,
                                private val displayOffer: Offer,
                                private var redirectToPickupPointSelection: Boolean,
                                private val useCaseHandler: UseCaseHandler,
                                private val clearDeliveryLocalDataTask: ClearDeliveryLocalDataTask,
                                private val saveLocalityTask: SaveLocalityTask,
                                private val saveRegionTask: SaveRegionTask,
                                private val savePostalCodeTask: SavePostalCodeTask,
                                private val savePickupPointTask: SavePickupPointTask,
                                private val retrieveDeliveryLocationTask: RetrieveDeliveryLocationTask,
                                private val getDeliveryEstimationsTask: GetDeliveryEstimationsTask,
                                private val getUserLocationTask: GetUserLocationTask,
                                private val geolocationEstimatesTask: GeolocationEstimatesTask,
                                private val getPickupPointsTask: GetPickupPointsTask,
                                private val getUserTaskRX: GetUserTaskRX,
                                internal val scheduledDeliveryIntervalDataMapper: DataDomainMapper<ScheduledDeliveryIntervaEntityWithType, ScheduledDeliveryEtaInterval>) : BaseNetworkPresenter(apiService, checkNotificationsCallback, networkErrorsCallback),
        ContractDeliveryEstimate.Presenter, KoinComponent {

    // Stays null until the map reports ready, and stays null for good when the offer has no
    // pickup. Until it is set, moveCameraToPickupPoint draws nothing.
    private var googleMap: GoogleMap? = null
    private var permissionController: PermissionController? = null
    // The selection fields are changed by activity results and by the restored location. Any of
    // them may be null at any time, and every reader checks for that.
    private var selectedRegion: Region? = null
    internal var selectedLocality: Locality? = null
    private var selectedPostalCode: PostalCode? = null

    // Read once, when the presenter is built. It decides whether the favorite is loaded at start,
    // where the restored pickup point comes from, and whether the favorite pin icon is used.
    private val isFavoritePickUpPointEnabled = RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_favorite_pickup_point_enabled")
    // Injected lazily through Koin, unlike the constructor dependencies, so it is only resolved
    // when first used. onDestroy disposes it.
    private val getFavPickupPointTask : GetFavPickupPointTask by inject()

    // Filled from the favorite task at start when the flag is on. Every pickup point chosen in the
    // selector replaces it.
    private var favPickupPoint: PickupPoint? = null
    private var selectedPickupPoint: PickupPoint? = null

    // The favorite must be loaded before the saved location is restored, because with the flag on
    // the restore takes its pickup point from favPickupPoint.
    override fun start() {
        if (hasPickupDelivery()) {
            setupMap()
        } else {
            deliveryEstimateView.showPickupPointDeliveryUnavailable()
        }

        getFavoritePickupPointThenExecute {
            retrieveOfflineLocation()
        }
    }

    // Only these two tasks are disposed. Work started through useCaseHandler is not cancelled
    // here.
    override fun onDestroy() {
        getPickupPointsTask.dispose()
        getFavPickupPointTask.dispose()
    }

    // Passes the current selection to the pickup point selector, and any of the three values may
    // be null.
    override fun getPickupPointsSelectionLocation(): LocationContainer {
        return LocationContainer.create(selectedRegion, selectedLocality, selectedPostalCode)
    }

    // The extension is called on a nullable receiver, so it is reached even when no pickup point
    // is selected.
    @Throws(UnsupportedEncodingException::class)
    override fun getPickupPointNavigationUri(): Uri? {
        return selectedPickupPoint.getPickupPointNavigationUri()
    }

    // With no locality, it asks the view to choose one and passes true. The automatic prompt after
    // a restore passes false.
    override fun changePickupPoint() {
        if (selectedLocality == null) {
            deliveryEstimateView.chooseLocality(true)
        } else {
            deliveryEstimateView.startPickupPointSelector()
        }
    }

    // Request codes not listed here are ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The follow-up request continues with the pickup point selection after the locality was chosen
        when (requestCode) {
            ContractDeliveryEstimate.REQUEST_USER_CHOOSE_LOCATION -> handleLocalityResult(resultCode, data, false)
            ContractDeliveryEstimate.REQUEST_USER_CHOOSE_LOCATION_WITH_FOLLOWUP -> handleLocalityResult(resultCode, data, true)
            ContractDeliveryEstimate.SELECT_CHANGE_DELIVERY_POINT -> handlePickupPointResult(resultCode, data)
        }
    }

    // True whenever a postal code is held, whether it came from a locality result or from the
    // restore. A pickup point result clears it.
    override fun isPostalCodeSelectionDefault(): Boolean {
        return selectedPostalCode != null
    }

    // Accepted only when the result is OK, has a locality, and has a region or a postal code. All
    // three fields are overwritten, so an extra that is missing or of the wrong type becomes null,
    // because as? does not throw.
    private fun handleLocalityResult(resultCode: Int, data: Intent?, followup: Boolean) {
        if (resultCode == Activity.RESULT_OK &&
                data != null && data.hasExtra("KEY_LOCALITY") && (data.hasExtra("KEY_REGION") || data.hasExtra("KEY_POSTAL_CODE"))) {
            selectedRegion = data.getSerializableExtra("KEY_REGION") as? Region
            selectedLocality = data.getSerializableExtra("KEY_LOCALITY") as? Locality
            selectedPostalCode = data.getSerializableExtra("KEY_POSTAL_CODE") as? PostalCode

            deliveryEstimateView.updateLocalityEstimateVisibility()
            if (selectedLocality != null) {
                retrieveDeliveryEstimate()
            }
            updateRegionLocalityEditText()

            // The saves are fire-and-forget and skip null values. The pickup point selector may
            // start before they finish.
            storeRegion()
            storePostalCode()
            storeLocality()

            // True only for REQUEST_USER_CHOOSE_LOCATION_WITH_FOLLOWUP, when the locality was chosen
            // on the way to picking a pickup point.
            if (followup) {
                deliveryEstimateView.startPickupPointSelector()
            }
        }
    }

    // The chosen point also becomes the favorite, and its locality and region replace the current
    // ones. The postal code is cleared, so the text shows the region name.
    private fun handlePickupPointResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK &&
                data != null && data.hasExtra("delivery_pickup_point")) {
            selectedPickupPoint = data.getSerializableExtra("delivery_pickup_point") as? PickupPoint
            favPickupPoint = selectedPickupPoint
            selectedLocality = selectedPickupPoint?.locality
            selectedRegion = selectedPickupPoint?.region
            selectedPostalCode = null

            updateRegionLocalityEditText()

            // The saves, the view update and the estimate request run only in the clear's
            // callback, so they follow the clear instead of racing it.
            clearLocalCache {
                storeLocality()
                storeRegion()
                storePickupPoint()
                updatePickupPointView()
                retrieveDeliveryEstimate()
            }
        }
    }

    // Example: locality "A" with postal code "123" gives "A, 123". Locality "A" with only region
    // "B" gives "A, B". If either part is empty, the text is left as it was, not cleared.
    private fun updateRegionLocalityEditText() {
        val localityName: String = selectedLocality?.name ?: ""
        val regionName: String = selectedPostalCode?.value ?: selectedRegion?.name ?: ""

        if (localityName.isNotEmpty() && regionName.isNotEmpty()) {
            deliveryEstimateView.updateRegionLocalityEditText("$localityName, $regionName")
        }
    }

    // Nothing is requested when neither a locality nor a pickup point is selected. Otherwise both
    // values are passed, and either one may be null.
    private fun retrieveDeliveryEstimate() {
        val localityIsSelected = selectedLocality != null
        val pickupPointIsSelected = selectedPickupPoint != null

        if (localityIsSelected || pickupPointIsSelected) {
            val deliveryEstimateRequestValues = RequestsUtils.getDeliveryEstimateRequestValues(
                    displayOffer,
                    selectedLocality,
                    selectedPickupPoint,
                    "product"
            )
            executeGetDeliveryEstimationTask(deliveryEstimateRequestValues)
        }
    }

    // Nothing happens while the view is inactive, and that includes delayed retries. An error on
    // the first request is retried with requestNumber + 1. The retry's number no longer equals
    // FIRST_REQUEST_COUNTER_NUMBER, so a second error is not retried and goes to the else branch.
    internal  fun executeGetDeliveryEstimationTask(requestValues: GetDeliveryEstimationsTask.RequestValues) {
        if (deliveryEstimateView.isActive()) {
            val callback = object : UseCase.UseCaseCallback<GetDeliveryEstimationsTask.ResponseValue> {
                override fun onSuccess(responseValue: GetDeliveryEstimationsTask.ResponseValue) {
                    // A response with no deliveryEstimatesData leaves the view unchanged.
                    responseValue.response.deliveryEstimatesData?.let { data ->
                        if (data.isError() && requestValues.requestNumber == GetDeliveryEstimationsTask.FIRST_REQUEST_COUNTER_NUMBER) {
                            // The first request failed: retry once after a delay
                            val newRequestValues = GetDeliveryEstimationsTask.RequestValues(requestValues.requestNumber + 1,
                                    requestValues.isBuybackChecked, requestValues.source, requestValues.cartParamsMap, requestValues.courierTypesParamsMap,
                                    requestValues.localitiesParamsMap, requestValues.deliveryPointsParamsMap)

                            // The no-argument Handler uses the Looper of the thread running
                            // onSuccess, so that thread must have one.
                            Handler().postDelayed({
                                executeGetDeliveryEstimationTask(newRequestValues)
                            }, ApiCallRetryHelper.getRetryDelayMillis())
                        } else {
                            // Only the first default interval of the courier estimate for the
                            // selected locality id is shown. With no locality id, the result
                            // depends on getCourierEstimateForLocalityId.
                            data.deliveryEstimates?.let { deliveryEstimates ->
                                getCourierEstimateForLocalityId(deliveryEstimates, selectedLocality?.id)?.let { courierEstimate ->
                                    courierEstimate.defaultDeliveryIntervals?.firstOrNull()?.let { entity ->
                                        val intervalWithType = ScheduledDeliveryIntervaEntityWithType.create(entity, DeliveryEstimateTextType.Delivery)
                                        val result = scheduledDeliveryIntervalDataMapper.fromEntity(intervalWithType)

                                        deliveryEstimateView.updateDeliveryEstimateForLocality(result)
                                    }
                                }

                                // The let block ends with result, so it returns a non-null value.
                                // The elvis therefore calls setFavPickupPointNotAvailable only
                                // when the chain up to the first interval is null.
                                if (hasPickupDelivery()) {
                                    deliveryEstimates.pickupPointEstimate?.firstOrNull()?.deliveryScheduleEstimate?.defaultDeliveryIntervals?.firstOrNull()?.let { entity ->
                                        val intervalWithType = ScheduledDeliveryIntervaEntityWithType.create(entity, DeliveryEstimateTextType.Easybox)
                                        val result = scheduledDeliveryIntervalDataMapper.fromEntity(intervalWithType)

                                        // The view is checked again because this callback can
                                        // arrive after the view has become inactive.
                                        if (deliveryEstimateView.isActive()) {
                                            deliveryEstimateView.updateLocalityEstimateVisibility()
                                            deliveryEstimateView.updatePickupEstimate(result)
                                            updatePickupPointView()
                                        }
                                        result
                                    } ?: setFavPickupPointNotAvailable()
                                }
                            }
                        }
                    }
                }

                // Thrown failures are dropped and never retried; only error data in a successful
                // response triggers the retry.
                override fun onError(failReason: Throwable) {}
            }

            useCaseHandler.execute(getDeliveryEstimationsTask, requestValues, callback)
        }
    }


    // Each store method returns early on null and uses empty callbacks, so a failed save goes
    // unreported and is not retried.
    private fun storeLocality() {
        if (selectedLocality == null) {
            return
        }

        useCaseHandler.execute(saveLocalityTask, SaveLocalityTask.RequestValues(selectedLocality!!),
                object : UseCase.UseCaseCallback<SaveLocalityTask.ResponseValue> {
                    override fun onSuccess(response: SaveLocalityTask.ResponseValue) {}
                    override fun onError(failReason: Throwable) {}
                })
    }

    // The callback lambda ignores all three of its arguments, so onResult does not depend on what
    // the clear reports.
    private fun clearLocalCache(onResult: () -> Unit) {
        useCaseHandler.execute(clearDeliveryLocalDataTask, ClearDeliveryLocalDataTask.RequestValues(), KtUseCaseCallback { _, _, _ -> onResult() })
    }

    private fun storeRegion() {
        if (selectedRegion == null) {
            return
        }

        useCaseHandler.execute(saveRegionTask, SaveRegionTask.RequestValues(selectedRegion!!),
                object : UseCase.UseCaseCallback<SaveRegionTask.ResponseValue> {
                    override fun onSuccess(response: SaveRegionTask.ResponseValue) {}
                    override fun onError(failReason: Throwable) {}
                })
    }
    private fun storePostalCode() {
        if (selectedPostalCode == null) {
            return
        }

        useCaseHandler.execute(savePostalCodeTask, SavePostalCodeTask.RequestValues(selectedPostalCode!!),
                object : UseCase.UseCaseCallback<SavePostalCodeTask.ResponseValue> {
                    override fun onSuccess(response: SavePostalCodeTask.ResponseValue) {}
                    override fun onError(failReason: Throwable) {}
                })
    }

    // Only called after a pickup point result. A pickup point that came from the restore is not
    // saved again.
    private fun storePickupPoint() {
        if (selectedPickupPoint == null) {
            return
        }

        useCaseHandler.execute(savePickupPointTask, SavePickupPointTask.RequestValues(selectedPickupPoint!!),
                object : UseCase.UseCaseCallback<SavePickupPointTask.ResponseValue> {
                    override fun onSuccess(response: SavePickupPointTask.ResponseValue) {}
                    override fun onError(failReason: Throwable) {}
                })
    }

    // Restores the saved selection, updates the text and requests estimates. It then prompts for a
    // locality, without follow-up, only when locality, region and postal code are all null and the
    // view is active.
    private fun retrieveOfflineLocation() {
        useCaseHandler.execute(retrieveDeliveryLocationTask, RetrieveDeliveryLocationTask.RequestValues(), object : UseCase.UseCaseCallback<RetrieveDeliveryLocationTask.ResponseValue> {
            override fun onSuccess(response: RetrieveDeliveryLocationTask.ResponseValue) {
                selectedLocality = response.location.locality
                selectedRegion = response.location.region
                selectedPostalCode = response.location.postalCode

                // Example: with the flag on and a failed favorite load, favPickupPoint is null. No
                // pickup point is selected, even if the saved location holds one.
                selectedPickupPoint = if (isFavoritePickUpPointEnabled) favPickupPoint else response.location.pickupPoint

                updateRegionLocalityEditText()

                retrieveDeliveryEstimate()

                if (selectedLocality != null) {
                    deliveryEstimateView.updateLocalityEstimateVisibility()
                }

                if (selectedLocality == null && selectedRegion == null && selectedPostalCode == null && deliveryEstimateView.isActive()) {
                    deliveryEstimateView.chooseLocality(false)
                }

                // The flag is cleared before changePickupPoint runs, so the redirect happens only
                // once.
                if (redirectToPickupPointSelection) {
                    redirectToPickupPointSelection = false
                    changePickupPoint()
                }
            }

            override fun onError(failReason: Throwable) {}
        })
    }

    // Only the listener is registered here. googleMap is assigned when the view reports the map
    // ready.
    private fun setupMap() {
        deliveryEstimateView.addMapListener(object : OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap) {
                googleMap = map
                removeMapToolbarAndDisableTouch()
            }
        })
    }

    // Hides the map toolbar and sets a click listener whose body is empty. The gesture settings
    // are not changed here.
    private fun removeMapToolbarAndDisableTouch() {
        googleMap?.uiSettings?.isMapToolbarEnabled = false
        googleMap?.setOnMapClickListener(object : GoogleMap.OnMapClickListener {
            override fun onMapClick(lng: LatLng) {}
        })
    }

    // When the flag is off, fn runs right away. Otherwise it runs after the task finishes, on both
    // the success and the error path. On error, favPickupPoint keeps its earlier value, which is
    // null at start.
    private fun getFavoritePickupPointThenExecute(fn: () -> Unit) {
        if (!isFavoritePickUpPointEnabled) {
            fn()
            return
        }

        getFavPickupPointTask.execute(KtDisposableSingleObserver<DataSourceResponse<PickupPoint>>({
            // it.data may be null, which leaves no favorite.
            favPickupPoint = it.data
            fn()
        }, {
            fn()
        }), GetFavPickupPointTask.Params())
    }

    // Shows the favorite's name, or an empty string if it has none, as unavailable. Nothing is
    // shown when there is no favorite, no pickup delivery or no active view.
    internal fun setFavPickupPointNotAvailable() {
        if (hasPickupDelivery()) {
            favPickupPoint?.also { favPickupPoint ->
                if (deliveryEstimateView.isActive()) {
                    deliveryEstimateView.setFavPickupPointNotAvailable(favPickupPoint.name ?: "")
                }
            }
        }
    }

    // With a selection, the camera moves even if the view is inactive, because only the view
    // updates are guarded. Without a selection, the pickup estimate row is hidden.
    internal fun updatePickupPointView() {
        if (hasPickupDelivery()) {
            val selectedPickupPoint = this.selectedPickupPoint

            if (selectedPickupPoint != null) {
                if (deliveryEstimateView.isActive()) {
                    deliveryEstimateView.updatePickupEstimateVisibility(true)
                    deliveryEstimateView.updatePickupPoint(selectedPickupPoint.name ?: "")
                }

                moveCameraToPickupPoint(selectedPickupPoint, isSelectedPickupPointFavorite())
            } else {
                if (deliveryEstimateView.isActive()) {
                    deliveryEstimateView.updatePickupEstimateVisibility(false)
                }
            }
        }
    }

    // The map is cleared first, so only the new marker stays, and the camera zooms to level 15 on
    // it. Any exception while building the marker or calling the map is caught and printed.
    private fun moveCameraToPickupPoint(pickupPoint: PickupPoint, isFavorite: Boolean) {
        try {
            val markerOptions = createMarkerOptionsFrom(pickupPoint, isFavorite)

            if (markerOptions != null) {
                val map = googleMap

                if (map != null) {
                    map.clear()
                    map.addMarker(markerOptions)

                    markerOptions.position?.also { position ->
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Returns null when the point has no coordinates, which skips the camera move. The favorite
    // pin is used only when isFavorite is true and the remote flag is on.
    private fun createMarkerOptionsFrom(pickupPoint: PickupPoint, isFavorite: Boolean = false): MarkerOptions? {
        val loc = pickupPoint.getDeliveryCoordinatesAsLatLng()

        return if (loc != null) {
            val iconId = pickupPoint.createPinMapDrawable(isFavorite = isFavorite && isFavoritePickUpPointEnabled)

            MarkerOptions()
                    .position(loc)
                    .title(pickupPoint.name)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromResource(iconId))
        } else null
    }


    // Compares with ==, which calls equals. After a selector result both fields hold the same
    // object, so a point picked in the selector counts as the favorite.
    private fun isSelectedPickupPointFavorite() = (isFavoritePickUpPointEnabled && favPickupPoint != null && favPickupPoint == selectedPickupPoint)


    // The result is forwarded only when a controller is set, and dropped when it is null.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissionController?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Read from the offer on every call. When flags or hasPickup is null, normalize receives null
    // and its result decides the answer.
    internal fun hasPickupDelivery(): Boolean {
        return displayOffer.flags?.hasPickup.normalize()
    }
}
