/*
 * Holds one voucher's data as an immutable value with a default for every field, so partial data
 * still builds a Voucher, and derives the coins flag from the reporting type. Serializable allows
 * Java serialization of the whole object graph.
 */
package ro.calmero.android.data_sdk.order.voucher.domain

import java.io.Serializable

/**
 * Absent data shows up as an id of -1, empty strings, UNKNOWN enums or VoucherDate(), while the
 * three nullable fields stay null.
 */
data class Voucher(
    val id: Int = -1,
    val info: String = "",
    val value: Double = 0.0,
    val name: String = "",
    val title: String = "",
    val series: String = "",
    val type: VoucherType = VoucherType.UNKNOWN,
    val reportingType: VoucherReportingType = VoucherReportingType.UNKNOWN,
    val status: String = "",
    val extraInfo: List<VoucherExtraInfo> = emptyList(),
    val expired: Boolean = false,
    val usable: Boolean = false,
    val hash: String = "",
    val canceled: Boolean = false,
    val validFrom: VoucherDate = VoucherDate(),
    val validUntil: VoucherDate = VoucherDate(),
    val usedOn: VoucherDate = VoucherDate(),
    val canceledOn: VoucherDate = VoucherDate(),
    val notificationCampaign: VoucherNotificationCampaign? = null,
    val discountInfo: String = "",
    val campaignLink: VoucherCampaignLink? = null,
    val isApplied: Boolean = false,
    val notification: VoucherNotification? = null,
    val isAutoApplied: Boolean = false,
    val savedVoucherText: String = "",
    val campaignId: String = ""
) : Serializable

/**
 * Checks reportingType only, not type, so an UNKNOWN reporting type gives false.
 */
val Voucher.isCoinsVoucher: Boolean
    get() = reportingType == VoucherReportingType.COINS_VOUCHER
