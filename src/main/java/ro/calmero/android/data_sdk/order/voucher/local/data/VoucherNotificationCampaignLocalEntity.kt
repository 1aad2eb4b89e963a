/*
 * Plain value holder of five non-null strings for a voucher campaign notification.
 */
package ro.calmero.android.data_sdk.order.voucher.local.data

data class VoucherNotificationCampaignLocalEntity(
    val iconUrl: String,
    val info: String,
    val title: String,
    val deeplink: String,
    val buttonTitle: String,
)
