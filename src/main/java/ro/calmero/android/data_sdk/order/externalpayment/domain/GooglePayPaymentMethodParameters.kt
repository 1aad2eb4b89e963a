/*
 * Lists the accepted auth methods and card networks, each defaulting to a list from
 * GooglePayValues.
 */
package ro.calmero.android.data_sdk.order.externalpayment.domain

data class GooglePayPaymentMethodParameters(
    val allowedAuthMethods: List<String> = GooglePayValues.authMethods,
    val allowedCardNetworks: List<String> = GooglePayValues.cardNetworks
)
