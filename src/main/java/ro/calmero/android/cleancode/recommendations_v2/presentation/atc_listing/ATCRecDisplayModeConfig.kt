/*
 * Names the four contexts, listing, cart, product details and vendor cart, that the ATC
 * recommendation display mode distinguishes.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing

enum class ATCRecDisplayModeConfig {
    FROM_LISTING, FROM_CART, FROM_PRODUCT_DETAILS, FROM_VENDOR_CART
}
