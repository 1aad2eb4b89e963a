/*
 * Fetches stories from the remote source and optionally reorders them with the seed kept by the
 * local source. It then numbers stories and their chapters from 1 and returns a copy of the result
 * with that list. Any non-success result is returned unchanged. One process-wide instance is
 * created lazily through getInstance.
 */
package ro.calmero.android.cleancode.stories.data.source

import kotlin.random.Random

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.stories.data.model.StoriesResponseData
import ro.calmero.android.cleancode.stories.data.model.Story
import ro.calmero.android.core.network.ApiResult

class StoriesRepo private constructor(private val localDS: StoriesDataSource, private val remoteDS: StoriesDataSource) : StoriesDataSource {

    override suspend fun getStories(full: Boolean, shuffled: Boolean, params: Map<String, String>): ApiResult<ApiResponse<StoriesResponseData>> {
        return remoteDS.getStories(full, shuffled, params).also { result ->
            if (result is ApiResult.Success) {
                // A Random seeded with the stored seed gives the same order on every call until
                // the local source regenerates the seed.
                val list: List<Story>? = if (shuffled) {
                    result.data.data?.stories?.shuffled(Random(getShuffleSeed()))
                } else {
                    result.data.data?.stories
                }
                // Positions are set on the story and chapter objects in place. For example, the
                // third story gets 3, and its first chapter gets 1.
                list?.forEachIndexed { storyIndex, story ->
                    story.position = storyIndex + 1
                    story.chapters?.forEachIndexed { chapterIndex, chapter ->
                        chapter.position = chapterIndex + 1
                    }
                }
                // Because also's lambda is inline, this return exits getStories with the copy. If
                // the response has no data, the copy keeps data null.
                return result.copy(data = result.data.copy(data = result.data.data?.copy(stories = list)))
            } else return result
        }
    }

    override fun getShuffleSeed(): Long {
        return localDS.getShuffleSeed()
    }

    companion object {
        @Volatile
        private var instance: StoriesDataSource? = null

        /**
         * The first pair of sources passed in is kept, and arguments to later calls are ignored.
         */
        fun getInstance(localDS: StoriesDataSource, remoteDS: StoriesDataSource): StoriesDataSource {
            return instance ?: synchronized(this) {
                instance
                    ?: StoriesRepo(localDS, remoteDS).also { instance = it }
            }
        }
    }
}
