/*
 * Display helpers for cart services: an icon chosen from a service group's type, formatted service
 * prices and a quantity list for a picker. One helper also tells primary product lines apart from
 * others. The single-price helper formats through PricesUtils. The price helper with a transition
 * amount uses PriceUiBuilder and can join two formatted amounts.
 */
package ro.calmero.android.cleancode.cart.presentation.services.utils

import android.text.SpannableString
import android.text.SpannableStringBuilder
import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableProduct
import ro.calmero.android.cleancode.cart.presentation.model.ServicePresentationModel
import ro.calmero.android.holders.Price
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.getCurrencyDisplayName

/**
 * The types "service_express" and "casco" get their own icons; any other type falls back to the
 * extra warranty icon.
 */
fun ServiceItemsGroup.findServiceImage(): Int {
    return when (type) {
        "service_express" -> R.drawable.ic_service_express_no_bkg
        "casco" -> R.drawable.ic_protect_plus_no_bkg
        else -> R.drawable.ic_extra_warranty_no_bkg
    }
}

/**
 * Returns null for a null price; otherwise takes the initial amount for an old price or the
 * current one, times the multiplier, so a current 50 with multiplier 3 formats as 150.
 */
fun Price?.buildServicePrice(multiplier: Int = 1, isOldPrice: Boolean = false): SpannableString? {
    return this?.let {
        val price = (if (isOldPrice) it.initial else it.current) * multiplier
        PricesUtils.buildSpannableStringPrice(
            price,
            it.currency?.name?.display,
            isOldPrice,
            null,
            null,
            true,
            false
        )
    }
}

fun Price?.buildServicePriceWithTransition(shouldDisplayTransitionPrice: Boolean = false): CharSequence? {
    return this?.let {
        val mainPrice = PriceUiBuilder.Builder(it.current)
            .withCurrency(it.currency.getCurrencyDisplayName())
            .build()
            .trim()

        // Stays null unless the caller asks for it and a transition amount exists; it is then
        // formatted with its own currency.
        var transitionPrice = it.currencyTransitionPrice?.price?.toDouble()
            .let { doublePrice ->
                if (shouldDisplayTransitionPrice) doublePrice else null
            }?.let { transitionValue ->
                PriceUiBuilder.Builder(transitionValue)
                    .withCurrency(it.currencyTransitionPrice?.currency.getCurrencyDisplayName())
                    .build()
                    .trim()
            }

        // Both parts present gives "main / transition"; otherwise only the trimmed main price is
        // returned.
        if (shouldDisplayTransitionPrice && transitionPrice != null) {
            SpannableStringBuilder().apply {
                append(mainPrice)
                append(" / ")
                append(transitionPrice)
            }
        } else {
            mainPrice
        }
    }
}

fun ServicePresentationModel.buildQuantityArray(): List<Int> {
    // Lists 1 through maxQuantity inclusive, so 3 gives [1, 2, 3], and zero or less gives an empty
    // list.
    return IntRange(1, maxQuantity).toList()
}

fun DisplayableProduct.isPrimaryProduct(): Boolean {
    // Line types 0 and 1 count as primary; every other value does not.
    return this.productLineType == 0 || this.productLineType == 1
}
