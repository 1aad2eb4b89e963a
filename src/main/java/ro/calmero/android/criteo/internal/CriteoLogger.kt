/*
 * Implements the tracking interface with methods that only read the debugLogs flag from the given
 * config; TAG holds a log tag name.
 */
package ro.calmero.android.criteo.internal

import ro.calmero.android.criteo.CriteoConfig
import ro.calmero.android.criteo.CriteoTracking

internal class CriteoLogger(private val config: CriteoConfig) : CriteoTracking {
    override fun trackEvent(name: String, params: Map<String, Any>) {
        config.debugLogs
    }

    override fun trackRtbEvent(params: Map<String, String>) {
        config.debugLogs
    }

    override fun flushEvents() {
        config.debugLogs
    }

    companion object {
        private const val TAG = "CRITEO_TRACKING"
    }
}
