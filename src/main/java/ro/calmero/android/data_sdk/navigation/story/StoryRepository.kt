/*
 * Declares the story repository contract: fetching stories for a request as a Result, and cleanup.
 */
package ro.calmero.android.data_sdk.navigation.story

import ro.calmero.android.data_sdk.navigation.story.domain.Story
import ro.calmero.android.data_sdk.navigation.story.domain.StoryRequest

interface StoryRepository {
    suspend fun getStories(request: StoryRequest): Result<List<Story>>
    suspend fun cleanup()
}
