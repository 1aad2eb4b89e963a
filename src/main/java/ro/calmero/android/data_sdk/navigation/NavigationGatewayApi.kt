package ro.calmero.android.data_sdk.navigation

import ro.calmero.android.data_sdk.navigation.story.domain.Story
import ro.calmero.android.data_sdk.navigation.story.domain.StoryRequest

interface NavigationGatewayApi {

    /**
     * Failures come back as a failed Result, not as thrown exceptions.
     */
    suspend fun getStories(request: StoryRequest): Result<List<Story>>

    /**
     * Cleanup method to clear cache and other resources.
     */
    suspend fun cleanup()

}
