/*
 * Stores false under KEY in the given SharedPreferences; apply updates memory at once and writes
 * to disk asynchronously.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import android.content.SharedPreferences

class MarkCustomerInboxAsDisplayedTask(private val sharedPreferences: SharedPreferences) {

		fun execute() {
				val editor = sharedPreferences.edit()
				editor.putBoolean(KEY, false)
				editor.apply()
		}

		companion object {
				const val KEY = "keyCustomerInboxTutorialKey"
		}
}
