/*
 * Pairs gateway parameters with a tokenization type that defaults to PAYMENT_GATEWAY.
 */
package ro.calmero.android.data_sdk.order.externalpayment.domain

data class GooglePayTokenizationSpecification(
    val type: String = GooglePayValues.paymentGatewayType,
    val parameters: GooglePayGatewayParameters
)
