/*
 * Lets checkout callers that ask for delivery estimates while one request is already running share
 * that request's result. The first caller builds the request. It combines cart, courier-type,
 * locality and pickup-point parameter maps from the checkout bundle with a per-vendor delivery
 * method for each registered delivery type, then runs the estimation task through the use-case
 * handler. Every caller's callback waits in one queue, and innerCallback passes the single outcome
 * to all of them. A first response flagged as an error is retried once after a delay, and the
 * dirty flag stays set until an outcome is passed on.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.util

import android.os.Handler
import java.util.concurrent.ConcurrentLinkedQueue
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.cleancode._common.extensions.consumableForEach
import ro.calmero.android.cleancode._common.log.log
import ro.calmero.android.cleancode._common.utils.KtUseCaseCallback
import ro.calmero.android.cleancode.cart.domain.utils.isBuybackChecked
import ro.calmero.android.cleancode.delivery.estimation.domain.usecase.GetDeliveryEstimationsTask
import ro.calmero.android.utils.ApiCallRetryHelper
import ro.calmero.android.utils.RequestsUtils
import ro.calmero.android.utils.objects.CheckoutBundle
import ro.calmero.android.views.checkout.delivery.model.VendorDeliveryOptionsModel
import ro.calmero.android.views.checkout.delivery.options.util.getValidVendorCartForDeliveryOptionsData

class CheckoutEstimationManager {

    /**
     * Set when a request starts and cleared only once a result or error goes to innerCallback, so
     * it stays true across the retry delay.
     */
    var isCurrentDeliveryEstimateDataDirty = false

    private val useCaseHandler = Injection.provideUseCaseHandler()
    private val getDeliveryEstimationsTask = Injection.provideGetDeliveryEstimationTask()
    /**
     * Filled by addDeliveryType and never cleared. Duplicates are kept, and their order decides
     * which type wins when two types map the same vendor.
     */
    private val deliveryTypes = mutableListOf<VendorDeliveryOptionsModel.DeliveryOptionsViewType>()
    /**
     * Holds the callbacks of every caller waiting on the current request. getDeliveryEstimation
     * takes an empty queue to mean nothing is in flight.
     */
    private val callbacks = ConcurrentLinkedQueue<KtUseCaseCallback<GetDeliveryEstimationsTask.ResponseValue>>()

    private fun executeGetEstimationsTask(requestValues: GetDeliveryEstimationsTask.RequestValues) {
        isCurrentDeliveryEstimateDataDirty = true
        val useCaseCallback = KtUseCaseCallback<GetDeliveryEstimationsTask.ResponseValue>({ isSucces, response, error ->
            when {
                isSucces -> {
                    when {
                        response == null -> Unit
                        // A response whose inner response is null skips the error check and is
                        // delivered as a success.
                        response.response != null -> {
                            val isErrorResponse = response.response?.deliveryEstimatesData?.isError == true
                            // the first request that reports an error is retried once
                            when {
                                // Only the first request number triggers a retry. The retry
                                // carries that number plus one, so an error response to it falls
                                // through and is delivered as a success.
                                isErrorResponse && requestValues.requestNumber == GetDeliveryEstimationsTask.FIRST_REQUEST_COUNTER_NUMBER -> {
                                    retryExecuteGetEstimationsTaskWithIncreasedRequestNo(requestValues)
                                    // Returning here skips clearing the dirty flag and notifying
                                    // callers, so they wait for the retried request's outcome.
                                    return@KtUseCaseCallback
                                }
                            }
                        }
                    }

                    isCurrentDeliveryEstimateDataDirty = false
                    // A successful but null response clears the dirty flag and is passed on to the
                    // queued callbacks as an error, so they are notified and cleared.
                    if (response != null) {
                        innerCallback.onSuccess(response)
                    } else {
                        innerCallback.onError(error)
                    }
                }
                else -> {
                    isCurrentDeliveryEstimateDataDirty = false
                    innerCallback.onError(error)
                }
            }
        })
        useCaseHandler.execute(getDeliveryEstimationsTask, requestValues, useCaseCallback)
    }

    private fun retryExecuteGetEstimationsTaskWithIncreasedRequestNo(oldRequestValues: GetDeliveryEstimationsTask.RequestValues) {
        // Copies every field of the old request unchanged except the request number, which goes up
        // by one.
        val newRequestValues = GetDeliveryEstimationsTask.RequestValues(
                oldRequestValues.requestNumber + 1,
                oldRequestValues.isBuybackChecked,
                oldRequestValues.source,
                oldRequestValues.cartParamsMap,
                oldRequestValues.courierTypesParamsMap,
                oldRequestValues.localitiesParamsMap,
                oldRequestValues.deliveryPointsParamsMap,
                )

        // The no-argument Handler posts to the Looper of the thread running the result callback.
        val handler = Handler()
        handler.postDelayed({
            executeGetEstimationsTask(newRequestValues)
        }, ApiCallRetryHelper.getRetryDelayMillis())
    }

    //region PUBLIC API
    fun addDeliveryType(deliveryType: VendorDeliveryOptionsModel.DeliveryOptionsViewType) {
        // Types added here are read only when a new request is built, not by a request already in
        // flight.
        deliveryTypes.add(deliveryType)
    }

    fun getDeliveryEstimation(
            checkoutBundle: CheckoutBundle,
            localityId: Int,
            pickupPointId: String?,
            callback: KtUseCaseCallback<GetDeliveryEstimationsTask.ResponseValue>) {

        if (callbacks.isEmpty()) {
            log("Callbacks are empty -> initiate request", "ESTIMATION_MANAGER")
            // The first caller's callback is queued before the request starts, so any caller
            // arriving meanwhile only joins the queue.
            callbacks.offer(callback)

            val isBuybackChecked = checkoutBundle.mCartData.isBuybackChecked().toInt()
            val courierTypesParamsMap = RequestsUtils.getDeliveryEstimationsCourierTypesParamsMap(
                    checkoutBundle.mCourierBundle.weekendDeliveryHolder)
            val localitiesParamsMap = RequestsUtils.getDeliveryEstimationsLocalitiesParamsMap(localityId)
            // Without a pickup point, no delivery-point parameters are sent.
            val deliveryPointsParamsMap: Map<String, String> = pickupPointId?.let { RequestsUtils.getDeliveryEstimationsDeliveryPointsParamsMap(it) } ?: emptyMap()

            // Maps merged with plus-assign overwrite shared keys. A key in both cart maps ends
            // with the courier-only value, and delivery method keys added last overwrite either.
            val cartParamsMap = mutableMapOf<String, String>()
            cartParamsMap += RequestsUtils.getDeliveryEstimationsCartParamsMap(
                    checkoutBundle.mCartData,
                    VendorDeliveryOptionsModel.DeliveryOptionsViewType.PICKUP,
                    true)
            cartParamsMap += RequestsUtils.getDeliveryEstimationsCartParamsMap(
                    checkoutBundle.mCartData,
                    VendorDeliveryOptionsModel.DeliveryOptionsViewType.COURIER_ONLY,
                    true)
            cartParamsMap += getDeliveryTypeParamsMap(checkoutBundle)

            executeGetEstimationsTask(GetDeliveryEstimationsTask.RequestValues(
                    GetDeliveryEstimationsTask.FIRST_REQUEST_COUNTER_NUMBER,
                    isBuybackChecked,
                    "cart",
                    cartParamsMap,
                    courierTypesParamsMap,
                    localitiesParamsMap,
                    deliveryPointsParamsMap
            ))
        } else {
            log("Requerst is in progress, just add callback to list", "ESTIMATION_MANAGER")
            // This caller's bundle, locality and pickup point are ignored, and it receives the
            // result of the request built from the first caller's arguments.
            callbacks.offer(callback)
        }
    }
    //endregion

    //region PRIVATE API
    private fun getDeliveryTypeName(vendorId: Int, deliveryType: VendorDeliveryOptionsModel.DeliveryOptionsViewType, checkoutBundle: CheckoutBundle): String? {
        // Example: vendor 1 under COURIER_ONLY with both the same-day and 6h flags set yields
        // same_day, because the flags are tested in that order. Any other vendor id gets default
        // whatever is selected.
        return when (deliveryType) {
            VendorDeliveryOptionsModel.DeliveryOptionsViewType.COURIER_ONLY,
            VendorDeliveryOptionsModel.DeliveryOptionsViewType.COURIER_WITH_PICKUP -> {
                when {
                    isEmagVendor(vendorId) -> {
                        val courierBundle = checkoutBundle.mCourierBundle
                        when {
                            courierBundle.isSameDayDeliverySelected -> "same_day"
                            courierBundle.isScheduledDeliverySelected -> "scheduled_delivery"
                            courierBundle.isFlexibleDeliverySelected -> "flexible_schedule"
                            courierBundle.is6hDeliverySelected -> "6h"
                            else -> "default"
                        }
                    }
                    else -> "default"
                }
            }
            VendorDeliveryOptionsModel.DeliveryOptionsViewType.PICKUP -> "delivery_point"
            // Null means no delivery method entry is written for electronic carts.
            VendorDeliveryOptionsModel.DeliveryOptionsViewType.ELECTRONIC -> null
        }
    }

    private fun getDeliveryTypeParamsMap(checkoutBundle: CheckoutBundle): Map<String, String> {
        val deliveryTypesParamsMap = mutableMapOf<String, String>()
        for (deliveryType in deliveryTypes) {
            // Vendor carts with a null id are skipped. Keys are per vendor, so a vendor found
            // under two registered types keeps the later type's name. For example, vendor 7 under
            // PICKUP then COURIER_ONLY ends as delivery_methods[7]=default.
            getValidVendorCartForDeliveryOptionsData(checkoutBundle, deliveryType)
                    .forEach { vendorCart ->
                        vendorCart.id?.let { vendorId ->
                            val deliveryTypeName = getDeliveryTypeName(vendorId, deliveryType, checkoutBundle)
                            deliveryTypeName?.let {
                                deliveryTypesParamsMap["delivery_methods[$vendorId]"] = it
                            }
                        }
                    }
        }

        return deliveryTypesParamsMap
    }

    /**
     * Vendor id 1 is the only id whose courier selection changes the method name.
     */
    private fun isEmagVendor(vendorId: Int) = vendorId == 1
    //endregion

    //region HELPERS INNER CALSSES
    private val innerCallback = KtUseCaseCallback<GetDeliveryEstimationsTask.ResponseValue>({ isSuccess, response, error ->
        when {
            // executeGetEstimationsTask sends success here only with a non-null response, so this
            // null check drops no callers on that path.
            isSuccess -> {
                log("Request successful, notifying callbacks", "ESTIMATION_MANAGER")
                response?.let {
                    callbacks.consumableForEach { callback ->
                        callback.onSuccess(it)
                    }
                }
                Unit
            }
            else -> {
                log("Request unsuccessful, notifying callbacks", "ESTIMATION_MANAGER")
                // Each queued callback gets the same error, which is null-able, since a successful
                // result with no response also arrives here.
                callbacks.consumableForEach { callback ->
                    callback.onError(error)
                }
                Unit
            }
        }

    })
    //endregion
}
