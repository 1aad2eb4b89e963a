/*
 * Defines the contract for fetching e-credit installment data for an offer. The repository and the
 * remote source both implement it.
 */
package ro.calmero.android.cleancode.payment.source

import io.reactivex.Single

import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetAllExtendedInstallmentsResponse
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.GetECreditResponse

/**
 * Each call takes an offer ID and returns a Single that wraps the response in DataSourceResponse.
 */
interface PaymentDataSource {

    fun getECreditInstallments(
        offerId: String
    ): Single<DataSourceResponse<GetECreditResponse>>

    fun getAllExtendedInstallments(
        offerId: String
    ): Single<DataSourceResponse<GetAllExtendedInstallmentsResponse>>
}
