/*
 * Two view types; valueOf lookups must match these lowercase names exactly.
 */
package ro.calmero.android.cleancode.product.util

enum class ProductViewType {
    default,
    fashion
}
