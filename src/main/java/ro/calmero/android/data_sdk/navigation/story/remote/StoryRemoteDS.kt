/*
 * Contract for loading a request's stories from the network, giving the entities or a failure in a
 * Result.
 */
package ro.calmero.android.data_sdk.navigation.story.remote

import ro.calmero.android.data_sdk.navigation.story.domain.StoryRequest
import ro.calmero.android.data_sdk.navigation.story.remote.data.StoryRemoteEntity

internal interface StoryRemoteDS {
    suspend fun getStories(request: StoryRequest): Result<List<StoryRemoteEntity>>
}
