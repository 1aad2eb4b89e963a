/*
 * Stores the user's night-mode choice, applies it through AppCompatDelegate and reports it for
 * tracking. The stored mode counts only while the remote flag is_dark_mode_enabled is true;
 * otherwise every read yields MODE_NIGHT_NO. init and updateDarkThemeMode push the effective mode
 * to AppCompatDelegate. contextWithDarkTheme reads the mode back from AppCompatDelegate, so it
 * reflects the stored choice only after one of those two has run.
 */
package ro.calmero.android.cleancode._common.utils

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.di.provideSharedPreferences
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.utils.objects.tracking.TrackingManager

object DarkThemeUtil {
    private val remoteConfig: RemoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter()
    private val sharedPref = provideSharedPreferences()
    private const val DarkThemeModeKey = "DarkThemeModeKey"

    /**
     * Evaluated on each access, from the mode stored at that time, so later mode changes are
     * reflected.
     */
    val trackingType: String
        get() = when (darkThemeMode) {
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> if (darkThemeModeEnabled) trackingTypeSysDefDark else trackingTypeSysDefLight
        AppCompatDelegate.MODE_NIGHT_YES -> trackingTypeDark
        else -> trackingTypeLight
    }

    /**
     * Defaults to MODE_NIGHT_FOLLOW_SYSTEM when nothing is stored. The setter commits
     * synchronously, but with the remote flag off the getter still returns MODE_NIGHT_NO, whatever
     * was written.
     */
    var darkThemeMode: Int
        get() = sharedPref.getInt(DarkThemeModeKey, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            .takeIf { remoteConfig.getBoolean("is_dark_mode_enabled") } ?: AppCompatDelegate.MODE_NIGHT_NO
        set(value) {
            sharedPref.edit(commit = true) {
                putInt(DarkThemeModeKey, value)
            }
        }

    fun init() {
        AppCompatDelegate.setDefaultNightMode(darkThemeMode)
    }

    val darkThemeModeEnabled: Boolean
        get() = if (darkThemeMode != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            darkThemeMode == AppCompatDelegate.MODE_NIGHT_YES
        } else {
            Pocket.resources?.configuration?.uiMode?.let {
                it and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            } ?: false
        }

    fun updateDarkThemeMode(mode: Int) {
        darkThemeMode = mode
        // Reads the mode back instead of using the argument, so the remote flag can override the
        // requested mode.
        AppCompatDelegate.setDefaultNightMode(darkThemeMode)
        // trackingType is read on access, so this reports the mode just set.
        TrackingManager.trackDarkTheme(trackingType)
    }

    fun contextWithDarkTheme(context: Context): Context {
        val conf = Configuration(context.applicationContext.resources.configuration)
        val currUiMode = context.applicationContext.resources.configuration.uiMode
        val currUiModeWithoutDarkConfig = currUiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
        // Only the night bits change. With uiMode 0x21 (normal type, night yes) and MODE_NIGHT_NO,
        // this gives 0x01 or 0x10 = 0x11; every other default mode keeps the current uiMode.
        conf.uiMode = when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> currUiModeWithoutDarkConfig or Configuration.UI_MODE_NIGHT_YES
            AppCompatDelegate.MODE_NIGHT_NO -> currUiModeWithoutDarkConfig or Configuration.UI_MODE_NIGHT_NO
            else -> currUiMode
        }
        return context.createConfigurationContext(conf)
    }


    /*------------------ Dark Theme Tracking ------------------*/
    private const val trackingTypeDark = "forcedDark"
    private const val trackingTypeLight= "forcedLight"
    private const val trackingTypeSysDefDark = "systemDefaultDark"
    private const val trackingTypeSysDefLight = "systemDefaultLight"
}
