/*
 * Builds the Google Pay ready-to-pay request as an ExternalPaymentRequest, defaulting to API
 * version 2.0 from GooglePayValues.
 */
package ro.calmero.android.data_sdk.order.externalpayment.domain

data class GooglePayReadyToPayRequestExternal(
    val apiVersion: Int = GooglePayValues.apiVersion,
    val apiVersionMinor: Int = GooglePayValues.apiVersionMinor,
    val allowedPaymentMethods: List<GooglePayPaymentMethod>
) : ExternalPaymentRequest()
