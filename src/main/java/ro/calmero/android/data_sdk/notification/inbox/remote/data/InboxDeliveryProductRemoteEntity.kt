/*
 * Gson target for one delivered product, holding only its image string.
 */
package ro.calmero.android.data_sdk.notification.inbox.remote.data

import com.google.gson.annotations.SerializedName

data class InboxDeliveryProductRemoteEntity(
    @SerializedName(value = "image")
    val image: String? = null
)
