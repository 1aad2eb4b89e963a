/*
 * Keeps a random shuffle seed in SharedPreferences and hands out the same seed until the cache
 * validator reports it stale, then stores a fresh one. It never serves stories itself. One
 * process-wide instance is created lazily through getInstance with double-checked locking.
 */
package ro.calmero.android.cleancode.stories.data.source

import android.content.SharedPreferences

import androidx.core.content.edit

import kotlin.random.Random

import ro.calmero.android.cleancode._common.cache.CacheDurationValidator
import ro.calmero.android.cleancode._common.cache.CacheValidator
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.stories.data.model.StoriesResponseData
import ro.calmero.android.core.network.ApiResult

class StoriesLocalDS private constructor(private val sharedPreferences: SharedPreferences) : StoriesDataSource {

    /**
     * Tracks how fresh the stored seed is; regenerateSeed refreshes it each time a new seed is
     * saved.
     */
    private val cacheValidator: CacheValidator = CacheDurationValidator(keyCacheValidator, 1)

    override suspend fun getStories(full: Boolean, shuffled: Boolean, params: Map<String, String>): ApiResult<ApiResponse<StoriesResponseData>> {
        // This throws IllegalAccessException, so story requests must go through the repository,
        // which asks its remote source.
        throw IllegalAccessException("Not available on local")
    }

    /**
     * -1 serves as the "missing" marker, so a stored seed that happens to equal -1 is treated as
     * absent and replaced. A present seed is also replaced once the validator reports it invalid.
     */
    override fun getShuffleSeed(): Long {
        return sharedPreferences.getLong(keyShuffleSeed, -1)
            .takeIf { it != -1L }
            ?.takeIf { cacheValidator.isValid() }
            ?: regenerateSeed()
    }

    private fun regenerateSeed(): Long {
        val newSeed = Random.nextLong()
        sharedPreferences.edit {
            putLong(keyShuffleSeed, newSeed)
        }
        // The validator is refreshed only after the seed is saved, so its validity period runs
        // from the new seed.
        cacheValidator.refresh()
        return newSeed
    }

    companion object {
        private const val keyCacheValidator = "keyCacheValidator"
        private const val keyShuffleSeed = "keyShuffleSeed"

        @Volatile
        private var instance: StoriesDataSource? = null

        /**
         * The first SharedPreferences passed in is kept, and arguments to later calls are ignored.
         */
        fun getInstance(sharedPreferences: SharedPreferences): StoriesDataSource {
            return instance ?: synchronized(this) {
                instance
                    ?: StoriesLocalDS(sharedPreferences).also { instance = it }
            }
        }
    }
}
