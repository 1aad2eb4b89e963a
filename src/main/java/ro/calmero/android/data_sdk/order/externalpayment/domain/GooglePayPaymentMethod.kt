/*
 * Describes one allowed payment method whose type defaults to the card constant in
 * GooglePayValues.
 */
package ro.calmero.android.data_sdk.order.externalpayment.domain

data class GooglePayPaymentMethod(
    val type: String = GooglePayValues.paymentMethodType,
    val parameters: GooglePayPaymentMethodParameters,
    val tokenizationSpecification: GooglePayTokenizationSpecification
)
