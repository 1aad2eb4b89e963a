/*
 * Keeps one shared LoggerConfig for the process; it stays null until init runs.
 */
package ro.calmero.logger_tracker.internal.api

import ro.calmero.logger_tracker.LoggerConfig

internal object LoggerApiHelper {
    private var config: LoggerConfig? = null
    fun init(newConfig: LoggerConfig) {
        config = newConfig
    }
}
