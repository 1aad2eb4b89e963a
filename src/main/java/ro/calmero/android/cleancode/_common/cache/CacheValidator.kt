package ro.calmero.android.cleancode._common.cache

/**
 * Contract for deciding whether locally cached data may be reused or must be reloaded.
 */
interface CacheValidator {
    /**
     * Verifies if the cached data is still valid
     */
    fun isValid(): Boolean

    /**
     * Stores the current timestamp and updates the state of the cache to valid
     */
    fun refresh()

    /**
     * Updates the state of the cache to dirty
     */
    fun dirty()

    /**
     * Initializes the cache with some defaults at first install
     */
    fun init()
}
