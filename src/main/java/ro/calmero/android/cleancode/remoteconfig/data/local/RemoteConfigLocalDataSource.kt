/*
 * Stores the dirty flag in SharedPreferences under one fixed key, so it survives process restarts.
 * One instance is kept per process, built from the first preferences object passed in.
 */
package ro.calmero.android.cleancode.remoteconfig.data.local

import android.content.SharedPreferences
import androidx.core.content.edit
import ro.calmero.android.cleancode.remoteconfig.data.RemoteConfigDataSource

class RemoteConfigLocalDataSource private constructor(private val sharedPreferences: SharedPreferences) : RemoteConfigDataSource {

    override var isLocalCacheDirty: Boolean
        get() = sharedPreferences.getBoolean(KEY_IS_REMOTE_CONFIG_CACHE_DIRTY, CACHE_DIRTY_DEFAULT_VALUE)
        set(value) {
            // The androidx edit helper applies the change asynchronously by default, but the
            // in-memory value updates at once, so the next read through the same preferences
            // already sees it.
            sharedPreferences.edit {
                putBoolean(KEY_IS_REMOTE_CONFIG_CACHE_DIRTY, value)
            }
        }

    companion object {
        private const val KEY_IS_REMOTE_CONFIG_CACHE_DIRTY = "KEY_IS_REMOTE_CONFIG_CACHE_DIRTY"

        private const val CACHE_DIRTY_DEFAULT_VALUE = true

        @Volatile
        private var INSTANCE: RemoteConfigDataSource? = null

        @JvmStatic
        fun getInstance(sharedPreferences: SharedPreferences) =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: RemoteConfigLocalDataSource(
                    sharedPreferences
                ).also { INSTANCE = it }
            }
    }
}
