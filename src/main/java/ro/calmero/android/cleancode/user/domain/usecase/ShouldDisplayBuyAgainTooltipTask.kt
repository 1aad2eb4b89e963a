/*
 * Reports whether the buy-again tooltip should show. It returns true only while the stored flag is
 * unset, and it sets that flag in the same call, so later calls return false.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import android.content.SharedPreferences
import androidx.core.content.edit

import ro.calmero.android.cleancode._common.di.Injection

class ShouldDisplayBuyAgainTooltipTask(
    private val sharedPreferences: SharedPreferences = Injection.provideSharedPreferences()
) {

    fun execute(): Boolean {
        if (sharedPreferences.getBoolean(keyBuyAgainTooltipKey, false)) {
            return false
        }

        sharedPreferences.edit {
            putBoolean(keyBuyAgainTooltipKey, true)
        }

        return true
    }

    companion object {
        const val keyBuyAgainTooltipKey = "keyBuyAgainTooltipKey"
    }
}
