/*
 * Implements the public tracker by forwarding trackEvent and flushEvents to the shared LoggerRepo.
 * A single instance is created lazily under a lock from LoggerSdk.config.
 */
package ro.calmero.logger_tracker.internal

import ro.calmero.logger_tracker.LoggerConfig
import ro.calmero.logger_tracker.LoggerEmagTracker
import ro.calmero.logger_tracker.LoggerSdk

class LoggerTrackingImpl private constructor(
    private val config: LoggerConfig,
    private val repo: LoggerRepo
) : LoggerEmagTracker {

    companion object {

        private var instance: LoggerEmagTracker? = null

        fun getInstance(): LoggerEmagTracker =
            instance ?: synchronized(this) {
                instance ?: LoggerTrackingImpl(
                    config = LoggerSdk.config,
                    repo = LoggerRepo.getInstance()
                ).also { instance = it }
            }
    }

    /**
     * The repository drops empty strings and sends the rest to the buffer on a new coroutine, so
     * this returns without waiting for the send.
     */
    override fun trackEvent(params: String) {
        repo.postEvent(params)
    }

    override fun flushEvents() {
        repo.flushEvents()
    }

}
