/*
 * Pairs a chosen installment option with its installment type as one immutable checkout value.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import ro.calmero.android.holders.InstallmentOption
import ro.calmero.android.holders.InstallmentType

data class CheckoutInstallmentValue(
    val option: InstallmentOption,
    val installment: InstallmentType,
)
