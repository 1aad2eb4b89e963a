/*
 * Pairs a checkout payment type with its payment info, built through a factory that returns null
 * when there is no info.
 */
package ro.calmero.android.cleancode.product.presentation.details._wallet.domain

import java.io.Serializable
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.holders.PaymentInfo

data class WalletPaymentMethod(val paymentType: CheckoutPaymentType, val paymentInfo: PaymentInfo) :
    Serializable {

    companion object {
        fun create(paymentType: CheckoutPaymentType, paymentInfo: PaymentInfo?): WalletPaymentMethod? {
            // A null paymentInfo yields null rather than a method, and inside let the info is
            // smart-cast to non-null for the constructor.
            return paymentInfo?.let { WalletPaymentMethod(paymentType, paymentInfo) }
        }
    }
}
