/*
 * Lists trace names. AppPerformanceComponent passes each constant's name as the Firebase trace
 * name, so renaming a constant also renames its trace.
 */
package ro.calmero.android.utils.objects.tracking.firebase.performance

/**
 * Contine componentele pe care se face tracking-ul
 */
enum class FirebaseTrace {
    app_start_good_load,
    home_load,
    home_freeze_load,
    home_dfp_banner_load,
    product_details_load,
    product_details_freeze_load,
    product_details_delivery_load,
    product_listing_load,
    cart_load,
    favorites_load,
    microsite_sections_load,
    microsite_categories_load,
    microsite_categories_dfp_load
}
