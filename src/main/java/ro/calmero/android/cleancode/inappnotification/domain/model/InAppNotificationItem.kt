/*
 * Builds the in-app notification model from either a stored notification entity or a voucher
 * campaign response, and gives it id-based identity and a tracking label. Both factories keep url
 * and deeplink only when the link's isValidType check returns true, and leave both null when there
 * is no link. The entity path takes the HTML content and gets the voucher flag from the link. The
 * campaign path takes plain text content, sets isVoucherType to true and also copies the badge
 * URL.
 */
package ro.calmero.android.cleancode.inappnotification.domain.model

import java.io.Serializable

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.extensions.getOriginal
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationEntity
import ro.calmero.android.cleancode.vouchers.data.model.GetVoucherCampaignResponse
import ro.calmero.android.holders.OfferBanner

/**
 * Every field has a default, so a bare instance has id 0 and empty title and content; neither
 * factory below sets imageResId or trackingInformation.
 */
data class InAppNotificationItem(
    val id: Int = 0,
    val title: String = "",
    val htmlContent: String = "",
    val logoImageUrl: String? = null,
    val url: String? = null,
    val deeplink: String? = null,
    val detailsButtonText: String? = null,
    val isOneTimeNotification: Boolean = false,
    val refParameter: String? = null,
    val campaign: String? = null,
    val campaignType: String? = null,
    val isVoucherType: Boolean = false,
    val imageResId: Int? = null,
    val trackingInformation: String? = null,
    val banner: OfferBanner? = null,
    val isDismissed: Boolean = false,
    val badge: String? = null,
    val voucherCode: String? = null,
): TrackableItem(), DisplayableProductListingItem, Serializable {

    companion object {

        /**
         * isDismissed defaults to false; a null link leaves url, deeplink and detailsButtonText
         * all null.
         */
        fun from(
            notificationEntity: InAppNotificationEntity,
            isDismissed: Boolean = false
        ) = InAppNotificationItem(
            id = notificationEntity.id,
            title = notificationEntity.name.orEmpty(),
            htmlContent = notificationEntity.content?.html.orEmpty(),
            logoImageUrl = notificationEntity.image?.getOriginal(),
            url = notificationEntity.link?.uri.takeIf { notificationEntity.link?.isValidType() == true },
            deeplink = notificationEntity.link?.deeplink.takeIf { notificationEntity.link?.isValidType() == true },
            detailsButtonText = notificationEntity.link?.name,
            isOneTimeNotification = notificationEntity.isOneTimeNotification,
            refParameter = notificationEntity.refParameter,
            isVoucherType = notificationEntity.link?.isVoucherType().normalize(),
            campaign = notificationEntity.campaign,
            campaignType = notificationEntity.notificationType?.type,
            banner = notificationEntity.banner,
            isDismissed = isDismissed,
            voucherCode = notificationEntity.voucherCode,
        )

        /**
         * Returns null when the response or its notification is null, so callers get a nullable
         * item; badge is only filled on this path.
         */
        fun from(voucherCampaignResponse: GetVoucherCampaignResponse?) =
            voucherCampaignResponse?.notification?.let {
                InAppNotificationItem(
                    id = it.id,
                    title = it.name.orEmpty(),
                    htmlContent = it.content?.text.orEmpty(),
                    logoImageUrl = it.image?.getOriginal(),
                    url = it.link?.uri.takeIf { _ -> it.link?.isValidType() == true },
                    deeplink = it.link?.deeplink.takeIf { _ -> it.link?.isValidType() == true },
                    detailsButtonText = it.link?.name,
                    isOneTimeNotification = it.isOneTimeNotification,

                    refParameter = it.refParameter,
                    isVoucherType = true,
                    campaign = it.campaign,
                    campaignType = it.notificationType?.type,
                    banner = it.banner,
                    badge = it.badge?.url,
                    voucherCode = it.voucherCode,
                )
            }
    }

    /**
     * Exact, case-sensitive match; a null campaignType gives false.
     */
    fun isVoucherCampaignType() = campaignType == "voucher"

    /**
     * Equality looks only at id, so two items with the same id but different content or dismissed
     * state count as equal; hashCode likewise looks only at id.
     */
    override fun equals(other: Any?) =
        (other as? InAppNotificationItem)?.id == id

    /**
     * Kept consistent with equals, so hash-based sets and maps treat items with one id as one
     * entry.
     */
    override fun hashCode() = id

    /**
     * Null campaignType becomes empty but a null campaign is printed as "null": id 7 with both
     * null gives "_7_null".
     */
    fun getFirebaseEventLabel() = "${campaignType ?: ""}_${id}_$campaign"
}
