/*
 * Declares one call that records whether guest checkout is enabled. It does not extend Tracker.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.content.Context

interface GuestCheckoutTracker {
    fun trackGuestCheckoutEnabled(context: Context, isEnabled: Boolean)
}
