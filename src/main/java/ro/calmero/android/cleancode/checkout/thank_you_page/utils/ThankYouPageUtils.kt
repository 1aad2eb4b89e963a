/*
 * Helpers for the thank-you page. Two null-tolerant checks read the upsell type from
 * ThankYouPageArgs, and a builder turns the upsell title into styled text. The builder replaces
 * the %cost% placeholder with a red price span. It can also add a transition price in a second
 * currency.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.cart.data.model.response.GeniusThankYouUpsell
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ThankYouPageArgs
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.getCurrencyDisplayName

// Placeholder in the upsell title that is replaced by the formatted price
private const val priceDelimiter = "%cost%"

/**
 * Returns false when the args, cartProcessData or the upsell is null. Otherwise it returns true
 * only if isDefaultUpsellType(), passed through normalize(), equals true.
 */
fun ThankYouPageArgs?.isUpsellDefaultType(): Boolean {
    return this?.cartProcessData?.geniusThankYouUpsell != null &&
            this.cartProcessData?.geniusThankYouUpsell?.isDefaultUpsellType().normalize() == true
}

/**
 * Follows the same null rules as isUpsellDefaultType, but checks isFreeTrialType().
 */
fun ThankYouPageArgs?.isUpsellFreeTrialType(): Boolean {
    return this?.cartProcessData?.geniusThankYouUpsell != null &&
            this.cartProcessData?.geniusThankYouUpsell?.isFreeTrialType().normalize() == true
}

/**
 * Returns null when discount is null, or when title is null.
 */
fun GeniusThankYouUpsell.upsellTitleWithPriceDelimiter(
    context: Context,
    shouldDisplayTransitionPrice: Boolean,
): CharSequence? {
    discount?.let { discountValue ->
        val price = PricesUtils.buildSpannableStringPrice(
            discountValue,
            getCurrencyDisplayName(this.currency),
            false
        )

        // The red span covers as many leading characters as the discount's string form has. For
        // example, a value printed as "9.99" colors the first 4 characters.
        price.setSpan(
            ForegroundColorSpan(context.getColorCompat(R.color.red_delivery)),
            0,
            discountValue.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val currencyTransitionPrice = this.currencyTransitionPrice

        val transitionPrice = currencyTransitionPrice?.price?.let { transitionPrice ->
            PricesUtils.buildSpannableStringPrice(
                transitionPrice,
                getCurrencyDisplayName(currencyTransitionPrice.currency),
                false
            ).apply {
                // minOf caps the span end at the built string's length, so setSpan never gets an
                // end index past the text.
                setSpan(
                    ForegroundColorSpan(context.getColorCompat(R.color.red_delivery)),
                    0,
                    minOf(transitionPrice.toString().length, length),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }


        // Both prices are joined as "price / transitionPrice" only when the flag is set and a
        // transition price was built. Otherwise only the discount price is used.
        val formattedPrice = when {
            shouldDisplayTransitionPrice && transitionPrice != null -> {
                SpannableStringBuilder().apply {
                    append(price)

                    append(" / ")

                    append(transitionPrice)
                }
            }

            else -> price
        }

        // Only the first two split parts are kept. "Try for %cost% now" becomes "Try for " + price
        // + " now". A title without the placeholder gets the price appended at its end.
        return title?.let { originalTitle ->

            val titleParts = originalTitle.split(priceDelimiter)

            SpannableStringBuilder()
                .append(titleParts.getOrNull(0).orEmpty())
                .append(formattedPrice)
                .append(titleParts.getOrNull(1).orEmpty())
        }
    }

    // Reached only when discount is null.
    return null
}
