/*
 * Builds the eCredit installment entries for one rate count. Each installment option that offers
 * an installment with that count becomes one entry, carrying the cart's previous installment
 * extras and a selection flag.
 */
package ro.calmero.android.cleancode.checkout_new.util

import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutInstallmentValue
import ro.calmero.android.cleancode.checkout_new.presentation.payment.model.CheckoutECreditInstallment

fun createCheckoutECreditInstallments(
	rateCount: Int? = null,
	selectedInstallmentId: Int? = null,
	cartData: CartData
): List<CheckoutECreditInstallment> {
	val creditOptionRates = cartData.installmentOptions
		?.mapNotNull { option ->
			option
				.installments
				?.find { it.count == rateCount }
				?.let { CheckoutInstallmentValue(option, it) }
		} ?: listOf()
	return creditOptionRates
		.map { rate ->
			val previousInstallments = cartData.paymentInformation?.installments?.extras ?: listOf()
			// Extras whose input is listed in the option's hidden fields are dropped; a null input
			// is compared as an empty string.
			val prevInfo = previousInstallments.filter { !(rate.option.hiddenFields ?: listOf()).contains(it.input ?: "") }

			// The entry is marked selected only when selectedInstallmentId is non-null and equals
			// this option's id.
			CheckoutECreditInstallment.create(rate, prevInfo, selectedInstallmentId != null && rate.option.id == selectedInstallmentId)
		}
}
