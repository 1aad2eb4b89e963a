/*
 * Fetches the cart through the repository and reports it to the use case callback. executeUseCase
 * may first ask the repository to refresh, then requests the cart for the given ref. The callback
 * passed to getCart wraps a loaded response in a ResponseValue, or forwards a failure as an error.
 * The optional responseChecks and failureChecks given to the base class run on each outcome before
 * the callback is told.
 */
package ro.calmero.android.cleancode.cart.domain.usecase

import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode._common.utils.UseCaseWithChecks
import ro.calmero.android.cleancode.cart.data.source.CartRepository
import ro.calmero.android.responses.CartResponse

/**
 * Use case to fetch the cart data
 *
 */
class GetCartTask(private val cartRepository: CartRepository,
                  responseChecks: ResponseChecks? = null,
                  failureChecks: FailureChecks? = null)
    : UseCaseWithChecks<GetCartTask.RequestValues, GetCartTask.ResponseValue>(responseChecks, failureChecks) {

    override fun executeUseCase(requestValues: RequestValues) {
        // When forceUpdate is true, refreshCartResponse is called before getCart, so the refresh
        // is requested ahead of the fetch; when false, the code goes straight to getCart.
        if (requestValues.forceUpdate) {
            cartRepository.refreshCartResponse()
        }

        cartRepository.getCart(requestValues.ref, object : LoadDataCallback<DataSourceResponse<CartResponse>> {
            override fun onDataLoaded(dataSourceResponse: DataSourceResponse<CartResponse>) {
                // Checks run before onSuccess; with no responseChecks this step is skipped.
                responseChecks?.checkResponse(dataSourceResponse)
                val responseValue = ResponseValue(dataSourceResponse.data)
                useCaseCallback.onSuccess(responseValue)
            }

            override fun onDataNotAvailable(failReason: Throwable?) {
                // A null failReason skips failureChecks but is still passed to onError as null.
                failReason?.let { failureChecks?.checkFailureReason(it) }
                useCaseCallback.onError(failReason)
            }
        })
    }

    /**
     * ref may be null and is passed to getCart unchanged.
     */
    class RequestValues(val forceUpdate: Boolean, val ref: String?) : UseCase.RequestValues

    class ResponseValue(val response: CartResponse) : UseCase.ResponseValue

}
