/*
 * Holds the empty-cart message and the login state for the empty-state header; both default to
 * null and false.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.holders.EmptyMessage

data class EmptyStateHeaderData(
    val emptyMessage: EmptyMessage? = null,
    val userIsLoggedIn: Boolean = false,
) : DisplayableItem, CartDisplayableItem
