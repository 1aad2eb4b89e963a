package ro.calmero.android.performance

/**
 * Performance trace for product details data loading.
 */
class ProductDetailsLoadedTrace(attributes: Map<String, String> = emptyMap()) :
    PerformanceTrace("product_details_loaded", attributes)
