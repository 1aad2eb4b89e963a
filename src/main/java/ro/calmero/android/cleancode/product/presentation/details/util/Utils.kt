/*
 * Helpers for the product details screen that order page cards from remote config, turn delivery
 * estimation responses into query parameter maps, check wallet eligibility, map review
 * characteristics, and build styled text for search highlights and scheduled delivery prices.
 * getProductDetailsItemsOrder produces a SORT_ID list of the kind sortWith ranks items against.
 * buildGeniusTrialQueryParams relies on getFirstDefaultIntervalsWithoutGeniusTax, while
 * buildGeniusBenefitsQueryParams uses the private first-courier lookups and the cost and date
 * accessors. No state is shared; the functions read only remote config, resources and their
 * arguments.
 */
package ro.calmero.android.cleancode.product.presentation.details.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import com.squareup.phrase.Phrase
import com.google.gson.Gson
import org.json.JSONArray
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.extensions.putIfNotNull
import ro.calmero.android.cleancode._common.extensions.isFBE
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.getPriceWithBundle
import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.cleancode._common.extensions.unaccent
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval
import ro.calmero.android.utils.PricesUtils
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimate
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimateNew
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimatesNew
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimationInterval
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetNewDeliveryEstimationResponse
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemsOrder
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.ReviewCharacteristic
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewCharacteristicDomainModel
import ro.calmero.android.cleancode.product.presentation.details._review.domain.model.ReviewCharacteristicRatingColor
import ro.calmero.android.holders.DeliveryScheduleEstimatesPerType
import ro.calmero.android.holders.Offer
import kotlin.math.ceil

/**
 * Parses the first element of the configured JSON array with Gson, then wraps the list in two
 * sentinels. For example, ["A","B"] becomes [SORT_ID_PRIORITY_FIRST, A, B, SORT_ID_PRIORITY_LAST].
 * A missing key, malformed JSON or an empty array throws, and the result is then an empty list.
 */
fun getProductDetailsItemsOrder(fashionProduct: Boolean): List<String> {
    return try {
        val json =
            Injection.provideRemoteConfigAdapter()
                .getString(if (fashionProduct) "product_page_cards_order_fashion" else "product_page_cards_order_regular")
        Gson().fromJson(
            JSONArray(json).get(0).toString(),
            ProductDetailsItemsOrder::class.java
        ).itemsList.orEmpty().toMutableList()
            .apply {
                add(
                    0,
                    "SORT_ID_PRIORITY_FIRST"
                )
                // This sentinel ranks after every configured id but still ahead of items whose
                // SORT_ID is not listed, because those get 999999 in sortWith.
                add("SORT_ID_PRIORITY_LAST")
            }
    } catch (e: Exception) {
        emptyList()
    }
}

/**
 * Ranks each item by the first case-insensitive match of its SORT_ID in sortOrderItems. sortedWith
 * is stable, so equal ranks keep their input order, and an empty order list leaves the list
 * unchanged.
 */
fun List<DisplayableProductDetailsItem>.sortWith(sortOrderItems: List<String>): List<DisplayableProductDetailsItem> {
    return this.sortedWith { r1, r2 ->
        val index1 = sortOrderItems.indexOfFirst {
            r1.SORT_ID.equals(it, ignoreCase = true)
        }
        val index2 = sortOrderItems.indexOfFirst {
            r2.SORT_ID.equals(it, ignoreCase = true)
        }
        // Items missing from the order list are placed at the end
        compareValues(if (index1 < 0) 999999 else index1, if (index2 < 0) 999999 else index2)
    }
}

/**
 * Returns null when the receiver or its estimates are null. Otherwise it returns a map that may be
 * empty when neither the courier nor the pickup side has a qualifying estimate.
 */
fun GetNewDeliveryEstimationResponse.Data?.buildGeniusTrialQueryParams(): Map<String, String>? {
    val (normalEstimations, easyboxEstimations) = this?.estimates
        ?.getFirstDefaultIntervalsWithoutGeniusTax() ?: return null

    fun addEstimate(
        queryMap: MutableMap<String, String>,
        taxKey: String,
        geniusTaxKey: String,
        source: DeliveryEstimate?
    ) {
        // Only the first default interval of the chosen estimate is read; when there is none, both
        // keys for that side are left out.
        val firstIntervals = source?.estimationIntervals?.defaultIntervals?.firstOrNull() ?: return

        queryMap[taxKey] = firstIntervals.totalCost().toString()
        // The genius key is written only when a genius cost exists, so a side can carry a tax key
        // without its genius counterpart.
        firstIntervals.geniusCost()?.let { queryMap[geniusTaxKey] = it.toString() }
    }

    val queryParams = mutableMapOf<String, String>()
    addEstimate(queryParams, "shipping_tax", "genius_tax", normalEstimations)
    // Pickup estimates fill the easybox keys, because the second element of the pair comes from
    // pickupEstimates.
    addEstimate(queryParams, "easybox_tax", "easybox_genius_tax", easyboxEstimations)
    return queryParams
}

fun GetNewDeliveryEstimationResponse.Data?.buildGeniusBenefitsQueryParams(
    offer: Offer,
    isGeniusMember: Int
): Map<String, Any>? {
    // Null data or missing estimates yield null instead of a partial map.
    val estimates = this?.estimates ?: return null

    return mutableMapOf<String, Any>()
        .apply {
            put("is_genius_member", isGeniusMember)
            put("genius_eligibility_type", offer.flags?.geniusEligibilityType ?: 0)
            put("is_fbe", offer.isFBE().toInt())
            // hasEasybox is passed through normalize before being turned into an int flag.
            put("has_easybox", this@buildGeniusBenefitsQueryParams.hasEasybox.normalize().toInt())

            // Standard delivery reads only the first default interval of the first estimation of
            // the first courier entry. A missing total becomes 0, and the nullable genius cost and
            // date go through putIfNotNull.
            estimates.findFirstCourier()?.let { courier ->
                put("delivery_standard[total_before_discount]", courier.totalCost() ?: 0)
                putIfNotNull("delivery_standard[genius_cost]", courier.geniusCost())
                putIfNotNull("delivery_standard[date]", courier.deliveryDate())
            }

            // Same lookup as above, but over the 6h intervals; the date and genius cost are put in
            // the reverse order of the standard block.
            estimates.findFirstCourier6h()?.let { courier6h ->
                put("delivery_6h[total_before_discount]", courier6h.totalCost() ?: 0)
                putIfNotNull("delivery_6h[date]", courier6h.deliveryDate())
                putIfNotNull("delivery_6h[genius_cost]", courier6h.geniusCost())
            }
        }
}

/**
 * Only the first element at each level is followed, so a null or empty level yields null even when
 * a later entry has intervals.
 */
private fun DeliveryEstimatesNew.findFirstCourier(): DeliveryEstimationInterval? {
    return courierEstimates
        ?.firstOrNull()
        ?.deliveryEstimations
        ?.firstOrNull()
        ?.estimationIntervals
        ?.defaultIntervals
        ?.firstOrNull()
}

fun DeliveryEstimatesNew.getFirstDefaultIntervalsWithoutGeniusTax(): Pair<DeliveryEstimate?, DeliveryEstimate?> {
    val courierEstimateWithoutGeniusTax = courierEstimates.getFirstIntervalWithoutGeniusTax()
    val pickupEstimateWithoutGeniusTax = pickupEstimates.getFirstIntervalWithoutGeniusTax()

    return courierEstimateWithoutGeniusTax to pickupEstimateWithoutGeniusTax
}

/**
 * Flattens the estimations of all entries in list order and returns the first one that has a
 * default interval with a genius cost of exactly 0.0 and a tax above 0. For example, tax 15.0 with
 * genius cost 0.0 qualifies, while a null cost or a tax of 0.0 does not. The == true check turns a
 * null interval list into false.
 */
fun List<DeliveryEstimateNew>?.getFirstIntervalWithoutGeniusTax(): DeliveryEstimate? {
    val allDeliveryEstimations = this.orEmpty().flatMap { it.deliveryEstimations.orEmpty() }

    return allDeliveryEstimations.firstOrNull { estimate ->
        estimate.estimationIntervals?.defaultIntervals?.any { interval ->
            interval.cost?.geniusCost == 0.0 && interval.tax > 0.0
        } == true
    }
}

private fun DeliveryEstimatesNew.findFirstCourier6h(): DeliveryEstimationInterval? {
    return courierEstimates
        ?.firstOrNull()
        ?.deliveryEstimations
        ?.firstOrNull()
        ?.estimationIntervals
        ?.courier6hIntervals
        ?.firstOrNull()
}

private fun DeliveryEstimationInterval.geniusCost(): Double? {
    return cost?.geniusCost
}

private fun DeliveryEstimationInterval?.totalCost(): Double? {
    return this?.cost?.initialTotal
}

private fun DeliveryEstimationInterval?.deliveryDate(): String? {
    return this?.start
}

fun Offer.isEligibleForUserWallet(walletCredit: Float?): Boolean {

    // A missing price falls back to 1, so the check then needs at least 1 of wallet credit. A null
    // credit counts as 0; for example, a price of 49.99 against a credit of 50 gives true.
    val price = this.getPriceWithBundle()?.current?.toFloat() ?: 1F
    return (walletCredit ?: 0f) >= price
}

fun List<ReviewCharacteristic>?.getReviewCharacteristics():
        List<ReviewCharacteristicDomainModel> {
    return this?.filter {
        // Only ratings exactly equal to 0 are dropped; null ratings pass the filter and are
        // treated as 0 below.
        it.rating != 0F
    }?.map { reviewCharacteristic ->
        val ratingRounded = ceil(
            reviewCharacteristic.rating ?: 0F
        ).toInt()

        // The rating is rounded up before the color lookup, so 3.2 looks up the color for 4. A
        // null input list maps to an empty list.
        val reviewCharacteristicColor = ReviewCharacteristicRatingColor
            .findColorByRating(ratingRounded)

        ReviewCharacteristicDomainModel.create(
            reviewCharacteristic,
            reviewCharacteristicColor
        )
    } ?: emptyList()
}

fun highlightMultipleQueries(
    context: Context,
    original: String,
    queries: List<String>,
    queryColorMap: Map<String, Int> = mapOf(),
    defaultColorResId: Int = R.color.rating_bar_3
): Spannable {
    if (original.isEmpty() || queries.isEmpty()) return SpannableString(original)

    return try {
        // Matching runs on the unaccented text and query, and the spans are set at those offsets
        // on the original string.
        val normalized = original.unaccent()
        SpannableString(original).apply {
            queries.filter { it.isNotEmpty() }.forEach { query ->
                val normalizedQuery = query.unaccent()
                // The color map is keyed by the raw query, not the unaccented one. Queries without
                // an entry use defaultColorResId.
                val color = context.getColor(queryColorMap[query] ?: defaultColorResId)
                (0..(normalized.length - normalizedQuery.length)).asSequence()
                    .filter {
                        // Every start offset is tested, so overlapping matches each get a span;
                        // "aa" in "aaa" is marked at 0 and at 1. When the query is longer than the
                        // text the range is empty and nothing is marked.
                        normalized.regionMatches(
                            thisOffset = it,
                            other = normalizedQuery,
                            otherOffset = 0,
                            length = normalizedQuery.length,
                            ignoreCase = true
                        )
                    }
                    .forEach { index ->
                        setSpan(
                            BackgroundColorSpan(color),
                            index,
                            index + normalizedQuery.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
            }
        }
    } catch (e: Exception) {
        // Any exception during span setting returns the text without any highlights.
        SpannableString(original)
    }
}

/**
 * The delivery price of an interval: a free interval reads "free" in green, any other price is
 * "price currency" in [colorRes]; null when the tax is not a valid price.
 */
fun getScheduledDeliveryPrice(
    context: Context,
    interval: ScheduledDeliveryEtaInterval,
    @ColorRes colorRes: Int
): CharSequence? {
    val price = interval.tax
    if (!PricesUtils.isValidPrice(price)) return null
    // Validity is checked before the free case, so an invalid tax returns null instead of the free
    // label.
    val (text, color) = if (PricesUtils.isFree(price)) {
        context.getString(R.string.gratuit_lower_caps) to R.color.green_delivery_estimate
    } else {
        Phrase.from(context.resources, R.string.price_and_currency_format)
            .put("price", PricesUtils.buildSpannablePrice(price))
            .put("currency", PricesUtils.getLocalStringForCurrencyName(context))
            .format() to colorRes
    }
    return SpannableString(text).apply {
        // The foreground color covers the whole text, from 0 to its length.
        setSpan(ForegroundColorSpan(context.getColorCompat(color)), 0, length, 0)
    }
}

/**
 * The struck-through price before discount, or null when the interval has no valid initial price
 * above its current one.
 */
fun getScheduledDeliveryInitialPrice(context: Context, interval: ScheduledDeliveryEtaInterval): Spannable? {
    val initialPrice = interval.initialTax ?: return null
    // The initial price must be strictly above the current tax: 20 against 15 is shown, while 15
    // against 15 returns null.
    if (!PricesUtils.isValidPrice(initialPrice) || initialPrice <= interval.tax) return null
    return PricesUtils.buildSpannableStringPrice(
        initialPrice,
        PricesUtils.getLocalStringForCurrencyName(context),
        true
    )
}

/**
 * @return the delivery schedule of the first courier estimate for the given locality, or null
 */
fun getCourierEstimateForLocalityId(
    deliveryEstimates: ro.calmero.android.holders.DeliveryEstimate,
    localityId: Int?
): DeliveryScheduleEstimatesPerType? {
    // The locality ids are compared as nullable values, so a null localityId matches the first
    // estimate whose locality or id is null.
    return deliveryEstimates.courierEstimate
        ?.firstOrNull { it.locality?.id == localityId }
        ?.deliveryScheduleEstimate
}
