/*
 * Turns an optional InstallmentSummary into the texts for one installment payment option at
 * checkout: a plain title, a title for the unselected state and a subtitle with the total and
 * interest. The companion create method formats the total with PriceUiBuilder and picks texts by
 * payment type. It returns null only when no summary is given.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import android.text.SpannableStringBuilder

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.holders.InstallmentSummary
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.getCurrencyDisplayName

/**
 * Each field stays null when the data it is built from is missing.
 */
data class CheckoutInstallmentSummary(
    val selectedTitle: String? = null,
    val unselectedTitle: CharSequence? = null,
    val subtitle: CharSequence? = null,
) {
    companion object {
        fun create(summary: InstallmentSummary?, type: CheckoutPaymentType): CheckoutInstallmentSummary? {
            return summary?.let {
                // The total gets the currency display name; it stays null when totalAmount is
                // null.
                val totalPrice: CharSequence? = it.totalAmount?.let { amount ->
                    PriceUiBuilder.Builder(amount)
                        .withCurrency(getCurrencyDisplayName())
                        .build()
                }
                val interestPerc = it.interestPercent?.let {
                    // Bnpl2 shows a fixed no-commission text and ignores the percent's value, but
                    // the percent must still be non-null. Inside this let, `it` is the Double
                    // percent, not the summary.
                    if (type == CheckoutPaymentType.Bnpl2) {
                        Pocket.getString(R.string.wallet_installment_without_commission)
                    } else {
                        // For example, an interestPercent of 12.5 fills the "value" placeholder
                        // with "12.5".
                        Pocket.getString(
                            R.string.wallet_installment_interest,
                            "value" to it.toString()
                        )
                    }
                }
                val selectedTitle = summary.title
                // Non-BNPL titles show the lowest installment as a "starting with" hint
                val unselectedTitle = if (type == CheckoutPaymentType.Bnpl2) {
                    summary.title
                } else if (summary.title != null && summary.bestInstallment != null) {
                    // toInt truncates the amount, so a bestInstallment of 149.99 shows as "149".
                    SpannableStringBuilder()
                        .append(summary.title)
                        .append(" ")
                        .append(Pocket.getString(R.string.starting_with))
                        .append(" ")
                        .append("${summary.bestInstallment?.toInt()}")
                        .append(" ")
                        .append(getCurrencyDisplayName())
                } else {
                    null
                }
                // Both parts are required; if either the total or the interest text is missing,
                // the whole subtitle is null.
                val subtitle = if (totalPrice != null && interestPerc != null) {
                    SpannableStringBuilder()
                        .append(Pocket.getString(R.string.total_payment))
                        .append(":")
                        .append(totalPrice)
                        .append("- ")
                        .append(interestPerc)
                } else {
                    null
                }
                // A summary whose fields are all null still gives a non-null result whose fields
                // are all null.
                CheckoutInstallmentSummary(
                    selectedTitle = selectedTitle,
                    unselectedTitle = unselectedTitle,
                    subtitle = subtitle,
                )
            }
        }
    }
}
