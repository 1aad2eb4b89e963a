/*
 * Holds a card's network and details as strings; either may be null.
 */
package ro.calmero.android.data_sdk.order.externalpayment.domain

data class GooglePayCardInfo(
    val cardNetwork: String?,
    val cardDetails: String?
)
