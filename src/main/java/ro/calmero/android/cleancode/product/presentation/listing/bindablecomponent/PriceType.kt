/*
 * Declares three price kinds, PRP, CMMP and Default, as a closed enum set.
 */
package ro.calmero.android.cleancode.product.presentation.listing.bindablecomponent

enum class PriceType {
    PRP,
    CMMP,
    Default
}
