/*
 * Throttles the location permission prompt and the location activation prompt with two persisted
 * counters that cycle modulo a remote-config limit. It also persists whether the user denied
 * location forever. Reading shouldRequestLocationPermission or shouldRequestLocationActivation
 * advances and stores that counter, so every read counts as one view. With a limit of 3,
 * successive reads return true, false, false, true. Both counters share the same limit.
 */
package ro.calmero.android.cleancode._common.permission

import android.content.SharedPreferences
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

class EmagPermission(
    private val sharedPreferences: SharedPreferences,
    remoteConfigAdapter: RemoteConfigAdapter
) {
    /**
     * -1 means nothing is stored yet; the first increment turns it into 0, so the first read asks.
     */
    private var currentLocationRequestCount = sharedPreferences.getInt(sharedPrefKeyLocationRequestCount, -1)
    private var currentLocationActivationRequestCount = sharedPreferences.getInt(sharedPrefKeyLocationActivationRequestCount, -1)

    private val productViewCountLimit = remoteConfigAdapter.getLong("product_view_limit_for_location_permission_request").toInt()

    private fun incrementLocationRequestCountAndGet(): Int {
        // The limit is the modulus and must be positive; a non-negative counter then stays between
        // 0 and limit - 1.
        currentLocationRequestCount = (currentLocationRequestCount + 1) % productViewCountLimit
        sharedPreferences
            .edit()
            .putInt(sharedPrefKeyLocationRequestCount, currentLocationRequestCount)
            .apply()

        return currentLocationRequestCount
    }

    private fun incrementLocationActivationRequestCountAndGet(): Int {
        currentLocationActivationRequestCount = (currentLocationActivationRequestCount + 1) % productViewCountLimit
        sharedPreferences
            .edit()
            .putInt(sharedPrefKeyLocationActivationRequestCount, currentLocationActivationRequestCount)
            .apply()

        return currentLocationActivationRequestCount
    }

    var hasUserDeniedLocationForever: Boolean
        get() = sharedPreferences.getBoolean(sharedPrefKeyHasUserDeniedLocationForever, false)
        set(value) {
            sharedPreferences.edit().putBoolean(sharedPrefKeyHasUserDeniedLocationForever, value).apply()
        }

    val shouldRequestLocationPermission: Boolean
        get() {
            return incrementLocationRequestCountAndGet() == 0
        }


    val shouldRequestLocationActivation: Boolean
        get() = incrementLocationActivationRequestCountAndGet() == 0

    /**
     * Uses the in-memory count, so it turns false after the first shouldRequestLocationPermission
     * read, even before apply writes the value.
     */
    val hasPermissionNeverBeenAsked: Boolean
        get() = currentLocationRequestCount == -1

    companion object {
        private const val sharedPrefKeyLocationRequestCount = "sharedPrefKeyLocationRequestCount"
        private const val sharedPrefKeyLocationActivationRequestCount = "sharedPrefKeyLocationActivationRequestCount"
        private const val sharedPrefKeyHasUserDeniedLocationForever = "sharedPrefKeyHasUserDeniedLocationForever"
    }
}
