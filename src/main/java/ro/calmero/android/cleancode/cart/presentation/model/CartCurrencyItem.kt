/*
 * Contract for cart items that expose a non-null currency string.
 */
package ro.calmero.android.cleancode.cart.presentation.model

interface CartCurrencyItem {

    val currency: String
}
