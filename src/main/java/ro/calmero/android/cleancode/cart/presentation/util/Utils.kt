/*
 * Extension helpers that turn cart data into display text: a vendor's display name and the title
 * and details of the fast-checkout upsell banner. The title and details change with the activation
 * state: Success uses the success texts, and every other state uses the default ones. In a default
 * message, a delivery tax placeholder is replaced by a formatted price, and a transition-currency
 * price can be added after it.
 */
package ro.calmero.android.cleancode.cart.presentation.util

import android.text.SpannableStringBuilder

import com.squareup.phrase.Phrase

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.cart.data.model.GeniusUpsellFastCheckout
import ro.calmero.android.cleancode.cart.presentation.model.GeniusUpsellFastCheckoutItem
import ro.calmero.android.holders.VendorLine
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.getCurrencyDisplayName

val VendorLine.vendorNameLabel: String?
    get() = vendor?.name?.display

fun GeniusUpsellFastCheckout.getTitle(state: GeniusUpsellFastCheckoutItem.ActivationState): String = when (state) {
    GeniusUpsellFastCheckoutItem.ActivationState.Success -> successTitle
    else -> title
}.orEmpty()

fun GeniusUpsellFastCheckout.getDetails(
    state: GeniusUpsellFastCheckoutItem.ActivationState,
    shouldDisplayTransitionPrice: Boolean
): CharSequence = when (state) {
    GeniusUpsellFastCheckoutItem.ActivationState.Success -> successMessage.orEmpty()
    else -> message.orEmpty().run {
        // Only a message that has the placeholder is formatted; any other message is returned
        // unchanged.
        if (contains("%delivery_tax%")) {
            val defaultPrice = PriceUiBuilder
                .Builder(deliveryTax)
                .withCurrency(currency.getCurrencyDisplayName())
                .withPriceColor(Pocket.getColor(R.color.misc_red))
                .build()
                .trim()

            // Non-null only when the flag is set and both the transition price object and its
            // price exist. Otherwise only the default price is shown.
            val defaultTransitionPrice = currencyTransitionPrice?.run {
                price
                    .takeIf { shouldDisplayTransitionPrice }
                    ?.let {
                        PriceUiBuilder
                            .Builder(it)
                            .withCurrency(currency.getCurrencyDisplayName())
                            .withPriceColor(Pocket.getColor(R.color.misc_red))
                            .build()
                            .trim()
                }
            }

            // For example, default price "10 lei" and transition price "2 EUR" give "10 lei / 2
            // EUR", with both prices in the red price color.
            val deliveryTaxFormatted = if (shouldDisplayTransitionPrice && defaultTransitionPrice != null) {
                SpannableStringBuilder().apply {
                    append(defaultPrice)
                    append(" / ")
                    append(defaultTransitionPrice)
                }
            } else {
                defaultPrice
            }

            // Converts the percent-style placeholder into Phrase's brace syntax, so that "Pay
            // %delivery_tax%" becomes "Pay {delivery_tax}" and the put call below fills the key.
            val phraseTemplate = orEmpty().replace("%delivery_tax%", "{delivery_tax}")

            Phrase
                .from(phraseTemplate)
                .put("delivery_tax", deliveryTaxFormatted)
                .format()
        } else {
            message.orEmpty()
        }
    }
}
