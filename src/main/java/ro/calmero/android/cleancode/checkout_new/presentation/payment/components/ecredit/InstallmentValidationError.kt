/*
 * Lists the reasons an installment choice can fail validation: three fixed cases, and one case
 * that carries its own message text.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ecredit

sealed class InstallmentValidationError {
    data object NoInstallmentSelected : InstallmentValidationError()
    data object NoFinancialOptionSelected : InstallmentValidationError()
    data object TermsNotAccepted : InstallmentValidationError()
    data class MissingDynamicFields(val customMessage: String) : InstallmentValidationError()
}
