/*
 * Wraps the parsed stories list, which stays null rather than empty when the key is absent.
 */
package ro.calmero.android.data_sdk.navigation.story.remote.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StoriesResponseData(
    @SerializedName("stories") val stories: List<StoryRemoteEntity>? = null,
) : Serializable
