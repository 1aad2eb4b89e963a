/*
 * Builds the installment payment-method model from one of two sources. createSlice takes checkout
 * PaymentInfo and maps its installment layout into plan rows. It also copies the summary,
 * timetable, promo and budget text from the layout. createECredit takes an ECreditProduct and
 * picks the installment whose count equals the chosen rate. From that installment it builds one
 * row, a total summary and a timetable link, with prices formatted with currency and an optional
 * transition value. Neither factory rejects missing data: absent parts become null fields.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model

import android.text.SpannableStringBuilder

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getFormattedPrice
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutSliceInstallmentPlanValues
import ro.calmero.android.cleancode.product.presentation.details._ecredit.data.model.ECreditProduct
import ro.calmero.android.holders.CheckoutPaymentLayout
import ro.calmero.android.holders.PaymentInfo
import ro.calmero.android.holders.PaymentInstallmentPlanItem
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.getCurrencyDisplayName

data class InstallmentWalletMethod(
    val type: CheckoutPaymentType,
    val items: List<CheckoutSliceInstallmentPlanValues>? = null,
    val summary: InstallmentWalletSummary? = null,
    val more: InstallmentWalletTimetable? = null,
    val promo: CheckoutPaymentLayout.Promo? = null,
    val budgetDescription: String? = null,
    val isPromoPriority: Boolean = false
) {
    companion object {
        /**
         * A null item still gives a method with an empty items list and null summary, timetable,
         * promo and budget description, because processData treats a null list as empty.
         */
        fun createSlice(
            item: PaymentInfo?,
            type: CheckoutPaymentType,
            isPromoPriority: Boolean,
        ) = InstallmentWalletMethod(
            type = type,
            items = processData(type, item?.installmentLayout).map { CheckoutSliceInstallmentPlanValues.create(it) },
            summary = item?.layout?.summary?.let { InstallmentWalletSummary.create(it) },
            more = item?.layout?.more?.let { InstallmentWalletTimetable.create(it) },
            promo = item?.layout?.promo,
            budgetDescription = item?.budgetDescription,
            isPromoPriority = isPromoPriority,
        )

        fun createECredit(
            item: ECreditProduct,
            currentRate: Int,
            type: CheckoutPaymentType,
        ): InstallmentWalletMethod {
            // A null collection or no installment matching currentRate yields null here.
            val currentInstallment = item.installmentCollection?.firstOrNull { installment ->
                installment.count == currentRate
            }
            // This is null when no installment matches or its value is null. Otherwise it is the
            // main price, followed by " / " and the trimmed transition price when one exists. The
            // transition price is formatted with priceColor R.color.wallet.
            val installmentValues = currentInstallment?.value?.let { installmentValue ->
                val mainValue = PriceUiBuilder.Builder(installmentValue)
                    .withCurrency(getCurrencyDisplayName(currentInstallment.currency))
                    .build()

                val transitionValue = currentInstallment.currencyTransitionValue?.getFormattedPrice(priceColor = R.color.wallet)?.build()?.trim()

                if (transitionValue != null) {
                    SpannableStringBuilder()
                        .append(mainValue)
                        .append(" / ")
                        .append(transitionValue)
                } else {
                    mainValue
                }
            }
            // There is always exactly one row, with a null first argument, the formatted
            // installment (which may be null), the product name and the monthly-installments
            // label.
            val items = listOf(
                CheckoutSliceInstallmentPlanValues(
                    null,
                    installmentValues,
                    item.productName,
                    Pocket.getString(R.string.monthly_installments)
                )
            )
            val summary = InstallmentWalletSummary(
                summaryDescription = Pocket.getString(R.string.label_installment_return_total),
                summaryTotal = currentInstallment?.total?.let { installmentTotal ->
                    val mainValue = PriceUiBuilder.Builder(installmentTotal)
                        .withCurrency(getCurrencyDisplayName(currentInstallment.currency))
                        .build()

                    // Unlike the monthly value, the transition total is formatted without the
                    // wallet color argument.
                    val transitionValue = currentInstallment.currencyTransitionTotal?.getFormattedPrice()?.build()?.trim()

                    if (transitionValue != null) {
                        SpannableStringBuilder()
                            .append(mainValue)
                            .append(" / ")
                            .append(transitionValue)
                    } else {
                        mainValue
                    }
                }
            )
            // The title comes from ifnName, and the link is only the path of productUrl, so it is
            // null when productUrl is null.
            val more = InstallmentWalletTimetable(
                timetableTitle = item.ifnName,
                timetableLink = item.productUrl?.path
            )

            // promo, budgetDescription and isPromoPriority keep their defaults of null, null and
            // false for this source.
            return InstallmentWalletMethod(
                type = type,
                items = items,
                summary = summary,
                more = more
            )
        }

        // Slice plans only show the first and the last installment of the list
        private fun processData(type: CheckoutPaymentType, value: List<PaymentInstallmentPlanItem>?): List<PaymentInstallmentPlanItem> {
            return when (type) {
                // For example, [a, b, c] becomes [a, c], a single-element list [a] becomes [a, a],
                // and a null or empty list becomes empty.
                CheckoutPaymentType.Slice, CheckoutPaymentType.RevolvingSlice4 -> {
                    mutableListOf<PaymentInstallmentPlanItem>().apply {
                        if (value?.firstOrNull() != null) {
                            add(value.first())
                        }

                        if (value?.lastOrNull() != null) {
                            add(value.last())
                        }
                    }
                }
                else -> {
                    // Other types pass the list through unchanged, with null turned into an empty
                    // list.
                    value ?: emptyList()
                }
            }
        }
    }
}
