/*
 * Holds a chapter's call-to-action as Gson reads it; label and deeplink stay null when their keys
 * are absent.
 */
package ro.calmero.android.data_sdk.navigation.story.remote.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ButtonRemoteEntity(
    @SerializedName("label") val label: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
) : Serializable
