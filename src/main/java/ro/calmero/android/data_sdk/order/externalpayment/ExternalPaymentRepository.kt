/*
 * Declares the Google Pay operations available to callers: a suspending readiness check that
 * returns a Result, and a payment-data load that returns the Play services Task without resolving
 * it.
 */
package ro.calmero.android.data_sdk.order.externalpayment

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

import ro.calmero.android.data_sdk.order.externalpayment.domain.GooglePayReadyToPayRequestExternal
import ro.calmero.android.data_sdk.order.externalpayment.domain.LoadGoogleExternalPaymentDataRequest

interface ExternalPaymentRepository {

    suspend fun isGooglePayReadyToPay(request: GooglePayReadyToPayRequestExternal): Result<Boolean>

    fun loadGooglePaymentData(request: LoadGoogleExternalPaymentDataRequest): Task<PaymentData>

}
