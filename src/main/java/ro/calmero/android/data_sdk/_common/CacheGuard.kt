/*
 * Tracks cache freshness: refresh marks it current, invalidate forces isValid false.
 */
package ro.calmero.android.data_sdk._common

interface CacheGuard {
    suspend fun isValid(ttl: TTL = TTL.Infinite): Boolean
    suspend fun refresh()
    suspend fun invalidate()
}
