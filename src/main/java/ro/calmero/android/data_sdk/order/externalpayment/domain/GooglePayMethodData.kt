/*
 * Holds the payment method data Google Pay returns after payment, whose card info may be absent.
 */
package ro.calmero.android.data_sdk.order.externalpayment.domain

data class GooglePayMethodData(
    val description: String,
    val info: GooglePayCardInfo?,
    val tokenizationData: GooglePayTokenizationData,
    val type: String
)
