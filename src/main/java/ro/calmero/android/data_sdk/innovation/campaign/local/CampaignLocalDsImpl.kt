/*
 * Decides whether to show the wheel of fortune from a persisted seen flag and the cache guard's
 * check of the request TTL. updateShouldShowWheelOfFortune sets the flag and refreshes the guard,
 * so the wheel stays hidden while the guard is valid. cleanup clears the flag so that the next
 * query shows the wheel again.
 */
package ro.calmero.android.data_sdk.innovation.campaign.local

import ro.calmero.android.core.datastore.DataStoreHelper
import ro.calmero.android.data_sdk._common.CacheGuard
import ro.calmero.android.data_sdk.innovation.campaign.domain.CampaignRequest

class CampaignLocalDsImpl(
    private val dataStore: DataStoreHelper,
    private val cacheGuard: CacheGuard,
) : CampaignLocalDs {

    override suspend fun shouldShowWheelOfFortune(request: CampaignRequest): Result<Boolean> {
        val isCacheValid = cacheGuard.isValid(request.ttl)
        // A flag that was never saved reads as false, so the first query returns true.
        val hasSeenWheel = dataStore.getDataSync<Boolean>(
            DATA_STORE_KEY_HAS_SEEN_WHEEL,
            false
        )
        // The wheel is shown when it hasn't been seen yet or the cache guard has expired
        val canOpenWheelOfFortune = !hasSeenWheel || !isCacheValid
        return Result.success(canOpenWheelOfFortune)
    }

    override suspend fun updateShouldShowWheelOfFortune() {
        dataStore.saveData(DATA_STORE_KEY_HAS_SEEN_WHEEL, true)
        cacheGuard.refresh()
    }

    override suspend fun cleanup() {
        // Only the flag is reset; because the decision is an OR, a false flag alone makes the
        // wheel show.
        dataStore.saveData(DATA_STORE_KEY_HAS_SEEN_WHEEL, false)
    }

    companion object {
        const val CACHE_KEY_HAS_SEEN_WHEEL =
            "CampaignLocalDsImpl_CACHE_KEY_HAS_SEEN_WHEEL"
        const val DATA_STORE_KEY_HAS_SEEN_WHEEL = "DATA_STORE_KEY_HAS_SEEN_WHEE"
    }
}
