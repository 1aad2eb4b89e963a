/*
 * Declares only a flushEvents call and, unlike the other trackers, does not extend Tracker.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

interface EmagBaseTracker {
    fun flushEvents()
}
