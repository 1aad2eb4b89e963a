/*
 * Adds a product to the cart through CartRepository and reports the outcome through callbacks.
 * RequestValues builds the request body up front, and executeUseCase passes it to addProduct with
 * the ref, the referer and the recommendation ids. When data loads, the response checks run first.
 * The result then goes to the use case callback as either an empty ResponseValue or an
 * InvalidResponseDataException. Remote responses are also tracked through the weakly held
 * CartTracker. On failure, the failure checks run and the reason is forwarded to onError.
 */
package ro.calmero.android.cleancode.cart.domain.usecase

import ro.calmero.android.cleancode._common.extensions.isRemote
import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode._common.utils.UseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.weakRef
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException
import ro.calmero.android.cleancode.cart.data.model.AddToCartRequestBody
import ro.calmero.android.cleancode.cart.data.source.CartRepository
import ro.calmero.android.responses.AddToCartResponse
import ro.calmero.android.utils.objects.tracking.interfaces.CartTracker
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

@Deprecated(message = "Use AddProductToCartTaskRX")
class AddProductToCartTask(
    private val cartRepository: CartRepository,
    cartTracker: CartTracker?,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : UseCaseWithChecks<AddProductToCartTask.RequestValues, UseCase.ResponseValue>(responseChecks, failureChecks) {

    /**
     * Read through the weakRef delegate on each access, so it can be null at tracking time.
     * trackAddAction then does nothing.
     */
    private val weakCartTracker: CartTracker? by weakRef(cartTracker)

    override fun executeUseCase(requestValues: RequestValues) {
        val ref = requestValues.ref
        val trackingData = requestValues.trackingData
        cartRepository.addProduct(
            requestValues.requestBody,
            ref,
            trackingData?.stringReferer,
            trackingData?.recommendationsTracker?.aid,
            trackingData?.recommendationsTracker?.aidr,
            trackingData?.recommendationsTracker?.oid,
            object : LoadDataCallback<DataSourceResponse<AddToCartResponse>> {
                override fun onDataLoaded(dataSourceResponse: DataSourceResponse<AddToCartResponse>) {
                    // The check result is not used here; the success test below decides which
                    // callback fires.
                    responseChecks?.checkResponse(dataSourceResponse)
                    val validResponse = dataSourceResponse.data.data
                    // A loaded response still counts as an error unless its body is non-null and
                    // isSuccess is true.
                    if (validResponse != null && validResponse.isSuccess) {
                        useCaseCallback.onSuccess(object : UseCase.ResponseValue {

                        })
                        // The cart counter refresh is requested only after onSuccess has been
                        // delivered.
                        cartRepository.getCartProductsCount(SendUpdateCartCounterCallback())
                    } else {
                        useCaseCallback.onError(InvalidResponseDataException())
                    }
                    // Tracking depends only on isRemote(), not on the outcome. A remote response
                    // that produced onError above is still tracked.
                    if (dataSourceResponse.isRemote()) {
                        trackAddAction(requestValues.trackingData)
                    }
                }

                override fun onDataNotAvailable(failReason: Throwable?) {
                    // Failure checks run only for a non-null reason, but onError is called even
                    // when the reason is null.
                    failReason?.let { failureChecks?.checkFailureReason(it) }
                    useCaseCallback.onError(failReason)
                }

            }
        )
    }

    /**
     * Tracks the add-to-cart action, if the weakly held cart tracker is still available.
     */
    private fun trackAddAction(trackingData: TrackingData?) {
        // Without tracking data there is nothing to track, so the tracker is not touched.
        trackingData ?: return
        weakCartTracker?.trackAddToCartWithProduct(trackingData)
    }

    class RequestValues @JvmOverloads constructor(
        promoPack: String?,
        serviceIds: IntArray?,
        buybackIsChecked: Boolean?,
        resealed: String?,
        val ref: String?,
        val trackingData: TrackingData? = null
    ) : UseCase.RequestValues {

        val requestBody: AddToCartRequestBody

        init {
            // Falls back to -1 when the tracking data, its trackable product or the offerId is
            // null. For example, RequestValues built without trackingData sends offerId -1.
            val offerId = trackingData?.trackableProduct?.offerId?.toInt() ?: -1
            // The last four body arguments are always null on this path.
            requestBody = AddToCartRequestBody(offerId, promoPack, serviceIds, buybackIsChecked, resealed, null, null, null, null)
        }
    }
}
