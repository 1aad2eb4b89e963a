/*
 * Public entry point for tracking, where events and flushes go to the shared instance returned by
 * getInstance.
 */
package ro.calmero.logger_tracker

import ro.calmero.logger_tracker.internal.LoggerTrackingImpl

interface LoggerEmagTracker {

    fun trackEvent(params: String)

    fun flushEvents()

    companion object {

        fun getInstance(): LoggerEmagTracker =
            LoggerTrackingImpl.getInstance()
    }

}
