/*
 * Shows the visual search tutorial only when remote config enables it and the stored preference is
 * not false. A preference that has never been stored counts as true.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import android.content.SharedPreferences

import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

class ShouldShowVisualSearchTutorialTask(
    private val sharedPreferences: SharedPreferences = Injection.provideSharedPreferences(),
    private val remoteConfigAdapter: RemoteConfigAdapter = Injection.provideRemoteConfigAdapter()
) {

    fun execute(): Boolean {
        return remoteConfigAdapter.getBoolean("is_visual_search_enabled") &&
                sharedPreferences.getBoolean(KEY, true)
    }

    companion object {
        const val KEY = "keyVisualSearchTutorialKey"
    }
}
