/*
 * Turns a product and one of its offers into a set of optional price display builders for the UI.
 * extractProductPrices takes one of two paths. Installment campaigns get a credit price and a
 * monthly "starting with" price. Every other offer picks between the offer price and the product's
 * smallest price, works out a prefix, and then fills the current, struck initial, recommended
 * retail, 30-day lowest and transition prices. getInitialPriceBuilder then picks one builder from
 * the result in a fixed priority order. The Context is used only to read string resources.
 */
package ro.calmero.android.holders

import android.content.Context
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.allowDisplayInitialPrice
import ro.calmero.android.cleancode._common.extensions.getFormattedPrice
import ro.calmero.android.cleancode._common.extensions.getHasNewPriceInfo
import ro.calmero.android.cleancode._common.extensions.getPriceWithBundle
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.microsite.util.isInstallments
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.allowDisplayLowestPrice30Days
import ro.calmero.android.utils.allowDisplayRecommendedRetailPrice
import ro.calmero.android.utils.getCurrencyDisplayName
import ro.calmero.android.utils.getFormattedDiscount

@Suppress("unused")
data class ProductPrice(
    val product: Product,
    val offer: Offer
)

/**
 * Any slot of the result can be null, and the caller must cope with that. shouldHaveFairPrice set
 * to false keeps the offer's own price even when it is unfair. shouldDisplayTransitionPrice gates
 * the currency transition price.
 */
fun ProductPrice.extractProductPrices(
        context: Context,
        shouldHaveFairPrice: Boolean = true,
        shouldDisplayTransitionPrice: Boolean = false
): PricesResult {

    /**
     * Installment offers return early, so the recommended retail, discount, 30-day lowest and
     * transition slots stay null, and both builders are null when the offer has no price.
     */
    if (offer.campaignType.isInstallments()) {
        val price = offer.getPriceWithBundle()
        return PricesResult(
                initialPriceUiBuilder = price?.let {
                    val currency = getCurrencyDisplayName(price.currency)
                    PriceUiBuilder.Builder(price.current)
                            .withCurrency(currency)
                            .withPrefix(context.getString(R.string.ecredit_price_label))
                },
                CMMPPriceBuilder = price?.let {
                    val currency = getCurrencyDisplayName(price.currency)
                    PriceUiBuilder.Builder(price.monthlyPrice)
                            .withCurrency(currency)
                            .withPrefix(context.getString(R.string.starting_with))
                            .withSuffix("/".plus(context.getString(R.string.per_month_label)))
                            .withRelativeSizeProportion(PriceUiBuilder.RelativePriceSizeProportion.ProportionInstallments)
                },
                recommendedRetailPriceBuilder = null,
                discount = null,
                lowestPrice30DaysBuilder = null,
                transitionPriceBuilder = null
        )
    }

    // Get the price and the prefix

    // Use the product's smallest price when the offer has an unfair price and a fair one is required
    val hasUnfairPrice = offer.hasUnfairPrice() && shouldHaveFairPrice
    /**
     * With an unfair offer price and the default shouldHaveFairPrice, the product's smallest price
     * is shown instead, and that also blocks the struck initial price further down.
     */
    val price = if (hasUnfairPrice) product.smallestPrice else offer.getPriceWithBundle()
    /**
     * This is true only when the chosen price is the minimum and the product either is a family or
     * has one.
     */
    val hasFamily = price?.isMin.normalize() && (product.flags?.isFamily.normalize() || product.flags?.isHasFamily.normalize())

    /**
     * The prefix is chosen in this order: a forced "starting with" for an unfair price on an
     * orderable offer, then the price's own non-empty prefix, then "starting with" for family
     * products, and otherwise none.
     */
    val prefix = if (hasUnfairPrice && offer.flags?.mayBeOrdered.normalize()) {
        // Force prefix for unfair price when the offer may be ordered
        context.getString(R.string.starting_with)
    } else {
        // Use the price's own prefix, or "starting with" for family products at their minimum price
        if (!price?.prefix.isNullOrEmpty()) {
            price?.prefix
        } else if (hasFamily) {
            context.getString(R.string.starting_with)
        } else {
            null
        }
    }

    var transitionPriceBuilder: PriceUiBuilder.Builder? = null
    var formattedDiscount: CharSequence? = null

    val initialPriceBuilder = when {
        price == null -> {
            null
        }
        // Show the current price only if it is visible or the offer is used
        price.isVisible || (offer.flags?.isUsed == true) -> {
            val currentPrice = price.current
            // This sets the outer transitionPriceBuilder as a side effect, and only when the
            // caller asked for it.
            transitionPriceBuilder = price.currencyTransitionPrice?.getFormattedPrice()?.takeIf { shouldDisplayTransitionPrice }
            PriceUiBuilder.Builder(currentPrice)
                .withPrefix(prefix)
                .withSuffix(price.suffix)
        }
        else -> {
            null
        }
    }

    /**
     * A struck initial price appears only when the offer allows it, has no new price info, the
     * price is fair and the initial price exceeds the current one. For example, initial 120 with
     * current 100 strikes 120, while 100 against 100 strikes nothing.
     */
    val initialPrice = if (offer.allowDisplayInitialPrice() && !offer.getHasNewPriceInfo() && !hasUnfairPrice && price != null && price.initial > price.current) price else null
    val detailedStrikePriceUiBuilder = initialPrice?.let {
        PriceUiBuilder.Builder(it.initial)
                .withSuffix(it.suffix)
                .strikePrice()
    }

    var recommendedRetailPriceUiBuilder: PriceUiBuilder.Builder? = null
    var lowestPrice30DaysUiBuilder: PriceUiBuilder.Builder? = null

    /**
     * Both checks below compute the discount the same way, so either one sets it. When the amount
     * is null, the discount is still set but no amount builder is made.
     */
    price?.let {
        if (it.allowDisplayRecommendedRetailPrice()) {
            formattedDiscount = it.getFormattedDiscount()
            price.recommendedRetailPrice?.amount?.toDouble()?.let { amount ->
                recommendedRetailPriceUiBuilder = PriceUiBuilder.Builder(amount)
                        .withCurrency(getCurrencyDisplayName(price.currency))
                        .withPrefix(it.recommendedRetailPrice?.label.orEmpty())
            }
        }
        if (it.allowDisplayLowestPrice30Days()) {
            formattedDiscount = it.getFormattedDiscount()
            price.lowestPrice30Days?.amount?.toDouble()?.let { amount ->
                lowestPrice30DaysUiBuilder = PriceUiBuilder.Builder(amount)
                        .withCurrency(getCurrencyDisplayName(price.currency))
                        .strikePrice()
            }
        }
    }

    /**
     * In this path, initialPriceUiBuilder carries the struck initial price, while CMMPPriceBuilder
     * carries the current price.
     */
    return PricesResult(
            initialPriceUiBuilder = detailedStrikePriceUiBuilder,
            CMMPPriceBuilder = initialPriceBuilder,
            discount = formattedDiscount,
            recommendedRetailPriceBuilder = recommendedRetailPriceUiBuilder,
            lowestPrice30DaysBuilder = lowestPrice30DaysUiBuilder,
            transitionPriceBuilder = transitionPriceBuilder
    )
}

/**
 * The current price comes first, then the recommended retail price, then the struck initial price.
 * For example, a hidden price that has a recommended retail amount yields the retail builder.
 */
fun PricesResult.getInitialPriceBuilder(): PriceUiBuilder.Builder? = when {
    CMMPPriceBuilder != null -> CMMPPriceBuilder
    recommendedRetailPriceBuilder != null -> recommendedRetailPriceBuilder
    initialPriceUiBuilder != null -> initialPriceUiBuilder
    else -> null
}
