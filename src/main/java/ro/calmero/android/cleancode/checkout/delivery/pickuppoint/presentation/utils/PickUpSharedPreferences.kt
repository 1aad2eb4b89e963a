/*
 * Keeps one shared-preferences flag that starts out false. saveSelectedFavoritePickUp can only set
 * it to true, and it writes through apply, which is asynchronous.
 */
package ro.calmero.android.cleancode.checkout.delivery.pickuppoint.presentation.utils

import ro.calmero.android.cleancode._common.di.provideSharedPreferences

internal object PickUpSharedPreferences {
    private const val KEY_FAVORITE_PICKUP_POINT = "KEY_FAVORITE_PICKUP_POINT"
    private val prefs = provideSharedPreferences()

    fun hasSelectedFavoritePickUp() =
      prefs.getBoolean(KEY_FAVORITE_PICKUP_POINT, false)

    fun saveSelectedFavoritePickUp() =
      prefs.edit().putBoolean(KEY_FAVORITE_PICKUP_POINT, true).apply()
}
