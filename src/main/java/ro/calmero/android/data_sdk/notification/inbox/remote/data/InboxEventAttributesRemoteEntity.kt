/*
 * Gson target for the display fields of one inbox event: title text and color, subtitle, image,
 * action label, deeplink and delivery entries.
 */
package ro.calmero.android.data_sdk.notification.inbox.remote.data

import com.google.gson.annotations.SerializedName

data class InboxEventAttributesRemoteEntity(
    @SerializedName(value = "title")
    val title: String? = null,

    @SerializedName(value = "titleColor")
    val titleColor: String? = null,

    @SerializedName(value = "subtitle")
    val subtitle: String? = null,

    @SerializedName(value = "image")
    val image: String? = null,

    @SerializedName(value = "actionLabel")
    val actionLabel: String? = null,

    @SerializedName(value = "deeplink")
    val deeplink: String? = null,

    @SerializedName(value = "deliveryData")
    val deliveryData: List<InboxDeliveryDataRemoteEntity?>? = null
)
