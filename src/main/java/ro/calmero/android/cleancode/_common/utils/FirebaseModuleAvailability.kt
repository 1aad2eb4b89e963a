/*
 * Reports a module as enabled when the remote config boolean under its key is true. An empty key
 * is not rejected at construction; instead, every isEnabled call then throws
 * IllegalArgumentException.
 */
package ro.calmero.android.cleancode._common.utils

import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

class FirebaseModuleAvailability(
    private val moduleKey: String,
    private val remoteConfigAdapter: RemoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter()
) : ModuleAvailability {

    override fun isEnabled(): Boolean =
        remoteConfigAdapter.getBoolean(moduleKey.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException("Invalid module key [empty]."))

}
