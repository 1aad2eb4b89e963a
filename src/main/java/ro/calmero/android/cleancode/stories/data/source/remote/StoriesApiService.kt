/*
 * Declares the Retrofit endpoint for fetching stories: the path segment picks the variant, and the
 * query map adds parameters beside the fixed version=2.
 */
package ro.calmero.android.cleancode.stories.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.stories.data.model.StoriesResponseData

interface StoriesApiService {
    @GET("stories/{PATH}?version=2")
    suspend fun getStories(
        @Path("PATH") path: String,
        @QueryMap params: Map<String, String>
    ): ApiResponse<StoriesResponseData>
}
