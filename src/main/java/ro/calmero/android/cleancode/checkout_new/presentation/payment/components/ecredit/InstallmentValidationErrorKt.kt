/*
 * Turns a validation error into text for the user. The three fixed cases read string resources
 * through the given Context, while missing dynamic fields return their message unchanged. The when
 * covers the sealed class fully, so each new case needs a branch here.
 */
@file:JvmName("InstallmentValidationErrorKt")

package ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ecredit

import android.content.Context

import ro.calmero.android.R

fun InstallmentValidationError.toErrorMessage(context: Context): String {
    return when (this) {
        is InstallmentValidationError.NoInstallmentSelected -> context.getString(R.string.error_msg_no_installment_selected)
        is InstallmentValidationError.NoFinancialOptionSelected -> context.getString(R.string.error_msg_ecredit_no_financial_selected)
        is InstallmentValidationError.TermsNotAccepted -> context.getString(R.string.error_msg_ecredit_conditions_not_accepted)
        is InstallmentValidationError.MissingDynamicFields -> this.customMessage
    }
}
