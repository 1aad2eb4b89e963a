/*
 * Exposes a screen identifier that callers can both read and replace.
 */
package ro.calmero.android.core.network

interface ScreenIdProvider {
    var screenId: String
}
