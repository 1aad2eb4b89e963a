/*
 * Holds the objectId and createdAt strings that Gson reads from JSON, each null when the key is
 * absent.
 */
package ro.calmero.android.data_sdk.notification.push.remote.data

import com.google.gson.annotations.SerializedName

data class InstallPushApplicationDataRemoteEntity(
    @SerializedName("objectId") val objectId: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null
)
