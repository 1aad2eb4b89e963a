/*
 * Contract for the local story store: it reads cached story entities for a request, replaces them
 * from domain stories, supplies a shuffle seed and clears cache state.
 */
package ro.calmero.android.data_sdk.navigation.story.local

import ro.calmero.android.data_sdk.navigation.story.domain.Story
import ro.calmero.android.data_sdk.navigation.story.domain.StoryRequest
import ro.calmero.android.data_sdk.navigation.story.local.data.StoryLocalEntity

interface StoryLocalDS {
    suspend fun getStories(request: StoryRequest): Result<List<StoryLocalEntity>>
    suspend fun setAllData(stories: List<Story>): Unit
    suspend fun getShuffleSeed():Long
    suspend fun cleanup()
}
