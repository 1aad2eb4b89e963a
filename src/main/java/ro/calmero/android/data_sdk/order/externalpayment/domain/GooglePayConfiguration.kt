/*
 * Holds the merchant and gateway settings for Google Pay and turns the gateway pair into a payment
 * method description. getPaymentMethod wraps gateway and gatewayMerchantId in a tokenization
 * specification and pairs it with default method parameters. The merchant, country and currency
 * fields are not used there. create returns an instance with isEnabled left at false and no token.
 * disabled returns one with every string empty.
 */
package ro.calmero.android.data_sdk.order.externalpayment.domain

data class GooglePayConfiguration(
    val gateway: String,
    val gatewayMerchantId: String,
    val merchantName: String,
    val merchantId: String,
    val countryCode: String,
    val currencyCode: String,
    val isEnabled: Boolean = false,
    val token: String? = null
) {
    fun getPaymentMethod(): GooglePayPaymentMethod {
        // Built with no arguments, so nothing from this configuration goes into the method
        // parameters.
        val params = GooglePayPaymentMethodParameters()
        val gatewayParams = GooglePayGatewayParameters(
            gateway = gateway,
            gatewayMerchantId = gatewayMerchantId
        )

        val spec = GooglePayTokenizationSpecification(
            parameters = gatewayParams)

        return GooglePayPaymentMethod(
            parameters = params,
            tokenizationSpecification = spec
        )
    }

    /**
     * Always a one-element list, built anew on each call.
     */
    fun getAllowedPaymentMethods(): List<GooglePayPaymentMethod> = listOf(getPaymentMethod())

    companion object {

        fun create(
            gateway: String,
            gatewayMerchantId: String,
            merchantName: String,
            merchantId: String,
            countryCode: String,
            currencyCode: String
        ): GooglePayConfiguration {
            return GooglePayConfiguration(
                gateway = gateway,
                gatewayMerchantId = gatewayMerchantId,
                merchantName = merchantName,
                merchantId = merchantId,
                countryCode = countryCode,
                currencyCode = currencyCode
            )
        }

        fun disabled(): GooglePayConfiguration {
            return GooglePayConfiguration(
                gateway = "",
                gatewayMerchantId = "",
                merchantName = "",
                merchantId = "",
                countryCode = "",
                currencyCode = "",
                isEnabled = false
            )
        }
    }
}
