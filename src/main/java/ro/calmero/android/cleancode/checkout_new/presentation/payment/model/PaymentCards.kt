/*
 * Holds a list of payment cards plus a flag marking a refresh.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.model

import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity

data class PaymentCards(
    val cards: List<PaymentCardEntity>,
    val isRefresh: Boolean = false
)
