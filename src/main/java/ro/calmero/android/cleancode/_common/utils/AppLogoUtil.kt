/*
 * Switches the launcher entry between two activity components in two steps. updateGeniusLogo
 * persists the requested state, raises an in-memory flag and starts AppLogoChangerService.
 * changeIcon later consumes that flag and enables one component while disabling the other. The
 * persisted boolean decides which component is enabled, and the flag only decides whether
 * changeIcon acts at all.
 */
package ro.calmero.android.cleancode._common.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.edit
import ro.calmero.android.cleancode._common.di.provideSharedPreferences
import ro.calmero.android.cleancode.app.service.AppLogoChangerService

object AppLogoUtil {

    private const val LogoGeniusKey = "logoGeniusKey"
    private val sharedPref = provideSharedPreferences()
    /**
     * Read from shared preferences on every access; the setter commits synchronously, so a read
     * right after a write sees the new value.
     */
    private var geniusLogoEnabled: Boolean
        get() = sharedPref.getBoolean(LogoGeniusKey, false)
        set(value) {
            sharedPref.edit(commit = true) {
                putBoolean(LogoGeniusKey, value)
            }
        }
    /**
     * Kept only in memory, so it starts as false in a new process; changeIcon acts only after
     * updateGeniusLogo has set it in the same process.
     */
    private var geniusChangeState: Boolean = false

    fun updateGeniusLogo(isGenius: Boolean = false, appContext: Context) {
        // Passing the state that is already stored does nothing, so repeated calls with one value
        // start no service.
        if (isGenius != geniusLogoEnabled) {
            geniusLogoEnabled = isGenius
            geniusChangeState = true
            AppLogoChangerService.start(appContext)
        }
    }

    fun changeIcon(context: Context) {
        if (geniusChangeState) {
            geniusChangeState = false
            // Change logo to default (non genius)
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, "ro.calmero.android.cleancode.app.ActivityStart"),
                if (geniusLogoEnabled) PackageManager.COMPONENT_ENABLED_STATE_DISABLED else PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )

            // Change logo to genius (background) logo
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, "ro.calmero.android.cleancode.app.ActivityStartAlias"),
                if (geniusLogoEnabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }
}
