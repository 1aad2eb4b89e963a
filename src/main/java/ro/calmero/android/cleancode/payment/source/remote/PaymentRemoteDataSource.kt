/*
 * Fetches e-credit installment data for an offer through ApiService. Each API Single is converted
 * into a DataSourceResponse by the mapToDataSourceResponse extension. Both methods pass the offer
 * ID straight through, so any checks on it and any error wrapping rest on ApiService and that
 * extension.
 */
package ro.calmero.android.cleancode.payment.source.remote

import io.reactivex.Single

import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.payment.source.PaymentDataSource
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetAllExtendedInstallmentsResponse
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetECreditResponse

class PaymentRemoteDataSource(
    private val apiService: ApiService
) : PaymentDataSource {

    override fun getECreditInstallments(
        offerId: String
    ): Single<DataSourceResponse<GetECreditResponse>> {

        // The conversion is chained onto the API Single, so callers receive the mapped response
        // type rather than the raw API result.
        return apiService.getECreditInstallments(offerId).mapToDataSourceResponse()
    }

    override fun getAllExtendedInstallments(
        offerId: String
    ): Single<DataSourceResponse<GetAllExtendedInstallmentsResponse>> {

        // This follows the same flow as getECreditInstallments, using the extended installments
        // endpoint instead.
        return apiService.getAllExtendedInstallments(offerId).mapToDataSourceResponse()
    }
}
