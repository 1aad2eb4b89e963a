package ro.calmero.android.performance

/**
 * Performance trace for product listing data loading.
 */
class ProductListingLoadedTrace(attributes: Map<String, String> = emptyMap()) :
    PerformanceTrace("product_listing_loaded", attributes)
