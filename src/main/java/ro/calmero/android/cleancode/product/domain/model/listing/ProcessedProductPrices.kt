/*
 * Turns a Product into the price texts a screen shows: a struck initial price, the current price,
 * the recommended retail price, the lowest price of the last 30 days, a discount, recycle warranty
 * texts, a legal price and a currency-transition price. The create factory picks one Price through
 * getOfferPrice and builds each text with PriceUiBuilder. It then keeps or drops each text
 * according to the PriceDisplayConfig flow and the ProductListingConfig. Microsite custom cards
 * take a shorter path that fills only the initial and current slots. A null field in the result
 * means the screen hides that element.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import android.text.SpannableStringBuilder
import androidx.annotation.ColorRes
import com.squareup.phrase.Phrase
import java.io.Serializable
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.allowDisplayInitialPrice
import ro.calmero.android.cleancode._common.extensions.hasNewPriceInfo
import ro.calmero.android.cleancode._common.extensions.getInfoText
import ro.calmero.android.cleancode._common.extensions.getLegalPrice
import ro.calmero.android.cleancode._common.extensions.getFormattedPrice
import ro.calmero.android.cleancode._common.extensions.getPriceWithBundle
import ro.calmero.android.cleancode._common.extensions.getRecycleWarrantiesWithBundle
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.isLegalPriceAvailable
import ro.calmero.android.cleancode._common.extensions.isMicrositeCustomCard
import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.microsite.util.isInstallments
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.holders.DiscountType
import ro.calmero.android.holders.Price
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.utils.allowDisplayLowestPrice30Days
import ro.calmero.android.utils.allowDisplayRecommendedRetailPrice
import ro.calmero.android.utils.getCurrencyDisplayName
import ro.calmero.android.utils.getFormattedDiscount

/**
 * An immutable holder. The constructor is private, so instances come only from create. Every field
 * defaults to null, so the empty instance hides all prices. It is Serializable so it can be passed
 * around together with its CharSequence spans.
 */
class ProcessedProductPrices private constructor(
    val initialPrice: CharSequence? = null,
    val currentPrice: CharSequence? = null,
    val recommendedRetailPrice: CharSequence? = null,
    val smallestPriceThirtyDays: CharSequence? = null,
    val discount: CharSequence? = null,
    val priceInfoBubbleText: String? = null,
    val recycleWarrantyLabel: CharSequence? = null,
    val recycleWarrantyInfoBubbleText: String? = null,
    val legalPrice: CharSequence? = null,
    val transitionPrice: CharSequence? = null
) : Serializable {

    companion object {

        /**
         * Assembles all texts in one pass. Every compose step reads the same offerPrice and
         * currencyName. The final constructor call applies the last per-flow filters, so a text
         * computed here can still end up null.
         */
        fun create(
            item: Product,
            productListingConfig: ProductListingConfig,
            displayFlow: PriceDisplayConfig = PriceDisplayConfig.LISTING
        ): ProcessedProductPrices {

            // For a custom card, return@also only leaves the lambda. When the destination
            // disallows custom cards, the item falls through to the regular pricing path below
            // instead of being returned early.
            item.takeIf { it.isMicrositeCustomCard() }?.also {
                if (!productListingConfig.destination.displayCustomCards)
                    return@also
                else
                    return ProcessedProductPrices(
                        initialPrice = composeCustomCardInitialPrice(item = it, displayFlow = displayFlow),
                        currentPrice = composeCustomCardCurrentPrice(item = it, displayFlow = displayFlow)
                    )
            }

            // Returns the all-null instance when no price can be chosen, for example when the
            // fair-price path selects a missing smallestPrice.
            val offerPrice = getOfferPrice(item, displayFlow) ?: return ProcessedProductPrices()
            val currencyName = getCurrencyDisplayName(offerPrice.currency)

            val initialPrice = composeInitialPrice(item, offerPrice, currencyName, displayFlow)
            // An unfair price suppresses both the recommended retail price and the 30-day lowest
            // price in every flow.
            val recommendedRetailPrice = composeRecommendedRetailPrice(offerPrice)
                .takeIf { !item.offer.hasUnfairPrice() }
            val smallestPriceThirtyDays = composeSmallestPriceThirtyDays(offerPrice)
                .takeIf { !item.offer.hasUnfairPrice() }
            // The discount is dropped for flows whose shouldShowDiscount is false, such as
            // LISTING.
            val discount = composeDiscount(offerPrice).takeIf { displayFlow.shouldShowDiscount }
            // Computed before the flow flags filter the recommended and 30-day prices in the
            // constructor call. The tooltip can therefore still appear in a flow that hides both
            // of those prices.
            val hasAdditionalPriceInfo = smallestPriceThirtyDays != null || recommendedRetailPrice != null
            val currentPrice =
                composeCurrentPrice(
                    item,
                    offerPrice,
                    currencyName,
                    displayFlow
                )

            // orEmpty keeps this non-null so it can be trimmed below; whether it is shown depends
            // only on displayTooltip.
            val priceInfoBubbleText = item.offer?.getInfoText().orEmpty()
            val isOfferResealed = item.offer?.isOfferResealed().normalize()
            val displayTooltip =
                shouldShowPriceInfoBubble(
                    isOfferResealed,
                    productListingConfig,
                    displayFlow,
                    hasAdditionalPriceInfo
                )

            // The label is only shown when the warranty has a total amount
            val recycleWarrantyLabel =
                item.offer.getRecycleWarrantiesWithBundle()
                    ?.let { warranty ->
                        warranty.total?.let { total ->
                            SpannableStringBuilder().append(warranty.label)
                                .append(": ")
                                .append(
                                    PricesUtils.buildSpannableStringPrice(total, currencyName, false).trim()
                                )
                        }
                    }

            // Unlike the label, the description does not require a warranty total, so the bubble
            // text can exist without a label.
            val recycleWarrantyInfoBubbleText =
                item.offer.getRecycleWarrantiesWithBundle()?.description

            // Trimmed legal text, kept only when the offer reports it as available and the flow
            // enables it. Among the flows, only BUY_SEPARATELY enables it.
            val legalPrice =
                item.offer.getLegalPrice()?.trim()
                    .takeIf { item.offer.isLegalPriceAvailable().normalize() && displayFlow.shouldDisplayLegalPrice }

            // Needs both the flow flag and the listing config toggle. Every flow leaves
            // shouldDisplayEuroPrice true, so in practice the config toggle decides.
            val transitionPrice =
                item.offer.getPriceWithBundle()?.currencyTransitionPrice?.getFormattedPrice(priceColor = displayFlow.customPriceColor)?.build()
                    .takeIf { displayFlow.shouldDisplayEuroPrice && productListingConfig.isEuroPriceEnabled }

            // Each text is trimmed here so surrounding whitespace from the builders does not reach
            // the layout. The recommended and 30-day prices receive their flow filter only at this
            // point.
            return ProcessedProductPrices(
                initialPrice = initialPrice?.trim(),
                currentPrice = currentPrice?.trim(),
                recommendedRetailPrice = recommendedRetailPrice?.trim().takeIf { displayFlow.shouldDisplayRecommendedRetailPrice },
                smallestPriceThirtyDays = smallestPriceThirtyDays?.trim().takeIf { displayFlow.shouldDisplaySmallestPriceThirtyDays },
                discount = discount?.trim(),
                priceInfoBubbleText = priceInfoBubbleText.trim().takeIf { displayTooltip },
                recycleWarrantyLabel = recycleWarrantyLabel.takeIf { displayFlow.shouldDisplayRecycleWarranty },
                recycleWarrantyInfoBubbleText = recycleWarrantyInfoBubbleText.takeIf { displayFlow.shouldDisplayRecycleWarranty },
                legalPrice = legalPrice,
                transitionPrice = transitionPrice
            )
        }

        /**
         * Shows the bubble only for offers that are not resealed, have extra price info and use a
         * flow that allows bubbles. PRODUCT_DETAILS ignores the listing tooltip toggle. For
         * example, LISTING with isPriceTooltipListingEnabled false yields false.
         */
        private fun shouldShowPriceInfoBubble(
            isOfferResealed: Boolean,
            productListingConfig: ProductListingConfig,
            displayIn: PriceDisplayConfig,
            hasAdditionalPriceInfo: Boolean
        ) = !isOfferResealed && hasAdditionalPriceInfo && displayIn.shouldShowPriceInfoBubble && (if (displayIn == PriceDisplayConfig.PRODUCT_DETAILS) true else productListingConfig.isPriceTooltipListingEnabled)

        private fun getOfferPrice(
            product: Product,
            displayFlow: PriceDisplayConfig
        ): Price? {
            // In fair-price flows, an unfair offer is priced from the product's smallestPrice
            // instead of the offer's bundle price.
            return when {
                product.offer.hasUnfairPrice() && displayFlow.shouldUseFairPricePrefix ->
                    product.smallestPrice
                else -> product.offer.getPriceWithBundle()
            }
        }

        private fun composeInitialPrice(
            product: Product,
            price: Price,
            currency: String,
            displayFlow: PriceDisplayConfig
        ): CharSequence? {
            val offer = product.offer

            // For installment campaigns, the initial-price slot holds the full current price with
            // a credit label. It has no strikethrough, and the usual initial-price rules below are
            // skipped.
            if (offer.campaignType.isInstallments()) {
                return PriceUiBuilder.Builder(price.current)
                    .withCurrency(currency)
                    .withPrefix(Pocket.getString(R.string.ecredit_price_label))
                    .build()
            }

            // When the fair-price prefix applies, the struck initial price is suppressed so that
            // it does not sit next to a "starting with" price.
            val returnFairPricePrefix = offer.hasUnfairPrice() && displayFlow.shouldUseFairPricePrefix

            return when {
                // Needs a real reduction: initial 120 with current 100 gives a struck 120, while
                // initial 100 with current 100 gives null. Offers flagged with new price info
                // never show it.
                offer.allowDisplayInitialPrice() && (price.initial > price.current) && !offer.hasNewPriceInfo && !returnFairPricePrefix -> price
                else -> null
            }?.let {
                PriceUiBuilder.Builder(it.initial)
                    .withSuffix(it.suffix)
                    .strikePrice()
                    .build()
            }
        }

        private fun composeCurrentPrice(
            product: Product,
            price: Price,
            currency: String,
            displayFlow: PriceDisplayConfig,
            prefix: String? = null
        ): CharSequence? {
            val offer = product.offer

            // Installment offers show the monthly amount with a prefix and a per-month suffix
            // instead of the current price.
            if (offer.campaignType.isInstallments()) {
                return PriceUiBuilder.Builder(price.monthlyPrice)
                    .withCurrency(currency)
                    .withPrefix(Pocket.getString(R.string.starting_with))
                    .withSuffix("/" + Pocket.getString(R.string.per_month_label))
                    .build()
            }

            // Used offers are shown even when the price is not marked visible; otherwise a hidden
            // price yields null.
            if (price.isVisible || offer.flags?.isUsed == true) {
                // An explicit prefix, passed only by custom cards, takes priority. A null prefix
                // falls back to the computed one.
                val priceUiBuilder = PriceUiBuilder.Builder(price.current)
                    .withPrefix(prefix ?: getCurrentPricePrefix(item = product, offerPrice = price, displayFlow = displayFlow))
                    .withSuffix(price.suffix)

                // The color resource is resolved once and applied to the price, prefix and suffix.
                // Only RESEALED_OFFER sets a custom color.
                displayFlow.customPriceColor?.let { Pocket.getColor(it) }
                    ?.let {
                        priceUiBuilder
                            .withPriceColor(it)
                            .withPrefixTextColor(it)
                            .withSuffixTextColor(it)
                    }

                return priceUiBuilder.build()

            } else {
                return null
            }
        }

        /**
         * Struck 30-day lowest price. It is null when display is not allowed or when the amount is
         * missing.
         */
        private fun composeSmallestPriceThirtyDays(price: Price): CharSequence? {
            return if (price.allowDisplayLowestPrice30Days())
                price.lowestPrice30Days?.amount?.let {
                    PriceUiBuilder.Builder(it)
                        .withCurrency(getCurrencyDisplayName(price.currency))
                        .strikePrice()
                        .build()
                }
            else null
        }

        private fun getCurrentPricePrefix(
            item: Product,
            offerPrice: Price,
            displayFlow: PriceDisplayConfig
        ): String? {
            val offer = item.offer
            val hasUnfairPriceAndSupportsFairPricePrefix = offer.hasUnfairPrice() && displayFlow.shouldUseFairPricePrefix
            // A family price needs the minimum-price marker plus either family flag on the
            // product.
            val hasFamilyPrice = offerPrice.isMin.normalize() && (item.flags?.isFamily.normalize() || item.flags?.isHasFamily.normalize())
            // The order sets precedence: the fair-price "starting with" prefix for orderable
            // offers comes first, then the offer's own non-empty prefix, then the family "starting
            // with" prefix.
            return when {
                hasUnfairPriceAndSupportsFairPricePrefix && offer.flags?.mayBeOrdered.normalize() -> Pocket.getString(R.string.starting_with)
                offerPrice.prefix != null && offerPrice.prefix?.isNotEmpty() == true -> offerPrice.prefix
                hasFamilyPrice -> Pocket.getString(R.string.starting_with)
                else -> null
            }

        }

        /**
         * The recommended retail price uses its own label as prefix. It is null when display is
         * not allowed or when the object or its amount is missing.
         */
        private fun composeRecommendedRetailPrice(price: Price): CharSequence? {
            if (price.allowDisplayRecommendedRetailPrice()) {
                val recommendedRetailPrice = price.recommendedRetailPrice ?: return null

                val amount = recommendedRetailPrice.amount ?: return null

                return PriceUiBuilder.Builder(amount)
                    .withCurrency(getCurrencyDisplayName(price.currency))
                    .withPrefix(recommendedRetailPrice.label.orEmpty())
                    .build()
            } else return null
        }

        /**
         * A discount is shown only when at least one reference price, 30-day lowest or recommended
         * retail, may be displayed.
         */
        private fun composeDiscount(price: Price): CharSequence? {
            return if (price.allowDisplayLowestPrice30Days() || price.allowDisplayRecommendedRetailPrice())
                price.getFormattedDiscount() else null
        }

        /**
         * When the discount is visible, the struck initial price is replaced by a discount phrase.
         * Otherwise the initial price is built as usual.
         */
        private fun composeCustomCardInitialPrice(
            item: Product,
            displayFlow: PriceDisplayConfig = PriceDisplayConfig.LISTING
        ): CharSequence? {
            val offerPrice = getOfferPrice(item, displayFlow) ?: return null
            val currencyName = getCurrencyDisplayName(offerPrice.currency)
            val priceWithoutPrefix: CharSequence? = composeInitialPrice(item, offerPrice, currencyName, displayFlow)
            val discount = offerPrice.discount
            val priceWithPrefix = if (offerPrice.discount?.isVisible.normalize()) {
                val prefix = when {
                    // Marks a maximum discount with an "up to" prefix.
                    discount?.isMax.normalize() -> {
                        Pocket.getString(R.string.up_to)
                    }
                    else -> null
                }

                val discountValue: CharSequence? = when (discount?.let { DiscountType.fromDiscount(it) }) {
                    // Formats the percentage with no decimals and trims the leading space when
                    // there is no prefix. For example, 15.6 without prefix becomes "16%".
                    DiscountType.Percent -> "${prefix.orEmpty()} ${"%.0f".format(discount.percent)}%".trim()
                    DiscountType.Value -> PriceUiBuilder.Builder(discount.absolute)
                        .withPrefix(prefix)
                        .withCurrency(getCurrencyDisplayName(offerPrice.currency))
                        .build()
                    else -> null
                }

                // Falls back to the initial price when no discount text can be built
                discountValue?.let {
                    // Phrase inserts the discount text into the label at the price_value key.
                    // Building a phrase keeps any spans in the value.
                    Phrase.from(Pocket.getString(R.string.prices_up_to_discount_label))
                        .put("price_value", it).format()
                } ?: priceWithoutPrefix
            } else {
                priceWithoutPrefix
            }

            return priceWithPrefix
        }

        private fun composeCustomCardCurrentPrice(
            item: Product,
            displayFlow: PriceDisplayConfig = PriceDisplayConfig.LISTING
        ): CharSequence? {
            val offerPrice = getOfferPrice(item, displayFlow) ?: return null
            val currencyName = getCurrencyDisplayName(offerPrice.currency)
            // A minimum price gets "starting with". A null prefix lets composeCurrentPrice pick
            // its own prefix.
            val prefix = if (offerPrice.isMin.normalize()) {
                Pocket.getString(R.string.starting_with)
            } else {
                null
            }
            return composeCurrentPrice(item, offerPrice, currencyName, displayFlow, prefix)
        }
    }

    /**
     * The first three flags are positional for every flow; the remaining ones fall back to their
     * defaults unless named.
     */
    enum class PriceDisplayConfig(
        val shouldUseFairPricePrefix: Boolean,
        val shouldShowPriceInfoBubble: Boolean,
        val shouldShowDiscount : Boolean,
        @ColorRes val customPriceColor: Int? = null,
        val shouldDisplayRecommendedRetailPrice : Boolean = true,
        val shouldDisplaySmallestPriceThirtyDays : Boolean = true,
        val shouldDisplayRecycleWarranty : Boolean = false,
        val shouldDisplayLegalPrice : Boolean = false,
        val shouldDisplayEuroPrice : Boolean = true
    ) {
        PRODUCT_DETAILS(true, true, true),
        LISTING(true, true, false),
        /**
         * The only flow that shows recycle warranty texts. It also hides both reference prices and
         * the tooltip.
         */
        OTHER_OFFERS(false, false, false, shouldDisplayRecommendedRetailPrice = false, shouldDisplaySmallestPriceThirtyDays = false, shouldDisplayRecycleWarranty = true),
        /**
         * Uses the fair-price prefix and the tooltip in neither case, shows the discount and
         * colors the current price green.
         */
        RESEALED_OFFER(false, false, true, customPriceColor = R.color.green_delivery_estimate),
        /**
         * The named arguments repeat the defaults, so COMPARE behaves like LISTING without the
         * tooltip.
         */
        COMPARE(true, false, false, shouldDisplayEuroPrice = true, shouldDisplaySmallestPriceThirtyDays = true, shouldDisplayRecommendedRetailPrice = true),
        RECOMMENDATIONS(true, false, false, shouldDisplayEuroPrice = true),
        /**
         * The only flow that shows the legal price. It keeps the tooltip but hides both reference
         * prices, so hasAdditionalPriceInfo can still enable a bubble.
         */
        BUY_SEPARATELY(false, true, false, shouldDisplayRecommendedRetailPrice = false, shouldDisplaySmallestPriceThirtyDays = false, shouldDisplayLegalPrice = true)
    }
}
