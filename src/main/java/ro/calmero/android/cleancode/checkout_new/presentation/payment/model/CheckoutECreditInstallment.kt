/*
 * Builds one e-credit installment row for checkout from a CheckoutInstallmentValue. create copies
 * the option's fields, using the provider as the title and the name as the subtitle, and passes
 * both the installment amount and the total through buildValueWithTransition. That method formats
 * the amount in the option's currency. When a converted local price is available, it appends that
 * price after " / ".
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment.model

import android.text.SpannableStringBuilder
import ro.calmero.android.cleancode._common.extensions.getFormattedPrice
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutInstallmentValue
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.DisplayableInstallmentItem
import ro.calmero.android.holders.Currency
import ro.calmero.android.holders.CurrencyTransitionPrice
import ro.calmero.android.holders.PaymentInfoExtra
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.getCurrencyDisplayName

/**
 * Implementing DisplayableInstallmentItem lets these rows sit in the same list as the
 * InstallmentRatesECredit selector built in CheckoutInstallmentsInfo.
 */
data class CheckoutECreditInstallment(
    val id: Int,
    val title: String? = null,
    val subtitle: String? = null,
    val isPromo: Boolean = false,
    val logoUrl: String? = null,
    val installmentValue: CharSequence? = null,
    val totalValue: CharSequence? = null,
    val termsHtml: String? = null,
    val descHtml: String? = null,
    val isSelected: Boolean = false,
    val hasAcceptedTermsAndConditions: Boolean = false,
    val extras: List<PaymentInfoExtra> = emptyList(),
    val dynamicFieldsUpdatedValues: Map<String, Any> = mutableMapOf()
) : DisplayableInstallmentItem {

    companion object {

        fun create(
            installmentValue: CheckoutInstallmentValue,
            extras: List<PaymentInfoExtra>,
            isSelected: Boolean
        ): CheckoutECreditInstallment = CheckoutECreditInstallment(
            id = installmentValue.option.id,
            title = installmentValue.option.provider,
            subtitle = installmentValue.option.name,
            logoUrl = installmentValue.option.logo,
            isPromo = installmentValue.option.isPromo,
            installmentValue = installmentValue.installment.value?.run {
                // run only executes on a non-null amount, so a missing installment value leaves
                // installmentValue null instead of producing formatted text.
                buildValueWithTransition(
                    value = toDouble(),
                    transitionValue = installmentValue.installment.currencyTransitionValue,
                    currency = installmentValue.option.currency
                )
            },
            totalValue = installmentValue.installment.total?.run {
                // The total uses its own transition price, currencyTransitionTotal, not the
                // per-installment one, so the two converted amounts stay independent.
                buildValueWithTransition(
                    value = toDouble(),
                    transitionValue = installmentValue.installment.currencyTransitionTotal,
                    currency = installmentValue.option.currency
                )
            },
            termsHtml = installmentValue.option.termsHtml,
            descHtml = installmentValue.option.descriptionHtml,
            isSelected = isSelected,
            extras = extras
        )

        /**
         * With a transition price, the result is the main price, then " / ", then the trimmed
         * local price. With a null transitionValue, or any null step in building it, the result is
         * priceText alone.
         */
        private fun buildValueWithTransition(
            value: Double,
            transitionValue: CurrencyTransitionPrice?,
            currency: Currency?
        ): CharSequence {
            val priceText = PriceUiBuilder.Builder(value)
                .withCurrency(currency.getCurrencyDisplayName())
                .build()
            // Trimming keeps stray whitespace from the local price from widening the " / "
            // separator.
            val localCurrencyText = transitionValue
                ?.getFormattedPrice()
                ?.build()
                ?.trim()

            return localCurrencyText
                ?.let {
                    // Appending into a SpannableStringBuilder keeps any spans carried by either
                    // price text in the combined result.
                    SpannableStringBuilder()
                        .append(priceText)
                        .append(" / ")
                        .append(localCurrencyText)
                }
                ?: priceText
        }

    }
}
