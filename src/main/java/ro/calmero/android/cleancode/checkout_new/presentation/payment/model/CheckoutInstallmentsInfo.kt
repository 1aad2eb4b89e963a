/*
 * Assembles the checkout installment list from cart data. The first entry is one
 * InstallmentRatesECredit holding every distinct installment count across the cart's options. It
 * is followed by the e-credit rows from createCheckoutECreditInstallments for the preselected
 * count and program.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.model

import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.checkout_new.util.createCheckoutECreditInstallments
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.DisplayableInstallmentItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.InstallmentRate
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.InstallmentRatesECredit
import ro.calmero.android.holders.InstallmentOption
import ro.calmero.android.holders.InstallmentType

data class CheckoutInstallmentsInfo(
    val installments: List<DisplayableInstallmentItem>
) {
    companion object {

        fun create(
            cartData: CartData,
            preSelectedRateCount: Int? = null,
            preSelectedProgramId: Int? = null
        ): CheckoutInstallmentsInfo {
            // For example, options with counts [12, 6] and [6, 24] give rates 6, 12 and 24. If
            // preSelectedRateCount is 12, only 12 is marked selected. Null counts are dropped, and
            // null installmentOptions yield an empty list.
            val maxCount = cartData.installmentOptions
                ?.flatMap { it.installments.orEmpty() }
                ?.mapNotNull { it.count }
                ?.distinct()
                ?.sorted()
                ?.map { count ->
                    InstallmentRate(
                        rateCount = count,
                        isSelected = preSelectedRateCount != null && count == preSelectedRateCount
                    )
                } ?: emptyList()

            val rateCount = InstallmentRatesECredit(maxCount)

            val installmentValues = createCheckoutECreditInstallments(
                rateCount = preSelectedRateCount,
                selectedInstallmentId = preSelectedProgramId,
                cartData = cartData
            )

            // The rate selector is added before the installment rows, so it is always at index 0
            // of installments, even when no rows are produced.
            val installments = buildList<DisplayableInstallmentItem> {
                add(rateCount)
                addAll(installmentValues)
            }

            return CheckoutInstallmentsInfo(
                installments = installments
            )
        }
    }
}
