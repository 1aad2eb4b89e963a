package ro.calmero.android.cleancode.ui

import android.content.Context

/**
 * Debug screen entry point, which does nothing here.
 */
// Intentionally does nothing.
fun openActivityDebug(ctx: Context) {
}
