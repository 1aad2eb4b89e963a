/*
 * Implements PaymentDataSource by forwarding each call unchanged to another PaymentDataSource
 * given in the constructor. Callers get back exactly the Single that the delegate returns.
 */
package ro.calmero.android.cleancode.payment.source

import io.reactivex.Single

import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetAllExtendedInstallmentsResponse
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetECreditResponse

/**
 * The delegate is typed as the interface, so any PaymentDataSource fits here. No caching, merging
 * or fallback is applied on top of it.
 */
class PaymentRepository(
    val remoteDataSource: PaymentDataSource
) : PaymentDataSource {

    override fun getECreditInstallments(
        offerId: String
    ): Single<DataSourceResponse<GetECreditResponse>> {

        return remoteDataSource.getECreditInstallments(offerId)
    }

    override fun getAllExtendedInstallments(
        offerId: String
    ): Single<DataSourceResponse<GetAllExtendedInstallmentsResponse>> {

        return remoteDataSource.getAllExtendedInstallments(offerId)
    }
}
