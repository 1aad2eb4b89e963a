/*
 * Marker type with no members, implemented by recurrent cart display items.
 */
package ro.calmero.android.cleancode.cart.presentation.model

interface DisplayableCartRecurrentItem
