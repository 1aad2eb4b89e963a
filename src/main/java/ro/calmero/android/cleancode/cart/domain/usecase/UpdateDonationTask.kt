/*
 * Sends a new donation value through the cart repository and reports only success or failure to
 * the use case callback. executeUseCase passes the value together with a callback. When a response
 * loads, the optional responseChecks run, then its isSuccess flag picks onSuccess with an empty
 * ResponseValue or onError with InvalidResponseDataException. When no response comes,
 * failureChecks run and the reason is forwarded.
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
import ro.calmero.android.responses.UpdateQuantityResponse

class UpdateDonationTask(private val cartRepository: CartRepository,
                  responseChecks: ResponseChecks? = null,
                  failureChecks: FailureChecks? = null)
    : UseCaseWithChecks<UpdateDonationTask.RequestValues, UseCase.ResponseValue>(responseChecks, failureChecks) {

    override fun executeUseCase(requestValues: RequestValues) {
        cartRepository.updateDonationValue(requestValues.donationValue, object : LoadDataCallback<DataSourceResponse<UpdateQuantityResponse>> {
            override fun onDataLoaded(dataSourceResponse: DataSourceResponse<UpdateQuantityResponse>) {
                responseChecks?.checkResponse(dataSourceResponse)

                // Only isSuccess == true counts as success; a null inner data, a null flag or
                // false all go to onError, so a response that arrives can still fail.
                if (dataSourceResponse.data.data?.isSuccess == true) {
                    useCaseCallback.onSuccess(object : UseCase.ResponseValue{})
                } else {
                    useCaseCallback.onError(InvalidResponseDataException())
                }
            }

            override fun onDataNotAvailable(failReason: Throwable?) {
                // A null failReason skips failureChecks and reaches onError as null.
                failReason?.let { failureChecks?.checkFailureReason(it) }
                useCaseCallback.onError(failReason)
            }
        })
    }

    /**
     * donationValue is an Int passed to updateDonationValue unchanged.
     */
    class RequestValues(internal val donationValue: Int) : UseCase.RequestValues

}
