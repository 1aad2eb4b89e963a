package ro.calmero.android.cleancode._common.utils

import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

/**
 * Common interface that helps with enabling/disabling a module based on any provided logic
 */
interface ModuleAvailability {
    fun isEnabled(): Boolean
}

/**
 * Falls back to defaultValue when the remote string is not an exact constant name of T, including
 * empty or missing values, since enumValueOf throws then.
 */
inline fun <reified T : Enum<T>> enumFromFirebase(moduleKey: String, defaultValue: T,
           remoteConfigAdapter: RemoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter()): T {
    return try {
        enumValueOf(remoteConfigAdapter.getString(moduleKey))
    } catch (e: Exception) {
        defaultValue
    }
}
