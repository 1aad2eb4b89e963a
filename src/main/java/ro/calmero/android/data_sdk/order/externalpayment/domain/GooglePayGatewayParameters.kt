/*
 * Pairs a gateway name with its merchant id for the tokenization specification.
 */
package ro.calmero.android.data_sdk.order.externalpayment.domain

data class GooglePayGatewayParameters(
    val gateway: String,
    val gatewayMerchantId: String
)
