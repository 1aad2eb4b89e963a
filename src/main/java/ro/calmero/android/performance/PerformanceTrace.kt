/*
 * A named trace with the attributes and metrics copied into Firebase.
 */
package ro.calmero.android.performance

sealed class PerformanceTrace(
    val name: String,
    open val attributes: Map<String, String> = emptyMap(),
    open val metrics: Map<String, Long> = emptyMap(),
)
