/*
 * Carries a checkout process outcome as a Type tag, with optional response, payment method and
 * card token data that default to null or false.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import ro.calmero.android.responses.CartProcessResponse

data class CheckoutProcessResult(
        val type: Type,
        val response: CartProcessResponse? = null,
        val selectedPaymentMethodType: CheckoutPaymentType? = null,
        val paymentSuccessful: Boolean = false,
        val shouldSaveCard: Boolean = false,
        val isNewCardPaymentSelected: Boolean = false,
        val tokenId: String? = null
) {

    /**
     * Callers switch on this tag to choose how the result is handled.
     */
    enum class Type {
        Success, Error, OnlinePayment, OnlinePaymentOutsideApp, OttCardFlow,
    }
}
