/*
 * Holds an immutable status bar setup and applies it to an activity window. The setup is a light
 * or dark appearance, a transparent layout, and a background color. The Builder starts from
 * default, and each setter lambda replaces one field; lighten and darken copy a setup and change
 * only light. set combines light with the current dark theme state, so the light-status-bar flag
 * ends up set exactly when light and dark mode differ.
 */
package ro.calmero.android.cleancode._common.view

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import ro.calmero.android.cleancode._common.utils.DarkThemeUtil

/**
 * Helper util that updates the appearance of the device Status Bar.
 */
data class StatusBarConfiguration private constructor(
    val light: Boolean,
    val transparent: Boolean,
    val color: Int
) {

    class Builder {

        /**
         * The fields start from default, so any property left unset in builder {} stays true,
         * false and Color.WHITE.
         */
        private var light = default.light
        private var transparent = default.transparent
        private var color = default.color

        /**
         * The lambda runs once, right away, and calling the same setter again keeps the last
         * value.
         */
        fun light(lambda: () -> Boolean) {
            light = lambda()
        }

        fun transparent(lambda: () -> Boolean) {
            transparent = lambda()
        }

        fun color(lambda: () -> Int) {
            color = lambda()
        }

        fun build() = StatusBarConfiguration(
            light = light,
            transparent = transparent,
            color = color
        )
    }

    companion object {

        /**
         * lazy builds this instance once, on first access, and every Builder shares it.
         */
        val default by lazy {
            StatusBarConfiguration(
                light = true,
                transparent = false,
                color = Color.WHITE
            )
        }

        fun builder(lambda: Builder.() -> Unit): StatusBarConfiguration =
            Builder().apply(lambda).build()
    }

    /**
     * Overwrites the window's status bar color and its decor view visibility flags, and keeps flag
     * bits that this code does not touch.
     */
    fun set(activity: AppCompatActivity) {
        val window = activity.window
        var flags = window.decorView.systemUiVisibility
        val darkThemeModeEnabled = DarkThemeUtil.darkThemeModeEnabled

        // The light status bar flag is set when the requested mode differs from the night mode
        when {
            // For example, light = true in dark mode clears the flag, and light = false in dark
            // mode sets it.
            light && darkThemeModeEnabled ->
                flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            light && darkThemeModeEnabled.not() ->
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            light.not() && darkThemeModeEnabled.not() ->
                flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            light.not() && darkThemeModeEnabled ->
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // When transparent is true, the layout-fullscreen and layout-stable bits are added so
        // content lays out behind the status bar; otherwise only those two bits are cleared.
        flags = if (transparent) {
            flags or (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        } else {
            flags and
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
        }

        window.statusBarColor = color
        window.decorView.systemUiVisibility = flags
        // This follows the light field together with the theme, matching the flag result above.
        WindowCompat.getInsetsController(
            window,
            window.decorView
        ).isAppearanceLightStatusBars = light != darkThemeModeEnabled
    }
}

/**
 * The same configuration with a light status bar.
 */
fun StatusBarConfiguration.lighten(): StatusBarConfiguration = StatusBarConfiguration.builder {
    // The labeled this reads the receiver's values, because a plain this inside the lambda is the
    // Builder.
    light { true }
    transparent { this@lighten.transparent }
    color { this@lighten.color }
}

/**
 * The same configuration with a dark status bar.
 */
fun StatusBarConfiguration.darken(): StatusBarConfiguration = StatusBarConfiguration.builder {
    light { false }
    transparent { this@darken.transparent }
    color { this@darken.color }
}
