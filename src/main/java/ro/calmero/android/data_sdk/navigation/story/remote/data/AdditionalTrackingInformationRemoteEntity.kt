/*
 * Holds a story's optional tracking data as Gson reads it from JSON; every field is nullable and
 * stays null when its key is absent.
 */
package ro.calmero.android.data_sdk.navigation.story.remote.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AdditionalTrackingInformationRemoteEntity(
    @SerializedName("position") val position: Int? = null,
    @SerializedName("tracking_alias") val trackingAlias: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("recommendation_id") val recId: String? = null,
) : Serializable
