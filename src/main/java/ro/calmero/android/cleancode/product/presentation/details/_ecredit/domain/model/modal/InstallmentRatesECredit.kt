/*
 * Wraps a list of installment rates as a single installment list item.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal

data class InstallmentRatesECredit(
    val list: List<InstallmentRate>
) : DisplayableInstallmentItem
