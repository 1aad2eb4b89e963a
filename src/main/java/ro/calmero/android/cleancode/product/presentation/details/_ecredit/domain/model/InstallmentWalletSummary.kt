/*
 * Holds the description, formatted total and title of an installment summary. create copies the
 * description and title from a PaymentInstallmentPlanItem and takes the total from its
 * getValueWithTransition result.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model

import ro.calmero.android.cleancode._common.extensions.getValueWithTransition
import ro.calmero.android.holders.PaymentInstallmentPlanItem

data class InstallmentWalletSummary(
    val summaryDescription: String? = null,
    val summaryTotal: CharSequence? = null,
    val summaryTitle: String? = null
) {
    companion object {
        fun create(summary: PaymentInstallmentPlanItem) = InstallmentWalletSummary(
            summaryDescription = summary.description,
            summaryTitle = summary.title,
            summaryTotal = summary.getValueWithTransition(),
        )
    }
}
