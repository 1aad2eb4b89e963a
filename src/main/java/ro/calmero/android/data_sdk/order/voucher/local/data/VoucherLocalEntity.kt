/*
 * Holds one voucher's locally stored state as an immutable value: identity, amount, status flags,
 * date strings each paired with a visibility flag, and optional nested notification and
 * campaign-link entities.
 */
package ro.calmero.android.data_sdk.order.voucher.local.data

/**
 * Only id is required. lastUpdated defaults to the clock at construction and counts in equality,
 * so separately built, otherwise identical instances may differ, while copy() keeps the timestamp.
 */
data class VoucherLocalEntity(
    val id: Int,
    val hash: String = "",
    val name: String = "",
    val title: String = "",
    val info: String = "",
    val value: Double = 0.0,
    val series: String = "",
    val type: String = "",
    val reportingType: Int = -1,
    val status: String = "",
    val expired: Boolean = false,
    val usable: Boolean = false,
    val canceled: Boolean = false,
    val validFromDate: String = "",
    val validFromVisible: Boolean = false,
    val validUntilDate: String = "",
    val validUntilVisible: Boolean = false,
    val usedOnDate: String = "",
    val usedOnVisible: Boolean = false,
    val canceledOnDate: String = "",
    val canceledOnVisible: Boolean = false,
    val campaignId: String = "",
    val lastUpdated: Long = System.currentTimeMillis(),
    val notificationCampaign: VoucherNotificationCampaignLocalEntity? = null,
    val discountInfo: String = "",
    val campaignLink: VoucherCampaignLinkLocalEntity? = null,
    val isApplied: Boolean = false,
    val notification: VoucherNotificationLocalEntity? = null,
    val isAutoApplied: Boolean = false,
    val savedVoucherText: String = ""
)
