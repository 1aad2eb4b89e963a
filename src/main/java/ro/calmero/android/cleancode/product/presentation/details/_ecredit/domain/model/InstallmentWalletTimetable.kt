/*
 * Holds the title and link of an installment timetable, copied straight from a checkout payment
 * layout's More entry by create, with both defaulting to null.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model

import ro.calmero.android.holders.CheckoutPaymentLayout

data class InstallmentWalletTimetable(
    val timetableTitle: String? = null,
    val timetableLink: String? = null
) {
    companion object {
        fun create(more: CheckoutPaymentLayout.More): InstallmentWalletTimetable = InstallmentWalletTimetable(
            timetableTitle = more.title,
            timetableLink = more.url,
        )
    }
}
