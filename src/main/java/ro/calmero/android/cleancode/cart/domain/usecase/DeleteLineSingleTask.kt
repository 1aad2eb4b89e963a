/*
 * Removes one vendor line from the cart through CartRepository and reports the outcome through the
 * use case callback. executeUseCase passes the line id and an inline LoadDataCallback to
 * removeVendorLine. When data loads, the response checks run first. An empty ResponseValue signals
 * success; any other loaded result becomes an InvalidResponseDataException. On failure, the
 * failure checks run and the reason is forwarded to onError.
 */
package ro.calmero.android.cleancode.cart.domain.usecase

import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode._common.utils.UseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException
import ro.calmero.android.cleancode.cart.data.source.CartRepository
import ro.calmero.android.responses.DeleteFromCartResponse

class DeleteLineSingleTask(
    private val cartRepository: CartRepository,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : UseCaseWithChecks<DeleteLineSingleTask.RequestValues, UseCase.ResponseValue>(responseChecks, failureChecks) {

    override fun executeUseCase(requestValues: RequestValues) {
        cartRepository.removeVendorLine(requestValues.vendorLineId, object : LoadDataCallback<DataSourceResponse<DeleteFromCartResponse>> {
            override fun onDataLoaded(dataSourceResponse: DataSourceResponse<DeleteFromCartResponse>) {
                // The check result is not consulted; the body test below alone chooses success or
                // error.
                responseChecks?.checkResponse(dataSourceResponse)
                val validResponse = dataSourceResponse.data.data
                // Success requires a non-null body whose isSuccess is true. A null body or a false
                // isSuccess both end in InvalidResponseDataException.
                if (validResponse != null && validResponse.isSuccess) {
                    useCaseCallback.onSuccess(object : UseCase.ResponseValue {

                    })
                } else {
                    useCaseCallback.onError(InvalidResponseDataException())
                }
            }

            override fun onDataNotAvailable(failReason: Throwable?) {
                // Failure checks see only a non-null reason, but onError is called even with null.
                failReason?.let { failureChecks?.checkFailureReason(it) }
                useCaseCallback.onError(failReason)
            }
        })
    }


    /**
     * The id is internal, so only code in this module can read it back.
     */
    class RequestValues(internal val vendorLineId: String) : UseCase.RequestValues

}
