/*
 * Declares tracking calls for in-app updates: immediate acceptance, flexible prompt interaction
 * and completion, and an available update.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.utils.objects.tracking.constants.ScreenName

interface InAppUpdatesTracker {

    fun trackInAppUpdatesImmediateAccepted()

    fun trackInAppUpdatesFlexibleInteraction(screenName: ScreenName, accepted: Boolean)

    fun trackInAppUpdatesFlexibleComplete()
    fun trackUpdateAvailable(updateType: String)
}
