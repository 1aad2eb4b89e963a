/*
 * Gson-mapped voucher campaign payload that bundles offers, badges, banners, a notification and
 * available vouchers under one campaign id.
 */
package ro.calmero.android.cleancode.vouchers.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationEntity
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.OfferBanner
import ro.calmero.android.holders.UnifiedBadge

/**
 * Every field defaults to null, so a missing key gives null rather than an empty list;
 * available_vouchers uses the same entity type as the single notification.
 */
data class GetVoucherCampaignResponse(
    @SerializedName("vcr_campaign_id") val id: String? = null,
    @SerializedName("offers") val offers: List<Offer>? = null,
    @SerializedName("unified_badges") val badges: List<UnifiedBadge>? = null,
    @SerializedName("banners") val banners: List<OfferBanner>? = null,
    @SerializedName("notification") val notification: InAppNotificationEntity? = null,
    @SerializedName("available_vouchers") val availableVouchers: List<InAppNotificationEntity>? = null,
    @SerializedName("label_sef_name") val labelSefName: String? = null,
) : Serializable
