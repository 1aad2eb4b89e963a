/*
 * Holds one process-wide, mutable screen id that starts as an empty string.
 */
package ro.calmero.android.utils.objects.tracking.utils

import ro.calmero.android.core.network.ScreenIdProvider

/**
 * Screen id handler.
 */
object ScreenIdProviderImpl: ScreenIdProvider {

    override var screenId = ""
}
