/*
 * String constants that name where a delivery estimate was requested from: a product or the cart.
 */
package ro.calmero.android.cleancode.delivery.estimation.domain

object EstimateSource {
    const val PRODUCT = "product"
    const val CART = "cart"
}
