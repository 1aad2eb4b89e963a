/*
 * Carries a merchant's name and id together as one value.
 */
package ro.calmero.android.data_sdk.order.externalpayment.domain

data class GooglePayMerchantInfo(val merchantName: String, val merchantId: String)
