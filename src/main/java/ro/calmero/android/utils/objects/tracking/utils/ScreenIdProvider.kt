/*
 * Holds one mutable, process-wide screen identifier, which stays empty until assigned.
 */
package ro.calmero.android.utils.objects.tracking.utils

object ScreenIdProvider {
    var screenId = ""
}
