/*
 * Stores one advertising id string in SharedPreferences under the key given at construction. The
 * companion builds a single lazily created instance that uses the GAID key and the preferences
 * from Injection.
 */
package ro.calmero.android.cleancode._common.network

import android.content.SharedPreferences
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.criteo.AdvertisingIdStore

class AdvertisingIdStoreImpl constructor(private val sharedPrefKey: String,
                                         private val sharedPref: SharedPreferences
                                         ) : AdvertisingIdStore{
    companion object {
        /**
         * Built on first access; Kotlin's lazy synchronizes that creation by default.
         */
        val advertisingIdStore: AdvertisingIdStore by lazy {
            AdvertisingIdStoreImpl(
                sharedPrefKeyGAID,
                Injection.provideSharedPreferences())
        }
        private const val sharedPrefKeyGAID = "keySharedPrefAdvertisingId"
    }
    override fun read(): String {
        // Returns the given default when nothing has been stored under the key.
        return sharedPref.getString(sharedPrefKey, "")
    }

    override fun store(advertisingId: String) {
        with(sharedPref.edit()) {
            putString(sharedPrefKey, advertisingId)
            // apply saves asynchronously, and later reads from the same preferences see the value
            // at once.
            apply()
        }
    }
}
