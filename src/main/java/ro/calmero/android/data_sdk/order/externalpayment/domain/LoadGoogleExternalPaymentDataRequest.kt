/*
 * Describes a Google Pay payment data request; Gson uses the property names as JSON keys, and the
 * API version defaults to 2.0.
 */
package ro.calmero.android.data_sdk.order.externalpayment.domain

data class LoadGoogleExternalPaymentDataRequest(
    val apiVersion: Int = 2,
    val apiVersionMinor: Int = 0,
    val allowedPaymentMethods: List<GooglePayPaymentMethod>,
    val transactionInfo: GooglePayTransactionInfo,
    val merchantInfo: GooglePayMerchantInfo,
) : ExternalPaymentRequest()
