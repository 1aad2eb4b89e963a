/*
 * Names the screens where a vendor rating appears, each mapped to the string held in area.
 */
package ro.calmero.android.cleancode.vendor.presentation.model

enum class VendorRatingArea(val area: String) {
    Listing("listing"),
    Wishlist("wishlist"),
    ProductDetails("product_details"),
    Other("other")
}
