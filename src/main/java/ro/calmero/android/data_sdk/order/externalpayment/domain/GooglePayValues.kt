/*
 * Gathers the constants that the other Google Pay request classes use as default argument values.
 */
package ro.calmero.android.data_sdk.order.externalpayment.domain

data object GooglePayValues {
    const val apiVersion = 2
    const val apiVersionMinor = 0
    const val priceStatus = "FINAL"
    const val paymentGatewayType = "PAYMENT_GATEWAY"
    const val paymentMethodType = "CARD"

    /**
     * Every default that uses these lists gets the same shared list instances, not fresh copies.
     */
    val authMethods = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")

    val cardNetworks = listOf("VISA", "MASTERCARD")
}
