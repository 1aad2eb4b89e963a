/*
 * Holds the total as a string with its country and currency, and the status defaults to FINAL.
 */
package ro.calmero.android.data_sdk.order.externalpayment.domain

data class GooglePayTransactionInfo(
    val totalPrice: String,
    val totalPriceStatus: String = GooglePayValues.priceStatus,
    val countryCode: String,
    val currencyCode: String
)
