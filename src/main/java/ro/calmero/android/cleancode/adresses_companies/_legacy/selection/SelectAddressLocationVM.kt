/*
 * A view model that picks the map location of an optional address and reports it to the screen
 * through one StateFlow. At construction it emits the address's own coordinates or starts a lookup
 * by location name. updateAddress then saves new coordinates through the update or the validate
 * task, as the flow says. On success it emits the changed address. The screen reads every state
 * from addressLocationUiState, which begins as Empty.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy.selection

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
import ro.calmero.android.cleancode.adresses_companies.addresses.uimodels.UserAddressDomainParams
import ro.calmero.android.cleancode.adresses_companies.util.geolocationLabel
import ro.calmero.android.cleancode.adresses_companies.util.latLng
import ro.calmero.android.cleancode.delivery_v2._location.domain.usecase.GetCoordinatesForLocationNameTask
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressLocation
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EditAddressResponse
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.UpdateUserAddressTask
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.ValidateUserAddressTask

internal class SelectAddressLocationVM(
    errorHandler: ErrorHandler,
    private val address: Address?,
    private val flow: AddressLocationFlow
) : DisposableViewModel(), KoinComponent {

    /**
     * parametersOf hands the constructor's errorHandler to Koin when these two tasks are made; the
     * coordinate lookup task gets no parameters.
     */
    private val updateUserAddressTask: UpdateUserAddressTask by inject { parametersOf(errorHandler) }
    private val validateUserAddressTask: ValidateUserAddressTask by inject { parametersOf(errorHandler) }
    private val getCoordinatesForLocationNameTask: GetCoordinatesForLocationNameTask by inject()

    /**
     * A StateFlow drops a value equal to the one it holds, so emitting the same Coordinates twice
     * notifies collectors only once.
     */
    private val _addressLocationUiState = MutableStateFlow<AddressLocationUiState>(AddressLocationUiState.Empty)

    init {
        // The tasks are registered before retrieveCoordinates runs, so the lookup it may start is
        // already tracked.
        addDisposables(
            updateUserAddressTask,
            validateUserAddressTask,
            getCoordinatesForLocationNameTask
        )

        retrieveCoordinates()
    }

    /**
     * The cast only narrows the type; callers still read the same mutable flow but cannot emit
     * into it.
     */
    val addressLocationUiState get() = _addressLocationUiState as StateFlow<AddressLocationUiState>

    private fun retrieveCoordinates() {
        // The address's own coordinates win: they are shown as-is with shouldUpdateMap false, and
        // the location-name lookup runs only when the address is null or latLng yields null.
        val shouldGetCoordinatesForLocationCoordinates =
            address?.latLng?.also { coordinates ->
                viewModelScope.launch {
                    // emit is a suspend function and retrieveCoordinates is not, hence the
                    // coroutine.
                    _addressLocationUiState.emit(
                        AddressLocationUiState.Coordinates(coordinates, shouldUpdateMap = false)
                    )
                }
            } == null

        if (shouldGetCoordinatesForLocationCoordinates) {
            // With a null address, no coordinates are known, so the lookup runs with an empty
            // name.
            getCoordinatesForLocationName(address = address)
        }
    }

    private fun getCoordinatesForLocationName(address: Address?) {
        getCoordinatesForLocationNameTask.execute(
            KtDisposableSingleObserver<AddressLocation>({
                viewModelScope.launch {
                    val location = LatLng(it.latitude, it.longitude)
                    // A looked-up point keeps the default shouldUpdateMap true, unlike the
                    // address's own coordinates.
                    _addressLocationUiState.emit(
                        AddressLocationUiState.Coordinates(coordinates = location)
                    )
                }
            }),
            params = GetCoordinatesForLocationNameTask.Params(
                locationName = address?.geolocationLabel ?: ""
            )
        )
    }

    fun updateAddress(lat: Double, lng: Double) {
        // Nothing happens when the address is null. For lat 44.4 and lng 26.1, a copy is sent that
        // differs from the original only in its location.
        address?.copy(location = AddressLocation(latitude = lat, longitude = lng))
            ?.also { address ->
                val params = UserAddressDomainParams(address)
                val observer = KtDisposableSingleObserver<EditAddressResponse>({
                    // AddressResult carries the locally built copy, not data read from the
                    // response.
                    if (it.isRequestSuccessful()) viewModelScope.launch {
                        _addressLocationUiState.emit(
                            AddressLocationUiState.AddressResult(address = address)
                        )
                    }
                })

                // Add and Edit both use the update task; only Validate uses the validate task.
                when (flow) {
                    AddressLocationFlow.Add -> updateUserAddressTask.execute(observer, params)
                    AddressLocationFlow.Edit -> updateUserAddressTask.execute(observer, params)
                    AddressLocationFlow.Validate -> validateUserAddressTask.execute(observer, params)
                }
            }
    }

    sealed class AddressLocationUiState {
        data class Coordinates(
            val coordinates: LatLng,
            val shouldUpdateMap: Boolean = true
        ) : AddressLocationUiState()

        data class AddressResult(val address: Address) : AddressLocationUiState()

        /**
         * Only the initial value; nothing in this class emits it afterwards.
         */
        object Empty : AddressLocationUiState()
    }
}
