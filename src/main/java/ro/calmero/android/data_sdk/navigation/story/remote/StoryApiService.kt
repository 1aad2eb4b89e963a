/*
 * Declares the Retrofit call that fetches stories, choosing the variant by a path segment.
 */
package ro.calmero.android.data_sdk.navigation.story.remote

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.navigation.story.remote.data.StoriesResponseData

internal interface StoryApiService {
    /**
     * The fixed version=2 query goes with every call, next to the map's entries.
     */
    @GET("stories/{PATH}?version=2")
    suspend fun getStories(
        @Path("PATH") path: String,
        @QueryMap params: Map<String, String>,
    ): ApiResponse<StoriesResponseData>
}
