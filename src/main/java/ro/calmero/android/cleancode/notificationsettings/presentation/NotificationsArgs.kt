/*
 * Wraps a single referer string for passing through a Bundle; fromBundle yields an empty referer
 * when the bundle or its key is missing.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation

import android.os.Bundle

data class NotificationsArgs(val referer: String) {
    companion object {
        private const val KEY_REFERER = "keyReferer"
        fun fromBundle(bundle: Bundle?): NotificationsArgs = bundle?.run {
            NotificationsArgs(getString(KEY_REFERER) ?: "")
        } ?: NotificationsArgs("")
    }

    fun toBundle(): Bundle = Bundle().apply {
        putString(KEY_REFERER, referer)
    }
}
