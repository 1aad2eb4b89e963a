/*
 * Serves stories through fetchWithFallback over the local and remote story sources. Remote lists
 * become domain stories numbered by their order and are stored through setAllData, while local
 * entries map directly. Requests marked shuffled are then reordered with a locally stored seed and
 * renumbered.
 */
package ro.calmero.android.data_sdk.navigation.story

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import ro.calmero.android.data_sdk._common.fetchWithFallback
import ro.calmero.android.data_sdk.navigation.story.domain.Story
import ro.calmero.android.data_sdk.navigation.story.domain.StoryRequest
import ro.calmero.android.data_sdk.navigation.story.domain.toDomain
import ro.calmero.android.data_sdk.navigation.story.domain.utils.assignNewPositions
import ro.calmero.android.data_sdk.navigation.story.local.StoryLocalDS
import ro.calmero.android.data_sdk.navigation.story.remote.StoryRemoteDS

@Singleton
class StoryRepositoryImpl @Inject internal constructor(
    private val localDS: StoryLocalDS,
    private val remoteDS: StoryRemoteDS
) : StoryRepository {

    override suspend fun getStories(request: StoryRequest): Result<List<Story>> {
        // Result.map runs the shuffle only on success, so a failure passes through unchanged.
        return fetchWithFallback(
            localFetch = { localDS.getStories(request) },
            remoteFetch = { remoteDS.getStories(request) },
            // Remote stories get 1-based positions in their received order
            remoteToDomain = { list -> list.mapIndexed { index, dto -> dto.toDomain(index + 1) } },
            localToDomain = { list -> list.map { it.toDomain() } },
            updateLocal = { list -> localDS.setAllData(list) }
        ).map { list ->
            applyShuffle(list, request)
        }
    }

    // Shuffles with the locally stored seed, then renumbers the positions
    private suspend fun applyShuffle(
        stories: List<Story>,
        request: StoryRequest
    ): List<Story> {
        if (!request.shuffled) return stories

        val seed = localDS.getShuffleSeed()

        // Random(seed) yields the same permutation of the same list for the same seed, so repeated
        // calls keep one order while the stored seed stays the same; assignNewPositions then
        // renumbers the reordered stories.
        return stories
            .shuffled(Random(seed))
            .assignNewPositions()
    }

    override suspend fun cleanup() {
        // Delegates entirely to the local source and leaves the remote source untouched.
        localDS.cleanup()
    }
}
