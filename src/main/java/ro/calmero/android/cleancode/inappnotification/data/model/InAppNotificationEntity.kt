/*
 * Maps one notification object from the API JSON by key. Some properties take names that differ
 * from their keys, such as refParameter for "referrer". Every parameter has a default, so fields
 * missing from the JSON stay null, zero or false. Serializing an instance also serializes its
 * nested content, link, image, banner and badge values. InAppNotificationsEntityMapper turns these
 * entities into InAppNotificationItem objects.
 */
package ro.calmero.android.cleancode.inappnotification.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.holders.ImageGallery
import ro.calmero.android.holders.OfferBanner

/**
 * In app notification as received from the notifications API
 */
data class InAppNotificationEntity(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("content") val content: Content? = null,
    @SerializedName("link") val link: Link? = null,
    @SerializedName("image") val image: ImageGallery? = null,
    @SerializedName("is_one_time_notification") val isOneTimeNotification: Boolean = false,
    @SerializedName("referrer") val refParameter: String? = null,
    @SerializedName("campaign") val campaign: String? = null,
    @SerializedName("notification_type") val notificationType: NotificationType? = null,
    @SerializedName("banner") val banner: OfferBanner? = null,
    @SerializedName("badge") val badge: Badge? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("voucher_code") val voucherCode: String? = null,
    @SerializedName("campaign_link") val campaignLink: Link? = null,
    @SerializedName("is_saved") val isSaved: Boolean = false
) : Serializable {
    companion object {
        /**
         * Keep this value unchanged, or earlier serialized entities will fail to deserialize.
         */
        private const val serialVersionUID = 5080689461250018441L
    }
}
