/*
 * Holds one story from the stories response, nesting its chapters and tracking block as the other
 * remote entities in this package.
 */
package ro.calmero.android.data_sdk.navigation.story.remote.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The highlighted key fills isNew, which stays false when absent; chapters stays null rather than
 * empty when items is missing.
 */
data class StoryRemoteEntity(
    @SerializedName("id") val id: Long,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("image") val imageUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("highlighted") val isNew: Boolean = false,
    @SerializedName("items") val chapters: List<StoryChapterRemoteEntity>? = null,
    @SerializedName("tracking") val additionalTrackingInformationRemoteEntity: AdditionalTrackingInformationRemoteEntity? = null,
) : Serializable
