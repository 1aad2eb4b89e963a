/*
 * Names the two cart tabs and the index of each tab.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import java.io.Serializable

enum class CartTabType(
    val tabIndex: Int,
) : Serializable {
    REGULAR_CART(0),
    RECURRENT_CART(1),
}
