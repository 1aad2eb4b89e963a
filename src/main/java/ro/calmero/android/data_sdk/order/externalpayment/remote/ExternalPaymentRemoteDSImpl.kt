/*
 * Implements the Google Pay calls by turning each request object into JSON with Gson and parsing
 * that JSON into the wallet request type for the injected PaymentsClient. The readiness check
 * awaits its Task, while the payment load returns its Task unawaited.
 */
package ro.calmero.android.data_sdk.order.externalpayment.remote

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.tasks.await

import ro.calmero.android.data_sdk.order.externalpayment.domain.GooglePayReadyToPayRequestExternal
import ro.calmero.android.data_sdk.order.externalpayment.domain.LoadGoogleExternalPaymentDataRequest

class ExternalPaymentRemoteDSImpl @Inject constructor(
    private val paymentsClient: PaymentsClient
) : ExternalPaymentRemoteDS {

    /**
     * Created on first use and then shared by both methods.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * runCatching turns a JSON parse error or a failed Task into Result.failure instead of
     * throwing.
     */
    override suspend fun isReadyToPay(request: GooglePayReadyToPayRequestExternal): Result<Boolean> =
        runCatching {
            val jsonRequest = gson.toJson(request)
            IsReadyToPayRequest
                .fromJson(jsonRequest)
                .let { paymentsClient.isReadyToPay(it) }
                .await()
        }

    /**
     * Nothing catches errors here, so a fromJson parse exception is thrown straight to the caller.
     */
    override fun loadGooglePaymentData(request: LoadGoogleExternalPaymentDataRequest): Task<PaymentData> {
        val jsonRequest = gson.toJson(request)
        return PaymentDataRequest
            .fromJson(jsonRequest)
            .let { paymentsClient.loadPaymentData(it) }

    }
}
