/*
 * Marker interface with no members, shared by items the cart displays.
 */
package ro.calmero.android.cleancode.cart.presentation.model

interface DisplayableItem
