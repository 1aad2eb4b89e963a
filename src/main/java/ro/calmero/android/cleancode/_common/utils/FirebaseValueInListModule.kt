/*
 * Reports a module as enabled when containsIgnoreCase finds lookingForKey in a remote config
 * string. The string is parsed with Gson as a JSON array of strings.
 */
package ro.calmero.android.cleancode._common.utils

import com.google.gson.Gson
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.extensions.containsIgnoreCase
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

class FirebaseValueInListModule(
    private val moduleKey: String,
    private val lookingForKey: String,
    private val remoteConfigAdapter: RemoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter()
) : ModuleAvailability {

    override fun isEnabled(): Boolean
        {
            val fbList = remoteConfigAdapter.getString(moduleKey)
            return try {
                // The config is read and parsed again on every call. Any exception, such as a
                // value that is not a JSON array, yields false.
                Gson().fromJson(fbList, mutableListOf<String>().javaClass).containsIgnoreCase(lookingForKey)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
}
