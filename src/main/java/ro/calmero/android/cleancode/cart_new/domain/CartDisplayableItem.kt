/*
 * Marker interface with no members, implemented by the donation and recommendation items shown in
 * the cart.
 */
package ro.calmero.android.cleancode.cart_new.domain

interface CartDisplayableItem
