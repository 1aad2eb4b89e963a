/*
 * Defines the Google Pay calls: a suspending readiness check that reports failures through Result,
 * and a payment data load that returns its raw Task.
 */
package ro.calmero.android.data_sdk.order.externalpayment.remote

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

import ro.calmero.android.data_sdk.order.externalpayment.domain.GooglePayReadyToPayRequestExternal
import ro.calmero.android.data_sdk.order.externalpayment.domain.LoadGoogleExternalPaymentDataRequest

interface ExternalPaymentRemoteDS {

    suspend fun isReadyToPay(request: GooglePayReadyToPayRequestExternal): Result<Boolean>

    /**
     * Not suspending, so the caller has to observe the returned Task itself.
     */
    fun loadGooglePaymentData(request: LoadGoogleExternalPaymentDataRequest): Task<PaymentData>

}
