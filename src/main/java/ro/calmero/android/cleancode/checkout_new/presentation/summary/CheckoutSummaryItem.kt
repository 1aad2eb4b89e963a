/*
 * Turns a CartData snapshot into the ready-to-display texts of the checkout summary, formatting
 * every amount in the cart currency. Where the cart carries a transition price for an amount, it
 * is appended as "price / transition price". Discounts and shipping are left null when they are
 * not positive, so the view can hide their rows. When a selected exchange rate matches one of the
 * cart's rates, its converted total is wrapped in parentheses and its notification is passed
 * along.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.summary

import android.text.SpannableStringBuilder
import ro.calmero.android.cleancode._common.extensions.hasOnlyElectronicDelivery
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.checkout.payment.data.model.ExchangeRate
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.getCurrencyDisplayName

/**
 * Nullable texts mean "no row to show": the view hides each group whose value is null instead of
 * showing an empty amount.
 */
data class CheckoutSummaryItem(
    val totalProducts: CharSequence,
    val total: CharSequence,
    val voucher: CharSequence?,
    val loyalty: CharSequence?,
    val shippingTax: CharSequence?,
    val additionalCost: CharSequence?,
    val hasOnlyElectronicDelivery: Boolean = false,
    val exchangeRateTotal: CharSequence?,
    val recycleWarrantyLabel: CharSequence?,
    val recycleWarrantyValue: CharSequence?,
    val exchangeRateNotification: CharSequence?,
) {

    companion object {

        /**
         * A null selectedExchangeRate, or one that matches no cart rate, leaves both
         * exchangeRateTotal and exchangeRateNotification null.
         */
        fun create(data: CartData, selectedExchangeRate: ExchangeRate?): CheckoutSummaryItem {
            val currency = getCurrencyDisplayName(data.currency)

            var exchangeRateTotal: SpannableStringBuilder? = null
            var exchangeRateNotification: String? = null

            selectedExchangeRate?.let { rate ->
                val exchangeRate = data.exchangeRates.find {
                    it.toCurrency == rate.toCurrency
                }

                exchangeRate?.let {
                    exchangeRateNotification = it.notification

                    val spannableString = PricesUtils.buildSpannableStringPrice(
                        it.convertedTotal,
                        it.toCurrency,
                        false,
                    )
                    // The formatted price is trimmed before being wrapped, so padding from the
                    // formatter never appears inside the parentheses.
                    exchangeRateTotal = SpannableStringBuilder()
                        .append("(")
                        .append(spannableString.trim())
                        .append(")")
                }
            }

            // Transition prices use the transition block's own currency rather than the cart
            // currency; a null amount gives null, which makes the binding below fall back to the
            // plain price.
            fun buildTransitionPrice(price: Double?) =
                price?.let {
                    PriceUiBuilder.Builder(it)
                        .withCurrency(getCurrencyDisplayName(data.currencyTransitionPrice?.currency))
                        ?.build()
                }

            // For example, a price A and a transition price B give "A / B" with both sides
            // trimmed; with no transition price, the original price is returned untouched.
            fun bindValueWithCurrencyTransition(
                price: CharSequence,
                transitionPrice: CharSequence?,
            ) = transitionPrice?.let {
                SpannableStringBuilder().append(price.trim())
                    .append(" / ")
                    .append(it.trim())
            } ?: price

            fun buildPrice(value: Double): CharSequence = PriceUiBuilder.Builder(value)
                .withCurrency(currency)
                .build()

            // Only strictly positive amounts are formatted, so a discount or shipping tax of 0.0
            // yields null and its row stays hidden.
            fun buildPriceIfValid(value: Double): CharSequence? = value
                .takeIf { it > 0 }
                ?.let { buildPrice(value) }

            return CheckoutSummaryItem(
                totalProducts = bindValueWithCurrencyTransition(
                    price = buildPrice(data.subtotal),
                    transitionPrice = buildTransitionPrice(data.currencyTransitionPrice?.subtotal),
                ),
                total = bindValueWithCurrencyTransition(
                    price = buildPrice(data.total),
                    transitionPrice = buildTransitionPrice(data.currencyTransitionPrice?.total),
                ),
                voucher = buildPriceIfValid(data.discountVouchers)?.let {
                    bindValueWithCurrencyTransition(
                        price = it,
                        transitionPrice = buildTransitionPrice(data.currencyTransitionPrice?.discountsVouchers),
                    )
                },
                loyalty = buildPriceIfValid(data.discountLoyalty)?.let {
                    bindValueWithCurrencyTransition(
                        price = it,
                        transitionPrice = buildTransitionPrice(data.currencyTransitionPrice?.discountsLoyalty),
                    )
                },
                shippingTax = buildPriceIfValid(data.shippingTax)?.let {
                    bindValueWithCurrencyTransition(
                        price = it,
                        transitionPrice = buildTransitionPrice(data.currencyTransitionPrice?.shippingTax),
                    )
                },
                additionalCost = buildPriceIfValid(data.shippingTaxAdditional),
                hasOnlyElectronicDelivery = data.deliveryInformation.hasOnlyElectronicDelivery,
                exchangeRateTotal = exchangeRateTotal,
                recycleWarrantyLabel = data.recycleWarranty?.label,
                recycleWarrantyValue = data.recycleWarranty?.total?.let { warranty ->
                    PriceUiBuilder.Builder(warranty).withCurrency(currency).build()
                },
                exchangeRateNotification = exchangeRateNotification,
            )
        }
    }
}
