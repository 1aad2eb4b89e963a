package ro.calmero.android.cleancode._common.cache

import android.content.SharedPreferences
import ro.calmero.android.cleancode._common.di.Injection
import java.util.concurrent.TimeUnit

/**
 * Cache manager implementation that takes into account a caching interval after the data is reloaded.
 *
 * The internal storage works by saving a timestamp that expires after a certain amount of time.
 * This timestamp is saved inside the provided instance of SharedPreferences.
 *
 * **Usage**
 *
 * ```
 * CacheDurationValidator(
 *   KEY_CACHE_USERS,
 *   CACHE_LIMIT_USERS,
 *   prefs,
 *   TimeUnit.HOURS
 * )
 * ```
 *
 * When data is loaded use `cache.refresh()` and when the data is cleared `cache.dirty()`.
 * The validity of the cache is checked using `cache.isValid()`.
 *
 * @param cacheKey The key used to store the cached Boolean value in SharedPreferences
 * @param limit The amount of units that the data is considered relevant
 * @param sharedPreferences An instance of shared preferences
 * @param timeUnit The unit of the limit parameter
 */
open class CacheDurationValidator(
    private val cacheKey: String,
    private val limit: Int,
    private val sharedPreferences: SharedPreferences = Injection.provideSharedPreferences(),
    private val timeUnit: TimeUnit = TimeUnit.HOURS
) : CacheValidator {

    private val cachedTimestampKey: String
        get() = "${cacheKey}_timestamp"

    /**
     * Valid only when both the timestamp is younger than the limit and the flag is true, so
     * dirty() invalidates even a fresh timestamp.
     */
    override fun isValid(): Boolean {
        // For example, limit 6 in HOURS gives 21,600,000 ms.
        val expirationInterval = timeUnit.toMillis(limit.toLong())
        // A missing timestamp reads as 0, which is always older than any realistic limit, so the
        // cache is invalid until refresh() runs.
        val lastLoadedTime = sharedPreferences.getLong(cachedTimestampKey, 0)
        return (System.currentTimeMillis() - lastLoadedTime) < expirationInterval &&
                sharedPreferences.getBoolean(cacheKey, false)
    }

    /**
     * Both keys go in one editor and are written with apply(), so they land together but
     * asynchronously.
     */
    override fun refresh() = sharedPreferences.edit().apply {
        putLong(cachedTimestampKey, System.currentTimeMillis())
        putBoolean(cacheKey, true)
    }.apply()

    /**
     * Only the flag is cleared; the timestamp is kept.
     */
    override fun dirty() = sharedPreferences.edit().apply {
        putBoolean(cacheKey, false)
    }.apply()

    /**
     * Checks the timestamp key, not the flag, so a cache that was later dirtied is not refreshed
     * again.
     */
    override fun init() {
        // Init the timestamp key
        if (!sharedPreferences.contains(cachedTimestampKey)) {
            refresh()
        }
    }
}
