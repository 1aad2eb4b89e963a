/*
 * A Tracker with one method taking a Context and a nullable installation id.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.content.Context

interface AppOpenedTracker : Tracker {
    fun trackAppOpened(ctx: Context, installationId: String?)
}
