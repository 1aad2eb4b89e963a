/*
 * Holds the state of the reserve-in-showroom flow: the signed-in user, the details of the chosen
 * pickup point and the result of a reservation. Creating the view model registers both tasks for
 * disposal and starts the user fetch at once. selectShowroom records the chosen point and loads
 * its details into pickUpPointInfo. productReservation then sends the offer id and that point's
 * key through OrderGatewayApi in viewModelScope, and emits the order id together with whatever
 * pickup info is current. Calling productReservation before selectShowroom sends an empty pickup
 * key and pairs the result with no pickup info.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.domain.usecase.GetPickUpPointInfoTask
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.data_sdk.order.OrderGatewayApi
import ro.calmero.android.data_sdk.order.showroomreservation.domain.GetShowroomReservationRequest
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.holders.User

class ReserveInShowroomVM @AssistedInject constructor(
    @Assisted
    private val args: ArgsReserveInShowroom,
    @Assisted
    private val errorHandler: ErrorHandler,
    private val orderGatewayApi: OrderGatewayApi,
) : DisposableViewModel(), KoinComponent {

    /**
     * Resolved through Koin on first use, with this view model's errorHandler passed as its
     * parameter.
     */
    private val getPickUpPointInfoTask: GetPickUpPointInfoTask by inject { parametersOf(errorHandler) }

    private val getUserTaskRX: GetUserTaskRX by lazy { provideGetUserTaskRX() }

    init {
        addDisposables(getUserTaskRX, getPickUpPointInfoTask)
        getUser()
    }

    private val _userData = MutableLiveData<User>()
    val userData: LiveData<User>
        get() = _userData

    private val _loginEvent = MutableLiveData<Event<Boolean>>()
    val loginEvent: LiveData<Event<Boolean>> get() = _loginEvent

    private val _pickUpPointInfo = MutableLiveData<PickupPoint>()
    val pickUpPointInfo: LiveData<PickupPoint> get() = _pickUpPointInfo

    private val _productReservationSuccessEvent =
        MutableLiveData<Event<Pair<String, PickupPoint?>>>()
    val productReservationSuccessEvent: LiveData<Event<Pair<String, PickupPoint?>>>
        get() = _productReservationSuccessEvent

    private var selectedShowroom: PickupPoint? = null

    /**
     * A success with no data leaves userData unchanged; any error is reported as a loginEvent
     * carrying false.
     */
    fun getUser() {
        getUserTaskRX.execute(KtDisposableSingleObserver(onSuccess = {
            it.data?.also { _userData.value = it }
        }, onError = {
            _loginEvent.value = Event(false)
        }), GetUserTaskRX.Params())
    }

    /**
     * Only success is observed; a point without a commonKey is queried with an empty key.
     */
    private fun getPickupPointInfo(pickupPoint: PickupPoint) {
        getPickUpPointInfoTask.execute(
            KtDisposableSingleObserver(onSuccess = {
                _pickUpPointInfo.value = it.pickupPointInfo
            }),
            GetPickUpPointInfoTask.Params(pickupPoint.commonKey ?: "")
        )
    }

    fun productReservation() {
        // The display offer's id wins; the product's offer id is used only when there is no
        // display offer id.
        val offerId = args.displayOffer?.id?.toString() ?: args.product?.offer?.id.toString()
        val commonKey = selectedShowroom?.commonKey ?: ""
        viewModelScope.launch {
            orderGatewayApi.reserveProductInShowroom(
                GetShowroomReservationRequest(
                    offerId = offerId,
                    pickupKey = commonKey

                )
            )
                .handleErrors()
                .onSuccess {
                    // A missing order id becomes an empty string; the pickup info paired with it
                    // may be null if its fetch has not finished.
                    val orderId = it.data?.data?.orderId ?: ""
                    _productReservationSuccessEvent.value = Event(Pair(orderId, pickUpPointInfo.value))
                }
        }
    }

    fun selectShowroom(pickupPoint: PickupPoint) {
        selectedShowroom = pickupPoint
        getPickupPointInfo(pickupPoint)
    }

    /**
     * Dagger builds the view model through this factory: the caller supplies args and
     * errorHandler, while orderGatewayApi is injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            args: ArgsReserveInShowroom,
            errorHandler: ErrorHandler,
        ): ReserveInShowroomVM
    }

}
