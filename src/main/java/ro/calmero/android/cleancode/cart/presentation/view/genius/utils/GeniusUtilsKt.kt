/*
 * Builds a landing's promo text by replacing the %price% placeholder in the promo string with the
 * formatted current offer price; promo text without the placeholder is appended unchanged.
 */
@file:JvmName("GeniusUtilsKt")

package ro.calmero.android.cleancode.cart.presentation.view.genius.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.cart.data.model.Landing
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.getCurrencyDisplayName

fun Landing.formatGeniusPromoPrice(): Spannable {
    val spannableBuilder = SpannableStringBuilder()

    // For "Save %price% now", split gives "Save " and " now", and the price is placed between
    // them; only the first two pieces are used, and a missing price shows as 0.0.
    if (promo?.contains("%price%").normalize()) {
        val split = promo?.split("%price%")
        spannableBuilder.append(split?.get(0))
        val price = PricesUtils.buildSpannableStringPrice(
            offer?.price?.current ?: 0.0,
            offer?.price?.currency.getCurrencyDisplayName(),
            false
        )
        spannableBuilder.append(price.trim())
        spannableBuilder.append(split?.get(1))
    } else {
        spannableBuilder.append(promo)
    }

    return spannableBuilder
}
