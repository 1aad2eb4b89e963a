package ro.calmero.android.data_sdk.order.voucher.domain

/**
 * Unlike the other voucher types, this has no defaults and is not Serializable.
 */
data class VoucherNotificationCampaign(
    val iconUrl: String,
    val info: String,
    val title: String,
    val deeplink: String,
    val buttonTitle: String
)
