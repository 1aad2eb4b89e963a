package ro.calmero.android.performance

/**
 * Performance trace for cart data loading.
 */
class CartLoadedTrace(attributes: Map<String, String> = emptyMap()) :
    PerformanceTrace("cart_loaded", attributes)
