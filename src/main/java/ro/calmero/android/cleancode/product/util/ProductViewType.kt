package ro.calmero.android.cleancode.product.util

/**
 * The trailing underscore keeps this constant from clashing with the Kotlin keyword; the constant
 * names themselves are what name() and valueOf() use.
 */
enum class ProductViewType {
    default_,
    fashion
}
