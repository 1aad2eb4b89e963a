package ro.calmero.android.data_sdk._common

import ro.calmero.android.core.datastore.DataStoreHelper

internal class CacheGuardImpl(
    private val key: String,
    private val dataStore: DataStoreHelper,
    private val timeProvider: () -> Long = { System.currentTimeMillis() }
) : CacheGuard {
    private suspend fun setLastRefreshTime(value: Long) {
        dataStore.saveData(key, value)
    }

    private suspend fun getLastRefreshTime(): Long {
        // 0 when nothing is stored, so a never-refreshed key reads as refreshed at epoch time.
        return dataStore.getDataSync(key, 0L)
    }

    override suspend fun isValid(ttl: TTL): Boolean {
        val now = timeProvider()
        val lastRefresh = getLastRefreshTime()
        // A stored 0 (never refreshed or invalidated) always fails, even with Infinite.
        // With SourceOfTruth (0 ms) it always fails.
        return lastRefresh != 0L && (now - lastRefresh) < ttl.ms
    }

    override suspend fun refresh() {
        setLastRefreshTime(timeProvider())
    }

    override suspend fun invalidate() {
      // Storing 0 makes any TTL fail, unlike deleting the key, which reads back as the same
      // default.
      setLastRefreshTime(0L)
    }
}
