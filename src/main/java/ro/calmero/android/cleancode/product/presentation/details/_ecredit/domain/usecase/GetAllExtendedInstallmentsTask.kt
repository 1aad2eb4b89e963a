/*
 * Wraps the payment data source's extended-installments request for one offer as a single-value Rx
 * use case. The result goes through the response and failure checks given to the base class.
 * Callers must supply Params. With null Params, buildUseCaseSingle throws IllegalArgumentException
 * instead of returning a Single.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.payment.source.PaymentDataSource
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetAllExtendedInstallmentsResponse

/**
 * Both check objects default to null and go unchanged to the base class constructor.
 */
class GetAllExtendedInstallmentsTask(
    private val paymentDataSource: PaymentDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) :
    SingleUseCaseWithChecks<DataSourceResponse<GetAllExtendedInstallmentsResponse>, GetAllExtendedInstallmentsTask.Params>(
        responseChecks, failureChecks
    ) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetAllExtendedInstallmentsResponse>> =
        params?.run {
            // offerId is read from the Params receiver of run, and doChecks is applied to the
            // source's Single before it is returned.
            paymentDataSource.getAllExtendedInstallments(offerId)
                .doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")

    data class Params(
        val offerId: String
    )
}
