package ro.calmero.android.performance

/**
 * Performance trace for home data loading.
 */
class HomeLoadedTrace(attributes: Map<String, String> = emptyMap()) :
    PerformanceTrace("home_loaded", attributes)
