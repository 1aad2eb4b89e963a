/*
 * Fixed tracking-area values, each carrying the string sent to tracking.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

enum class InstallmentOptionsTrackingArea(val value: String) {
    Ecredit("ecredit"),
    Wallet("wallet")
}
