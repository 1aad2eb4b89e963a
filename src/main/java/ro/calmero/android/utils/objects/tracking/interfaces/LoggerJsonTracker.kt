/*
 * Declares one call that sends a LoggerTrackingEvent to a logger.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

interface LoggerJsonTracker {
    fun trackLoggerEvent(event: LoggerTrackingEvent)
}
