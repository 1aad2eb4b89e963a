/*
 * Declares one tracking call that records the selected theme type as a string.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

interface DarkThemeTracker : Tracker {
    fun trackDarkTheme(themeType: String)
}
