package ro.calmero.android.performance

/**
 * Performance trace for complete app opening.
 */
class AppOpenTrace(attributes: Map<String, String> = emptyMap()) :
    PerformanceTrace("complete_app_open", attributes)
