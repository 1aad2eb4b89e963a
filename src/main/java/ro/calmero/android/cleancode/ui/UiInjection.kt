package ro.calmero.android.cleancode.ui

import android.content.Context

/**
 * Holds the debug screen entry point, which does nothing here.
 */
object UiInjectionKt {

    // Intentionally does nothing.
    fun openActivityDebug(ctx: Context) {
    }
}
