/*
 * Keeps the push registration token in SharedPreferences under a fixed key, with one instance
 * created lazily.
 */
package ro.calmero.android.cleancode.push.data.source.local

import android.content.SharedPreferences

class RegistrationTokenStoreImpl private constructor(private val prefs: SharedPreferences) : RegistrationTokenStore {

    override fun read(): String {
        // Returns an empty string when no token has been saved, so callers never receive null.
        return prefs.getString(registrationTokenKey, "") ?: ""
    }

    override fun store(token: String) {
        with(prefs.edit()) {
            putString(registrationTokenKey, token)
            // apply writes to disk in the background, but a read on the same prefs sees the new
            // value right away.
            apply()
        }
    }

    companion object {

        private const val registrationTokenKey = "registrationTokenKey"

        @Volatile
        private var INSTANCE: RegistrationTokenStore? = null

        @JvmStatic
        fun getInstance(preferences: SharedPreferences): RegistrationTokenStore {
            return INSTANCE ?: synchronized(this) {
                // The first SharedPreferences passed in is kept, and later arguments are ignored.
                INSTANCE ?: RegistrationTokenStoreImpl(preferences).also { INSTANCE = it }
            }
        }
    }
}
