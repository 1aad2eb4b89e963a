/*
 * Exposes navigation data as the singleton implementation of NavigationGatewayApi. It forwards
 * story requests and cleanup straight to StoryRepository and adds no caching or mapping of its
 * own.
 */
package ro.calmero.android.data_sdk.navigation

import javax.inject.Inject
import javax.inject.Singleton

import ro.calmero.android.data_sdk.navigation.story.StoryRepository
import ro.calmero.android.data_sdk.navigation.story.domain.Story
import ro.calmero.android.data_sdk.navigation.story.domain.StoryRequest

@Singleton
class NavigationGateway @Inject internal constructor(
    private val storyRepository: StoryRepository
) : NavigationGatewayApi {

    override suspend fun getStories(request: StoryRequest): Result<List<Story>> {
        return storyRepository.getStories(request)
    }

    override suspend fun cleanup() {
        storyRepository.cleanup()
    }
}
