/*
 * Holds the three Int codes that the CartLineType annotation accepts.
 */
package ro.calmero.android.cleancode.cart.presentation.model

object CartLineTypeValues {
    const val LINE_TYPE_PRIMARY_SINGLE = 0
    const val LINE_TYPE_PRIMARY_BUNDLE = 1
    const val LINE_TYPE_SECONDARY_BUNDLE = 2
}
