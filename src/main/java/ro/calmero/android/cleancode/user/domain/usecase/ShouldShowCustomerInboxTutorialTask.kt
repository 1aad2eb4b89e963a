package ro.calmero.android.cleancode.user.domain.usecase

import android.content.SharedPreferences

import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

/**
 * Checks if customer inbox tutorial needs to be shown to the user
 */
class ShouldShowCustomerInboxTutorialTask(
    private val sharedPreferences: SharedPreferences,
    private val remoteConfigAdapter: RemoteConfigAdapter
) {

    /**
     * Execute task
     * @return true if tutorial needs to be shown, false otherwise
     */
    fun execute(): Boolean {
        // The tutorial shows only when the remote flag is on. The stored key defaults to true, so
        // it shows until something writes false.
        return remoteConfigAdapter.getBoolean("is_customer_inbox_enabled") &&
                sharedPreferences.getBoolean(KEY, true)
    }

    companion object {
        /**
         * This key must match whatever code writes false after the tutorial is seen.
         */
        const val KEY = "keyCustomerInboxTutorialKey"
    }
}
