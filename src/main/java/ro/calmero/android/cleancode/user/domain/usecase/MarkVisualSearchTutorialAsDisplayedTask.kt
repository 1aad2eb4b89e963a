/*
 * Stores false under KEY in SharedPreferences, using the instance from Injection when none is
 * passed in. apply updates memory at once and writes to disk asynchronously.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import android.content.SharedPreferences
import ro.calmero.android.cleancode._common.di.Injection

class MarkVisualSearchTutorialAsDisplayedTask(private val sharedPreferences: SharedPreferences = Injection.provideSharedPreferences()) {

		fun execute() {
				val editor = sharedPreferences.edit()
				editor.putBoolean(KEY, false)
				editor.apply()
		}

		companion object {
				const val KEY = "keyVisualSearchTutorialKey"
		}
}
