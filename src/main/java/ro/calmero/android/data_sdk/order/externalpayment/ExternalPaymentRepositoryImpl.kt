/*
 * Implements ExternalPaymentRepository by passing each call unchanged to the injected
 * ExternalPaymentRemoteDS, with no caching or mapping. Because of @Singleton, one instance is
 * shared within its component.
 */
package ro.calmero.android.data_sdk.order.externalpayment

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.data_sdk.order.externalpayment.domain.GooglePayReadyToPayRequestExternal
import ro.calmero.android.data_sdk.order.externalpayment.domain.LoadGoogleExternalPaymentDataRequest
import ro.calmero.android.data_sdk.order.externalpayment.remote.ExternalPaymentRemoteDS

@Singleton
internal class ExternalPaymentRepositoryImpl @Inject constructor(
    private val remoteDS: ExternalPaymentRemoteDS) : ExternalPaymentRepository {

    override suspend fun isGooglePayReadyToPay(request: GooglePayReadyToPayRequestExternal): Result<Boolean> {
        return remoteDS.isReadyToPay(request)
    }

    /**
     * The Task is returned without being awaited, so waiting for the outcome and reading the
     * PaymentData is left to the caller.
     */
    override fun loadGooglePaymentData(request: LoadGoogleExternalPaymentDataRequest): Task<PaymentData> {
        return remoteDS.loadGooglePaymentData(request)
    }
}
