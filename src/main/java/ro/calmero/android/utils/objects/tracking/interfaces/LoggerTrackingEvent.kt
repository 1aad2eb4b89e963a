/*
 * Defines a sealed base for logger events that holds an action, a page identifier and a referer,
 * which getParams turns into a formatted header string.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.cleancode.tracking.util.toBulkLoggerFormattedString

sealed class LoggerTrackingEvent(
    private val action: String,
    private val phpSelf: String,
    private val referer: String
) {
    fun getParams(): String {
        val headers = mapOf(
            "X-Action-UA" to action,
            "X-PHP-Self" to phpSelf,
            "X-Referer" to referer
        )
        return headers.toBulkLoggerFormattedString()
    }
}
