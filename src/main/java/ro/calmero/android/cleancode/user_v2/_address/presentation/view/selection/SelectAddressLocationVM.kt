/*
 * Backs a screen where the user picks a map position for an address, exposing progress through
 * addressLocationUiState. Construction registers the three injected tasks with addDisposables and
 * then publishes a starting position. That position is the address's stored coordinates when
 * present, otherwise coordinates looked up from its geolocation label. updateAddress later copies
 * the address with the chosen point and sends it to the update or validate task, as the flow
 * selects; a successful response publishes the copied address.
 */
package ro.calmero.android.cleancode.user_v2._address.presentation.view.selection

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetCoordinatesForLocationNameTask
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressLocation
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EditAddressResponse
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.UserAddressDomainParams
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.UpdateUserAddressTask
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.ValidateUserAddressTask
import ro.calmero.android.cleancode.user_v2._address.util.geolocationLabel
import ro.calmero.android.cleancode.user_v2._address.util.latLng

class SelectAddressLocationVM(
    errorHandler: ErrorHandler?,
    private val address: Address?,
    private val flow: AddressLocationFlow
) : DisposableViewModel(), KoinComponent {

    sealed class AddressLocationUiState {

        /**
         * Initial state, held until the first coordinates are emitted.
         */
        object Empty : AddressLocationUiState()
        /**
         * shouldUpdateMap is false for coordinates already stored on the address and keeps its
         * default true for coordinates found by lookup.
         */
        data class Coordinates(
            val coordinates: LatLng,
            val shouldUpdateMap: Boolean = true
        ) : AddressLocationUiState()

        data class AddressResult(
            val address: Address
        ) : AddressLocationUiState()
    }

    /**
     * The task is resolved lazily by Koin with errorHandler as its parameter; the init block's
     * first access triggers that resolution.
     */
    private val updateUserAddressTask: UpdateUserAddressTask by inject { parametersOf(errorHandler) }
    private val validateUserAddressTask: ValidateUserAddressTask by inject { parametersOf(errorHandler) }
    private val getCoordinatesForLocationNameTask: GetCoordinatesForLocationNameTask by inject()

    private val _addressLocationUiState = MutableStateFlow<AddressLocationUiState>(AddressLocationUiState.Empty)
    val addressLocationUiState: StateFlow<AddressLocationUiState> get() = _addressLocationUiState

    init {
        // Must run before retrieveCoordinates, which already uses
        // getCoordinatesForLocationNameTask.
        addDisposables(updateUserAddressTask, validateUserAddressTask, getCoordinatesForLocationNameTask)
        retrieveCoordinates()
    }

    /**
     * A non-null address with a non-null latLng is emitted directly; a null address or a null
     * latLng falls through to the name lookup.
     */
    private fun retrieveCoordinates() {
        address?.let {
            val userAddressLatLng = it.latLng
            if (userAddressLatLng != null) {
                viewModelScope.launch {
                    _addressLocationUiState.emit(
                        AddressLocationUiState.Coordinates(
                            coordinates = userAddressLatLng,
                            shouldUpdateMap = false
                        )
                    )
                }
                // Returning here keeps the stored coordinates from being replaced by a lookup
                // result.
                return
            }
        }

        //fallback
        getCoordinatesForLocationName(address)
    }

    private fun getCoordinatesForLocationName(address: Address?) {
        // A null address or a null label is sent to the lookup as an empty name.
        val userAddressLabel = address.geolocationLabel ?: ""
        // Only a success callback is given, so a failed lookup emits nothing and the state stays
        // Empty.
        getCoordinatesForLocationNameTask.execute(
            KtDisposableSingleObserver<AddressLocation>({ locationCoords ->
                viewModelScope.launch {
                    _addressLocationUiState.emit(
                        AddressLocationUiState.Coordinates(LatLng(locationCoords.latitude, locationCoords.longitude))
                    )
                }
            }),
            GetCoordinatesForLocationNameTask.Params(locationName = userAddressLabel)
        )
    }

    /**
     * Does nothing when address is null. For example, updateAddress(44.4, 26.1) sends a copy whose
     * location is AddressLocation(44.4, 26.1), with every other field unchanged.
     */
    fun updateAddress(lat: Double, lng: Double) {
        address?.let {
            val updatedAddress = it.copy(location = AddressLocation(latitude = lat, longitude = lng))
            val params = UserAddressDomainParams(updatedAddress)
            val observer = KtDisposableSingleObserver<EditAddressResponse>({
                // An unsuccessful response emits nothing, so observers see no change.
                if (it.isRequestSuccessful()) viewModelScope.launch {
                    // The emitted address is the local copy with the new coordinates; of the
                    // response only the code is read.
                    _addressLocationUiState.emit(AddressLocationUiState.AddressResult(updatedAddress))
                }
            })

            // Add and Edit share the update task, and Validate uses the validation task; any other
            // flow sends no request and emits no state.
            when (flow) {
                AddressLocationFlow.Add, AddressLocationFlow.Edit ->
                    updateUserAddressTask.execute(observer, params)

                AddressLocationFlow.Validate ->
                    validateUserAddressTask.execute(observer, params)

                else -> {}
            }
        }
    }
}
