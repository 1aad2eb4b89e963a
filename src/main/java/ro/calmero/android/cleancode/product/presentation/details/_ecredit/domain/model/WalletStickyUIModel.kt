/*
 * Builds the sticky wallet banner text from the best wallet credit installment. create joins an
 * intro message, a starting-with text, the colored amount and a colored per-month suffix into one
 * spannable label, and colors the provider name separately. Every colored piece uses the single
 * wallet color cached in the companion.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model

import android.text.SpannableStringBuilder
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.getFormattedPrice
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.CreditInstallment
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.getCurrencyDisplayName

class WalletStickyUIModel(
    val formattedLabel: CharSequence? = null,
    val formattedProviderLabel: CharSequence? = null
) {
    companion object {
        /**
         * Resolved once, when the companion is first used, so every label built afterwards shares
         * this value instead of reading the resource again.
         */
        private val walletColor = Pocket.getColor(R.color.wallet)

        fun create(bestWalletInstallment: CreditInstallment): WalletStickyUIModel {
            val labelBuilder = SpannableStringBuilder().apply {
                append(Pocket.getString(R.string.ecredit_installment_message))
                append(" ")
                append(Pocket.getString(R.string.starting_with))
                append(" ")
            }

            // A null value makes formattedAmount null, so the label runs from the starting-with
            // text straight into the per-month suffix with no price. With both a value and a
            // transitional amount, the amount reads as price / transitional.
            val formattedAmount = bestWalletInstallment.value?.let {
                val formattedPriceBuilder = PriceUiBuilder
                    .Builder(it)
                    .withCurrency(getCurrencyDisplayName(bestWalletInstallment.currency))
                    .withPriceColor(walletColor)
                    .build()

                // Null when the transitional value is absent or when any step returns null; trim
                // drops surrounding whitespace before the value is joined.
                val formattedTransitionalValue = bestWalletInstallment.currencyTransitionValue?.getFormattedPrice(R.color.wallet)?.build()?.trim()

                // Show the transitional currency value next to the price when available
                if (formattedTransitionalValue != null) {
                    SpannableStringBuilder().apply {
                        append(formattedPriceBuilder)
                        append(" / ".getColored(walletColor))
                        append(formattedTransitionalValue)
                    }
                } else {
                    formattedPriceBuilder
                }
            }

            // Appending null to a SpannableStringBuilder throws, so the amount is only appended
            // when formattedAmount is non-null.
            formattedAmount?.let { labelBuilder.append(it) }
            val perMonthLabel = " / ${Pocket.getString(R.string.per_month_label)} "
            labelBuilder.append(perMonthLabel.getColored(walletColor))

            return WalletStickyUIModel(
                formattedLabel = labelBuilder,
                formattedProviderLabel = bestWalletInstallment.provider.orEmpty().getColored(walletColor),
            )
        }
    }
}
