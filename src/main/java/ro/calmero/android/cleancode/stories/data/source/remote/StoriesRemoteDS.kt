/*
 * Serves stories from the network through one lazily built instance. getInstance creates the
 * Retrofit service once, and getStories wraps the API call in makeApiCall to return an ApiResult.
 * Asking this source for a shuffle seed always throws, so callers must take the seed from
 * elsewhere.
 */
package ro.calmero.android.cleancode.stories.data.source.remote

import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.stories.data.model.StoriesResponseData
import ro.calmero.android.cleancode.stories.data.source.StoriesDataSource
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.ApiServiceBuilder

class StoriesRemoteDS private constructor(private val storiesApi: StoriesApiService) : StoriesDataSource {
    override suspend fun getStories(full: Boolean, shuffled: Boolean, params: Map<String, String>): ApiResult<ApiResponse<StoriesResponseData>> {
        return makeApiCall {
            // A true full flag sends the "full" path segment, and false sends "lite".
            storiesApi.getStories(if (full) "full" else "lite", params)
        }
    }

    override fun getShuffleSeed(): Long {
        throw IllegalAccessException("Not available on remote")
    }

    companion object {
        @Volatile private var instance: StoriesDataSource? = null
        fun getInstance() =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from building two instances.
                instance ?: StoriesRemoteDS(ApiServiceBuilder.getInstance().create(StoriesApiService::class.java)).also { instance = it }
            }
    }
}
