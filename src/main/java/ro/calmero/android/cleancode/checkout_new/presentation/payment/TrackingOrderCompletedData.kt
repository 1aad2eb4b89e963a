/*
 * Carries a completed order's id and cart, plus an optional payment method value and user id.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import ro.calmero.android.cleancode.cart.data.model.CartData

data class TrackingOrderCompletedData(
    val orderId: String,
    val cartData: CartData,
    val paymentMethodApiValue: String?,
    val userId: String?
)
