/*
 * Turns Price, Currency and TransitionCurrency models into display text, mostly by setting up
 * PriceUiBuilder.Builder with a currency, prefix, suffix, color and strikethrough. When a currency
 * or its name is null, the currency name falls back to localized string resources that are read
 * once when the file loads. The Price extensions decide whether the initial, recommended retail
 * and 30-day lowest prices and the discount label may be shown. extractProductPrices collects
 * these as unbuilt builders in a PricesResult, while the service and transition helpers return
 * finished text. The transition helpers join a main price and a converted price with a separator.
 */
package ro.calmero.android.utils

import android.content.Context
import android.text.SpannableStringBuilder
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.allowDisplayInitialPrice
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.getFormattedPrice
import ro.calmero.android.cleancode._common.extensions.getHasNewPriceInfo
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.model.TransitionCurrency
import ro.calmero.android.holders.Currency
import ro.calmero.android.holders.Price
import ro.calmero.android.holders.PricesResult
import ro.calmero.android.holders.bundles.BundleFirst
import ro.calmero.android.singletons.AndroidContext

/**
 * Read once when the file's top-level properties are initialized, so AndroidContext must already
 * hold a context by then, and a later resource or locale change is not picked up.
 */
private val localStringForCurrencyCode = AndroidContext.instance().get().getString(R.string.currency_code)
private val localStringForCurrencyName = AndroidContext.instance().get().getString(R.string.currency)

/**
 * Uses the localized currency resource when the currency or its display name is null.
 */
fun getCurrencyDisplayName(currency: Currency? = null): String {
    return currency?.name?.display ?: localStringForCurrencyName
}

/**
 * Same fallback, but to the currency code resource and the currency's default name.
 */
fun getCurrencyDefaultName(currency: Currency? = null): String {
    return currency?.name?.default ?: localStringForCurrencyCode
}

/**
 * Receiver form of [getCurrencyDisplayName], for callers that read it off the currency.
 */
@JvmName("getCurrencyDisplayNameOf")
fun Currency?.getCurrencyDisplayName(): String = getCurrencyDisplayName(this)

/**
 * Receiver form of [getCurrencyDefaultName], for callers that read it off the currency.
 */
@JvmName("getCurrencyDefaultNameOf")
fun Currency?.getCurrencyDefaultName(): String = getCurrencyDefaultName(this)

/**
 * A null receiver passes only nulls, which gives an empty builder.
 */
fun Price?.withTransitionInfo(separator: String = " / ", strikePrice: Boolean = false): CharSequence {
    return priceWithTransitionInfo(
        separator,
        strikePrice,
        this?.current,
        this?.currency,
        this?.currencyTransitionPrice?.price,
        this?.currencyTransitionPrice?.currency
    ) ?: SpannableStringBuilder("")
}

/**
 * Appends the main price text, then the separator and converted text only when transitionPrice is
 * non-null. If price is null but the transition price is present, the result starts with the
 * separator.
 */
fun priceWithTransitionInfo(separator: String = " / ", strikePrice: Boolean = false, price: Double?, priceCurrency: Currency?, transitionPrice: Double?, transitionPriceCurrency: Currency?) : CharSequence {
    return SpannableStringBuilder().apply {
        val priceAmount = price?.let {
            PriceUiBuilder.Builder(it)
                .withCurrency(getCurrencyDisplayName(priceCurrency))
                .apply {
                    // strikePrice() runs inside apply, so the chain keeps the same builder
                    // whatever that call returns.
                    if (strikePrice) strikePrice()
                }
                .build()
        } ?: ""
        val convertedPrice = transitionPrice?.let {
            PriceUiBuilder.Builder(it)
                .withCurrency(getCurrencyDisplayName(transitionPriceCurrency))
                .apply {
                    if (strikePrice) strikePrice()
                }
                .build()
        }
        append(priceAmount)
        convertedPrice?.let { price ->
            append(separator)
            append(price)
        }
    }
}

fun Price?.shouldDisplayInitialDiscountPrice(): Boolean {
    // True only when initial is strictly greater than current; a null receiver hands null to
    // normalize().
    return this?.let { it.initial > it.current }.normalize()
}

/**
 * All three must hold: the object exists, its visibility flag normalizes to true, and it has an
 * amount.
 */
fun Price.allowDisplayRecommendedRetailPrice(): Boolean {
    return recommendedRetailPrice != null &&
            recommendedRetailPrice.isVisible.normalize() &&
            recommendedRetailPrice.amount != null
}

fun Price.allowDisplayLowestPrice30Days(): Boolean {
    return lowestPrice30Days != null && lowestPrice30Days.isVisible.normalize() && lowestPrice30Days.amount != null
}

fun Price.getFormattedDiscount(): CharSequence? {
    val discount = this.discount
    // A discount needs a non-empty label, must not be restricted and must be visible; otherwise
    // null.
    return if (discount != null && !discount.label.isNullOrEmpty() && !discount.isRestrictedFromView.normalize() && discount.isVisible.normalize()) {
        when {
            // The type is compared case-insensitively, and toInt truncates the percent. For
            // example, label "Save" with percent 15.7 gives "Save 15%".
            discount.type.equals("percent", true).normalize() -> {
                discount.label.plus(" ").plus(discount.percent.toInt()).plus("%")
            }
            discount.type.equals("value", true).normalize() -> {
                // Value discounts format the absolute amount with the label as prefix and the
                // price's suffix; any other type gives null.
                PriceUiBuilder.Builder(discount.absolute)
                    .withPrefix(discount.label)
                    .withSuffix(suffix)
                    .build()
            }
            else -> null
        }
    } else {
        null
    }
}

/**
 * Formatted prices for the bundle's product
 */
fun BundleFirst.extractProductPrices(context: Context): PricesResult {
    val priceObj = this.price
    // A null price gives a PricesResult with all six fields null.
    return priceObj?.run {
        val priceText = if (isVisible) {
            // Kept as an unbuilt Builder, like the initial, recommended and lowest-price fields of
            // PricesResult.
            PriceUiBuilder.Builder(current)
                .withPrefix(prefix)
                .withSuffix(suffix)
        } else {
            null
        }

        val transitionPrice = if (isVisible) currencyTransitionPrice?.getFormattedPrice() else null

        // The struck-through initial price needs permission to show it, a strictly higher initial
        // value and no new-price info.
        val initialPriceText = if (allowDisplayInitialPrice() && initial > current && !getHasNewPriceInfo()) {
            PriceUiBuilder.Builder(initial)
                .withPrefix(prefix)
                .withSuffix(suffix)
                .strikePrice()
        } else {
            null
        }

        var discount: CharSequence? = null
        var recommendedRetailPriceText: PriceUiBuilder.Builder? = null
        var lowestPrice30DaysText: PriceUiBuilder.Builder? = null

        if (allowDisplayRecommendedRetailPrice()) {
            // The discount is filled only when the recommended or 30-day lowest price is shown, so
            // a visible discount alone stays null here. When both are shown, it is computed twice
            // with the same result.
            discount = getFormattedDiscount()

            recommendedRetailPriceText = recommendedRetailPrice?.amount?.let {
                PriceUiBuilder.Builder(it)
                    .withCurrency(getCurrencyDisplayName(this.currency))
                    .withPrefix(recommendedRetailPrice?.label)
            }
        }

        if (allowDisplayLowestPrice30Days()) {
            discount = getFormattedDiscount()

            // The 30-day lowest price is struck through and has no label prefix, unlike the
            // recommended price above.
            lowestPrice30DaysText = lowestPrice30Days?.amount?.let {
                PriceUiBuilder.Builder(it)
                    .withCurrency(getCurrencyDisplayName(this.currency))
                    .strikePrice()
            }
        }

        PricesResult(initialPriceText, priceText, recommendedRetailPriceText, lowestPrice30DaysText, discount, transitionPrice)
    } ?: PricesResult(null, null, null, null, null, null)
}

fun Price.getServiceInitialPrice(): CharSequence? {
    // The 30-day lowest price wins over the recommended retail price; the result is built text or
    // null.
    return if (this.allowDisplayLowestPrice30Days()) {
        lowestPrice30Days?.amount?.let {
            PriceUiBuilder.Builder(it)
                .withCurrency(getCurrencyDisplayName(this.currency))
                .strikePrice()
                .build()
        }
    } else {
        if (this.allowDisplayRecommendedRetailPrice()) {
            recommendedRetailPrice?.amount?.let {
                PriceUiBuilder.Builder(it)
                    .withPrefix(recommendedRetailPrice?.label)
                    .withCurrency(getCurrencyDisplayName(this.currency))
                    .build()
            }
        } else {
            null
        }
    }
}

/**
 * Property and argument forms of [getServiceInitialPrice], for callers that read it that way.
 */
@get:JvmName("serviceInitialPriceOf")
val Price.serviceInitialPrice: CharSequence?
    get() = getServiceInitialPrice()

@JvmName("serviceInitialPriceFor")
fun getServiceInitialPrice(price: Price): CharSequence? = price.getServiceInitialPrice()

/**
 * Both inputs are trimmed. The colored " / " appears only when both are present, and two nulls
 * give an empty builder.
 */
fun bindDefaultPriceWithCurrencyTransitionPrice(defaultPrice: CharSequence?, transitionPrice: CharSequence?, context: Context): SpannableStringBuilder {
    return SpannableStringBuilder().apply {
        defaultPrice?.let {
            append(it.trim())
        }
        if (defaultPrice != null && transitionPrice != null) {
            append(" / ".getColored(context.getColorCompat(R.color.secondary_text)))
        }
        transitionPrice?.let {
            append(it.trim())
        }
    }
}

/**
 * Formatted price for transition currency
 *
 * @param priceColor res id
 */
fun TransitionCurrency.getFormattedPrice(priceColor: Int? = null, strikePrice: Boolean = false): CharSequence? {
    val finalValue = total
    // A null or zero total gives null, so no zero converted price is shown.
    return if (finalValue != null && finalValue != 0.0) {
        // priceColor is a color resource id, resolved through Pocket.getColor; null leaves the
        // color to the builder.
        val color = priceColor?.let { colorRes -> Pocket.getColor(colorRes) }
        PriceUiBuilder.Builder(finalValue)
            .withCurrency(display)
            .withPriceColor(color)
            .apply {
                if (strikePrice) strikePrice()
            }
            .build()
    } else {
        null
    }
}
