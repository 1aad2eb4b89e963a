/*
 * Stores the config that the singletons read and passes it to the API helper.
 */
package ro.calmero.logger_tracker

import ro.calmero.logger_tracker.internal.api.LoggerApiHelper

object LoggerSdk {

    internal lateinit var config: LoggerConfig

    fun init(config: LoggerConfig) {
        this.config = config
        LoggerApiHelper.init(config)
    }
}
