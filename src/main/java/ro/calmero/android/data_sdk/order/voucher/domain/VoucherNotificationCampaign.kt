package ro.calmero.android.data_sdk.order.voucher.domain

import java.io.Serializable

/**
 * Unlike the other voucher types, this has no defaults; it is Serializable so it can be held inside a Voucher.
 */
data class VoucherNotificationCampaign(
    val iconUrl: String,
    val info: String,
    val title: String,
    val deeplink: String,
    val buttonTitle: String
) : Serializable
