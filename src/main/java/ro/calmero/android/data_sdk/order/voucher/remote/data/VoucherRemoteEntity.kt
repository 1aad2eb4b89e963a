/*
 * Holds one voucher as it arrives in a JSON payload, with each property bound to its JSON key by
 * SerializedName. Dates, extra info, campaign link and notification data are nested entity types,
 * while the Boolean flags and the amount are plain values.
 */
package ro.calmero.android.data_sdk.order.voucher.remote.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Currency

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * Gson can then build the object through it, and keys absent from the JSON keep 0.0, false or
 * null. Java serialization of an instance also writes the nested entities and Currency, so each of
 * those types must be Serializable too, or writing fails with NotSerializableException.
 */
data class VoucherRemoteEntity(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("info")
    val info: String? = null,
    @SerializedName("value")
    val value: Double = 0.0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("series")
    val series: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("reporting_type")
    val reportingType: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("extra_info")
    val extraInfo: List<VoucherExtraInfoRemoteEntity>? = null,
    @SerializedName("expired")
    val expired: Boolean = false,
    @SerializedName("usable")
    val usable: Boolean = false,
    @SerializedName("hash")
    val hash: String? = null,
    @SerializedName("canceled")
    val canceled: Boolean = false,
    @SerializedName("valid_from")
    val validFrom: VoucherDateRemoteEntity? = null,
    @SerializedName("valid_until")
    val validUntil: VoucherDateRemoteEntity? = null,
    @SerializedName("used_on")
    val usedOn: VoucherDateRemoteEntity? = null,
    @SerializedName("canceled_on")
    val canceledOn: VoucherDateRemoteEntity? = null,
    @SerializedName("notification_campaign")
    val notificationCampaign: VoucherNotificationCampaignRemoteEntity? = null,
    @SerializedName("discount_info")
    val discountInfo: String? = null,
    @SerializedName("campaign_link")
    val campaignLinks: VoucherCampaignLinkRemoteEntity? = null,
    @SerializedName("applied")
    val isApplied: Boolean = false,
    @SerializedName("notification")
    val notification: VoucherNotificationRemoteEntity? = null,
    @SerializedName("is_auto_applied")
    val isAutoApplied: Boolean = false,
    @SerializedName("saved_voucher_text")
    val savedVoucherText: String? = null,
    @SerializedName("campaign_id")
    val campaignId: String? = null,
    @SerializedName("currency")
    val currency: Currency? = null
) : Serializable
