package ro.calmero.android.cleancode.cart_new

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import ro.calmero.android.cleancode._common.network.response.ApiNotification
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.network.response.getForDisplayType
import ro.calmero.android.cleancode.cart_new.data.CartNewRepository
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartNotification
import ro.calmero.android.cleancode.cart_new.domain.DisplayableVendorLine
import ro.calmero.android.cleancode.cart_new.domain.getPrimaryProductId
import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherSeriesTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherTask
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.utils.addQueryParameterToUrl

class CartRegularVM(
    private val cartRepo: CartNewRepository,
    private val notificationProcessor: (List<ApiNotification>) -> Unit
) : DisposableViewModel(), KoinComponent {

    private val _loading = MutableLiveData<Event<Boolean>>()
    private val _cartData = MutableLiveData<List<CartDisplayableItem>?>()

    /**
     * Builds recommendation request parameters from the cart's vendor lines, with one product
     * filter per line keyed by vendor and position. For example, two lines under vendor "7" give
     * filters[products][7][0] and filters[products][7][1]. Lines with a null vendor id are grouped
     * under an empty key, and the index restarts at zero for each vendor.
     */
    private fun getRecParams(
        data: List<CartDisplayableItem>, additionalParams: Boolean = true
    ): Map<String, String> {

        val filters = mutableMapOf<String, String>()

        // One indexed product filter per vendor line, grouped by cart vendor
        data.filterNotNull().filterIsInstance<DisplayableVendorLine>()
            .groupBy { it.cartVendorId.orEmpty() }.forEach { vendorGroup ->
                vendorGroup.value.forEachIndexed { index, vendorLine ->
                    filters["filters[products][${vendorGroup.key}][$index]"] =
                        vendorLine.getPrimaryProductId()
                }
            }

        // The zone and identifier entries are only added when additionalParams is true, and they
        // can overwrite nothing because product keys always start with "filters".
        if (additionalParams) {
            filters["zone"] = "cart"
            filters["identifier"] = "0"

        }

        return filters
    }

    fun getNotifications(
        errorNotifications: List<ApiNotification>?, infoNotifications: List<ApiNotification>?
    ): List<DisplayableCartNotification> {
        val asd = mutableListOf<DisplayableCartNotification>()

        // Error notifications are first narrowed to the "generic" display type, while info
        // notifications are taken whole. Marketplace notifications are dropped from both lists,
        // and a null message becomes an empty string.
        errorNotifications?.getForDisplayType("generic")
            ?.filter { it.key != "marketplace_notification" }?.map {
                asd.add(DisplayableCartNotification.createErrorNotification(it.message.orEmpty()))
            }

        infoNotifications?.filter { it.key != "marketplace_notification" }?.map {
            asd.add(DisplayableCartNotification.createInfoNotification(it.message.orEmpty()))
        }


        return asd
    }

    fun removeLoyaltyPoints() {
        _loading.postValue(Event(true))

        // Each mutation reloads the cart only when the repository reports a success that also
        // passed handleErrors. The loading flag is cleared afterwards whether or not the call
        // succeeded.
        viewModelScope.launch {
            cartRepo.removeLoyaltyPoints().handleErrors(notificationProcessor)
                .takeIf { it is ApiResult.Success && it.succeeded }?.run {
                    getCart()
                }

            _loading.postValue(Event(false))
        }
    }

    /**
     * Works on a copy of the current list, so observers get a new list instead of a mutated one. A
     * null cart is treated as empty, and in that case any position throws
     * IndexOutOfBoundsException.
     */
    fun remove(position: Int) {
        _cartData.postValue((_cartData.value ?: emptyList()).toMutableList().also {
            it.removeAt(position)
        })
    }

    fun updateServiceQuantity(vendorLineId: String, serviceId: String, quantity: Int) {

        _loading.postValue(Event(true))

        viewModelScope.launch {
            cartRepo.updateCartVendorLineItem(vendorLineId, serviceId, quantity)
                .handleErrors(notificationProcessor)
                .takeIf { it is ApiResult.Success && it.succeeded }?.run {
                    getCart()
                }

            _loading.postValue(Event(false))
        }
    }

    fun updateLineQuantity(quantity: Int, vendorLineId: String) {
        _loading.postValue(Event(true))

        viewModelScope.launch {
            cartRepo.updateCartVendorLine(vendorLineId, quantity).handleErrors(notificationProcessor)
                .takeIf { it is ApiResult.Success && it.succeeded }?.run {
                    getCart()
                }

            _loading.postValue(Event(false))
        }
    }

    fun removeVoucher(voucherHash: String) {
        _loading.postValue(Event(true))

        viewModelScope.launch {

            cartRepo.removeVoucher(voucherHash, VoucherSourceArea.EligibleVouchers)
                .handleErrors(notificationProcessor)
                .takeIf { it is ApiResult.Success && it.succeeded }?.run {
                    getCart()
                }

            _loading.postValue(Event(false))
        }
    }

    fun applyVoucherBySeries(
        voucherSeries: String, voucherSourceArea: VoucherSourceArea? = null
    ) {
        _loading.postValue(Event(true))

        // Loading is cleared before getCart is called, so getCart may set it again. On error the
        // cart is not reloaded.
        getApplyVoucherSeriesTask().execute(KtDisposableSingleObserver(onSuccess = {
            _loading.postValue(Event(false))

            getCart()
        }, onError = {
            _loading.postValue(Event(false))
        }), ApplyVoucherSeriesTask.Params(
                voucherSeries = voucherSeries,
                refererTrackerLink = RefererTrackerLinks.CART.value,
                voucherSourceArea = voucherSourceArea
            )
        )
    }

    fun applyVoucherByHash(
        voucherHash: String, position: Int?, voucherSourceArea: VoucherSourceArea?
    ) {
        // The position is appended to the cart referer link as "pos". When no position is given,
        // the referer link passed on is null rather than the plain cart link.
        val positionUrl = position?.let {
            addQueryParameterToUrl(RefererTrackerLinks.CART.value, "pos", it.toString())
        }
        _loading.postValue(Event(true))

        // Unlike the series path, a successful callback reloads the cart only if
        // isRequestSuccessful accepts the response.
        getApplyVoucherTask().execute(KtDisposableSingleObserver(onSuccess = {
            _loading.postValue(Event(false))
            if (isRequestSuccessful(it)) {

                getCart()
            }

        }, onError = {
                _loading.postValue(Event(false))
            }),
            ApplyVoucherTask.Params(
                voucherHash = voucherHash,
                refererTrackerLink = positionUrl,
                voucherSourceArea = voucherSourceArea
            )
        )
    }

}
