/*
 * Holds a Google Pay payment result: the API version pair plus the payment method data.
 */
package ro.calmero.android.data_sdk.order.externalpayment.domain

data class GooglePaymentData(
    val apiVersion: Int,
    val apiVersionMinor: Int,
    val paymentMethodData: GooglePayMethodData
)
