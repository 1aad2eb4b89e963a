/*
 * Serves stories from Room only while the stories cache guard reports them valid for the request's
 * TTL, and otherwise returns InvalidCacheException. setAllData rewrites the table and then
 * refreshes that guard. The shuffle seed is kept in the data store and is regenerated when it is
 * missing or when its own guard no longer accepts one hour.
 */
package ro.calmero.android.data_sdk.navigation.story.local

import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.data_sdk._common.CacheGuard
import ro.calmero.android.data_sdk._common.InvalidCacheException
import ro.calmero.android.data_sdk._common.TTL
import ro.calmero.android.data_sdk.navigation.story.domain.Story
import ro.calmero.android.data_sdk.navigation.story.domain.StoryRequest
import ro.calmero.android.data_sdk.navigation.story.domain.toLocal
import ro.calmero.android.data_sdk.navigation.story.local.data.StoryLocalEntity

class StoryLocalDsImpl(
    private val storyDao: StoryDao,
    private val storiesCacheGuard: CacheGuard,
    private val seedCacheGuard: CacheGuard,
    private val dataStoreHelper: DataStoreHelper,
) : StoryLocalDS {

    companion object {
        const val SEED_CACHE_KEY = "StoryLocalDSImpl_SEED_CACHE_KEY"
        const val STORY_CACHE_KEY = "StoryLocalDSImpl_CACHE_KEY"
        const val DATA_STORE_KEY_STORY_SEED = "DATA_STORE_KEY_STORY_SEED"
    }

    override suspend fun getStories(request: StoryRequest): Result<List<StoryLocalEntity>> {
        val validCache = storiesCacheGuard.isValid(request.ttl)
        // The guard is checked before the database is touched, so an expired cache fails without
        // running a query.
        if (!validCache) return Result.failure(InvalidCacheException())
        return try {
            Result.success(storyDao.getAllStories())
        } catch (ex: Throwable) {
            Result.failure(ex)
        }
    }

    override suspend fun setAllData(stories: List<Story>) {
        val localMapped = stories.map { it.toLocal() }
        storyDao.setAllStories(localMapped)
        // The guard is refreshed only after the write returns; if setAllStories throws, the guard
        // is left unchanged and the data is not marked fresh.
        storiesCacheGuard.refresh()
    }

    override suspend fun getShuffleSeed(): Long {
        // -1L marks a missing seed; cleanup writes it back, so the next call regenerates the seed.
        val seed = dataStoreHelper.getDataSync(DATA_STORE_KEY_STORY_SEED, -1L)
        if (seed != -1L && seedCacheGuard.isValid(TTL.OneHour)){
            return seed
        }else{
            return regenerateSeed()
        }
    }

    private suspend fun regenerateSeed(): Long{
        val seed = kotlin.random.Random.nextLong()
        dataStoreHelper.saveData(DATA_STORE_KEY_STORY_SEED, seed)
        seedCacheGuard.refresh()
        return seed
    }

    override suspend fun cleanup() {
        dataStoreHelper.saveData(DATA_STORE_KEY_STORY_SEED, -1L)
        storiesCacheGuard.invalidate()
        seedCacheGuard.invalidate()
    }

}
