/*
 * Turns a payment option's info into a display layout with a styled installment line. create reads
 * the installment list from a PaymentInfo and, depending on payment type, builds either a due-date
 * line or a monthly-amount line, coloring the value with the wallet color from app resources.
 * Title and promo are copied from the info's layout.
 */
package ro.calmero.android.cleancode.product.presentation.details._wallet.domain

import android.text.SpannableString
import android.text.SpannableStringBuilder

import java.io.Serializable

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.getValueWithTransition
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.holders.CheckoutPaymentLayout
import ro.calmero.android.holders.PaymentInfo
import ro.calmero.android.utils.DateUtils

/**
 * installmentsValues is marked transient, so Java serialization skips it and a deserialized copy
 * has it null while the other fields survive.
 */
data class WalletInstallmentLayout(
    val type: CheckoutPaymentType,
    val title: String? = null,
    val promo: CheckoutPaymentLayout.Promo? = null,
    val labelText: String? = null,
    @Transient val installmentsValues: CharSequence? = null
) : Serializable {

    companion object {

        /**
         * Returns null only when paymentInfo is null; a missing installment list, date or value
         * still yields a layout, just with installmentsValues null.
         */
        fun create(
            paymentInfo: PaymentInfo?,
            paymentType: CheckoutPaymentType,
            labelText: String? = null
        ) = paymentInfo?.let { info ->
            val installmentInfo = when (paymentType) {
                // BNPL types show the first installment's date, reformatted from the zone-offset
                // pattern to WALLET_DATE_FORMAT in the app locale after the label; if formatting
                // yields null the line is null.
                CheckoutPaymentType.Bnpl2, CheckoutPaymentType.RevolvingBnpl -> info
                    .installmentLayout
                    ?.firstOrNull()
                    ?.date
                    ?.let { date ->
                        DateUtils.getFormattedDate(
                            date,
                            "yyyy-MM-dd'T'HH:mm:ssZ",
                            WALLET_DATE_FORMAT,
                            DateUtils.getAppLocale()
                        )
                    }
                    ?.let { formattedDate ->
                        SpannableStringBuilder()
                            .append(Pocket.getString(R.string.bnpl_installment_info_label))
                            .append(" ")
                            .append(SpannableString(formattedDate).getColored(Pocket.getColor(R.color.wallet)))
                    }

                else -> info
                    .installmentLayout
                    ?.lastOrNull()
                    ?.getValueWithTransition()
                    ?.let { value ->
                        SpannableStringBuilder()
                            .append(Pocket.getString(R.string.starting_with))
                            .append(" ")
                            .append(SpannableString(value).getColored(Pocket.getColor(R.color.wallet)))
                            .append(" / ")
                            .append(Pocket.getString(R.string.per_month_label))
                    }
            }
            // Other types use the last installment's value after the "starting with" label,
            // followed by the per-month label.
            return@let WalletInstallmentLayout(
                type = paymentType,
                title = info.layout?.title,
                labelText = labelText,
                promo = info.layout?.promo,
                installmentsValues = installmentInfo
            )
        }

        /**
         * Day of month followed by the full month name, in the locale passed to the formatter.
         */
        private const val WALLET_DATE_FORMAT = "dd MMMM"
    }
}
