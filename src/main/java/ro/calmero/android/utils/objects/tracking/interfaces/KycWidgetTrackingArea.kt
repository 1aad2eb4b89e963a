/*
 * Lists the widget areas, each holding a short string value for tracking.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

enum class KycWidgetTrackingArea(val value: String) {
    ProductDetails("pd"),
    Favorites("favorites")
}
