/*
 * Fetches e-credit installments for an offer through the payment data source as an RxJava Single.
 * buildUseCaseSingle requests them by the offer id in Params and passes the Single through
 * doChecks, inherited from the base class that receives the optional response and failure checks.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.payment.source.PaymentDataSource
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetECreditResponse

class GetECreditInstallmentsTask(private val paymentDataSource: PaymentDataSource,
                                 responseChecks: ResponseChecks? = null,
                                 failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<GetECreditResponse>, GetECreditInstallmentsTask.Params>(responseChecks, failureChecks) {

  data class Params(val offerId: String)

  override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetECreditResponse>> {
    val single = params?.let {
      val single = paymentDataSource.getECreditInstallments(params.offerId)
      single.doChecks()
    }
    /**
     * A null params throws here, when the Single is built, rather than being emitted as an error
     * by the Single.
     */
    return single ?: throw IllegalArgumentException("Params cannot be null")
  }

}
