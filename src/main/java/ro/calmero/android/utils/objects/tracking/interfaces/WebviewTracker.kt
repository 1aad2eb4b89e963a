/*
 * Adds one hook reporting a received error with URL, optional verb and code.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.content.Context

interface WebviewTracker : Tracker {
    fun trackOnReceivedError(ctx: Context, url: String, verb: String?, code: Long?)
}
