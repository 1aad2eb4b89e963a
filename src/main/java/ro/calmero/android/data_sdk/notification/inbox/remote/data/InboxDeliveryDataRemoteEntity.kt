/*
 * Gson target for one delivery's tracking state: current and maximum status numbers, a display
 * label, and the products in it, each given by an image string.
 */
package ro.calmero.android.data_sdk.notification.inbox.remote.data

import com.google.gson.annotations.SerializedName

data class InboxDeliveryDataRemoteEntity(
    @SerializedName(value = "maxTrackingStatus")
    val maxTrackingStatus: Int? = null,

    @SerializedName(value = "trackingStatus")
    val trackingStatus: Int? = null,

    @SerializedName(value = "trackingStatusLabel")
    val trackingStatusLabel: String? = null,

    @SerializedName(value = "products")
    val products: List<InboxDeliveryProductRemoteEntity>? = null
)
