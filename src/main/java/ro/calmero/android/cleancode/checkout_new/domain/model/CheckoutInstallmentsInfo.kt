/*
 * Builds the checkout installment summary from cart data. It holds the cart's installment options,
 * the distinct installment counts they offer in ascending order, and the payment extras. Missing
 * cart fields become empty lists, and empty is the all-empty value.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.holders.InstallmentOption
import ro.calmero.android.holders.PaymentInfoExtra

data class CheckoutInstallmentsInfo(
    val allInstallments: List<Int>, // sorted, distinct installment counts
    val options: List<InstallmentOption>, // installment options from the cart
    val extras: List<PaymentInfoExtra>,
) {
    companion object {
        val empty = CheckoutInstallmentsInfo(emptyList(), emptyList(), emptyList())
        fun create(cartData: CartData): CheckoutInstallmentsInfo {
            val options = cartData.installmentOptions?: emptyList()
            // Options offering counts 6 and 3, and 3 and 12, give [3, 6, 12]. The groupBy keys
            // drop the repeated 3.
            val allInstallments: List<Int> = options.map { it.installments?:emptyList()}
                .flatten()
                .groupBy { it.count }
                .map { it.key }
                .sorted()
            return CheckoutInstallmentsInfo(
                allInstallments,
                options,
                cartData.paymentInformation?.installments?.extras?: emptyList()
            )
        }
    }
}
