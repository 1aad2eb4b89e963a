/*
 * Carries the token type and token string produced by Google Pay tokenization.
 */
package ro.calmero.android.data_sdk.order.externalpayment.domain

data class GooglePayTokenizationData(
    val type: String,
    val token: String
)
