/*
 * Fetches stories for a request by mapping its subtype to the "full" or "lite" path and building
 * query parameters from its profiling flag. It then calls the API through a helper that yields a
 * Result.
 */
package ro.calmero.android.data_sdk.navigation.story.remote

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.core.network.GenericResultApiHelper
import ro.calmero.android.data_sdk.navigation.story.domain.GetFullStoriesRequest
import ro.calmero.android.data_sdk.navigation.story.domain.GetLiteStoriesRequest
import ro.calmero.android.data_sdk.navigation.story.domain.StoryRequest
import ro.calmero.android.data_sdk.navigation.story.remote.data.StoryRemoteEntity
import ro.calmero.android.data_sdk.navigation.story.remote.utils.createStoriesParams

@Singleton
internal class StoryRemoteDsImpl @Inject constructor(
    private val storyApiService: StoryApiService,
) : StoryRemoteDS {
    override suspend fun getStories(request: StoryRequest): Result<List<StoryRemoteEntity>> {
        // The when has no else branch, so every StoryRequest must be one of these two subtypes, or
        // this stops compiling.
        val path = when (request) {
            is GetFullStoriesRequest -> "full"
            is GetLiteStoriesRequest -> "lite"
        }
        val storiesQueryParams = createStoriesParams(request.isStoriesProfilingEnabled)
        return GenericResultApiHelper.makeApiCall {
            // A null data or stories field gives an empty list, not a failure.
            storyApiService.getStories(
                path = path,
                params = storiesQueryParams,
            ).data?.stories.orEmpty()
        }
    }

}
