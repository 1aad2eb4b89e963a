/*
 * Gson target for the stories response, holding the list under the JSON "stories" key.
 */
package ro.calmero.android.cleancode.stories.data.model

import com.google.gson.annotations.SerializedName

data class StoriesResponseData(
        @SerializedName("stories") val stories: List<Story>? = null
)
