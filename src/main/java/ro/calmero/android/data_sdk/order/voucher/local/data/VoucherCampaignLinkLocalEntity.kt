/*
 * Pairs a deeplink string with its label as an immutable value.
 */
package ro.calmero.android.data_sdk.order.voucher.local.data

data class VoucherCampaignLinkLocalEntity(
    val deeplink: String,
    val deeplinkLabel: String
)
