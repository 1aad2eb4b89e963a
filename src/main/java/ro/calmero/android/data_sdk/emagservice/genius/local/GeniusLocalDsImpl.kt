/*
 * Decides whether a genius modal may show, using two SharedPreferences view counters and one
 * shared cache guard. Each check first increments its own counter and then asks the guard whether
 * the request TTL still holds. A check returns true only when the counter has reached the request
 * threshold and the guard is no longer valid. In that case it zeroes that counter and refreshes
 * the guard before returning true. The family and offer checks share the guard, so showing either
 * modal blocks both until the TTL lapses again, while their counters stay separate.
 */
package ro.calmero.android.data_sdk.emagservice.genius.local

import android.content.SharedPreferences
import ro.calmero.android.data_sdk._common.CacheGuard
import ro.calmero.android.data_sdk.emagservice.genius.domain.CheckGeniusRequest

internal class GeniusLocalDsImpl(
    private val geniusCacheGuard: CacheGuard,
    private val sharedPreferences: SharedPreferences,
) : GeniusLocalDS {

    // The modal may be shown once the view threshold is reached and the cache guard has expired;
    // showing it resets the counter and refreshes the guard.
    override suspend fun canDisplayGeniusFamilyModal(request: CheckGeniusRequest): Boolean {
        // The counter is incremented before the comparison, so the current view is included. With
        // viewCount 3, calls one and two see 1 and 2 and return false, and call three sees 3. If
        // the guard is still valid at that point, the count keeps rising (4, 5, …) and the first
        // call after it lapses returns true.
        val incrementedCount = incrementAndGetGeniusFamilyViewCount()
        val isCacheValid = geniusCacheGuard.isValid(request.ttl)

        return if (incrementedCount >= request.viewCount && !isCacheValid) {
            resetGeniusFamilyViewCount()
            geniusCacheGuard.refresh()
            true
        } else false
    }

    override suspend fun canDisplayGeniusOfferModal(request: CheckGeniusRequest): Boolean {
        val incrementedCount = incrementAndGetGeniusOfferViewCount()
        val isCacheValid = geniusCacheGuard.isValid(request.ttl)

        return if (incrementedCount >= request.viewCount && !isCacheValid) {
            resetGeniusOfferViewCount()
            geniusCacheGuard.refresh()
            true
        } else false
    }

    private fun incrementAndGetGeniusFamilyViewCount(): Long {
        incrementGeniusFamilyViewCount()
        return getGeniusFamilyViewCount()
    }

    private fun incrementGeniusFamilyViewCount() {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so the read that follows sees the incremented value.
        with(sharedPreferences.edit()) {
            putLong(GENIUS_FAMILY_VIEW_COUNT_KEY, getGeniusFamilyViewCount() + 1)
            apply()
        }
    }

    private fun getGeniusFamilyViewCount(): Long {
        // A missing key reads as 0, so the first check after install, or after a reset, yields 1.
        return sharedPreferences.getLong(GENIUS_FAMILY_VIEW_COUNT_KEY, 0)
    }

    private fun resetGeniusFamilyViewCount() {
        with(sharedPreferences.edit()) {
            putLong(GENIUS_FAMILY_VIEW_COUNT_KEY, 0)
            apply()
        }
    }

    private fun incrementAndGetGeniusOfferViewCount(): Long {
        incrementGeniusOfferViewCount()
        return getGeniusOfferViewCount()
    }

    private fun incrementGeniusOfferViewCount() {
        with(sharedPreferences.edit()) {
            putLong(GENIUS_OFFER_VIEW_COUNT_KEY, getGeniusOfferViewCount() + 1)
            apply()
        }
    }

    private fun getGeniusOfferViewCount(): Long {
        return sharedPreferences.getLong(GENIUS_OFFER_VIEW_COUNT_KEY, 0)
    }

    private fun resetGeniusOfferViewCount() {
        with(sharedPreferences.edit()) {
            putLong(GENIUS_OFFER_VIEW_COUNT_KEY, 0)
            apply()
        }
    }

    companion object {
        /**
         * Internal so that GeniusModule can key the shared cache guard with it.
         */
        internal const val GENIUS_CACHE_KEY = "GeniusLocalDsImpl_GENIUS_CACHE_KEY"

        private const val GENIUS_FAMILY_VIEW_COUNT_KEY = "GENIUS_FAMILY_VIEW_COUNT_KEY"
        private const val GENIUS_OFFER_VIEW_COUNT_KEY = "GENIUS_OFFER_VIEW_COUNT_KEY"
    }
}
