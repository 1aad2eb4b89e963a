/*
 * Helpers for the delivery estimation screens. They build the query-parameter maps of an
 * estimation request, pick intervals out of a GetNewDeliveryEstimationResponse for a locality or
 * pickup point, and format price, day and hour labels. Every locality look-up goes through
 * courierIntervalsForLocality, which flattens the courier estimates and takes the first delivery
 * whose locality id matches. Several look-ups come in pairs: a nullable-receiver extension for
 * Kotlin, and a plain function with its own JvmName so Java can reach both under distinct names.
 */
@file:JvmName("DeliveryEstimationUtil")

package ro.calmero.android.cleancode.delivery_v2._estimation.util

import android.content.Context
import android.text.SpannableStringBuilder
import java.text.SimpleDateFormat
import java.util.Date
import ro.calmero.android.R
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimate
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimationInterval
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimationIntervals
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetNewDeliveryEstimationResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimationInfo
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.model.TransitionCurrency
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.holders.Currency
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.utils.ConstantsApi
import ro.calmero.android.utils.Strings
import ro.calmero.android.utils.isToday
import ro.calmero.android.utils.isTomorrow
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.getCurrencyDisplayName

// region Request params

fun getDeliveryEstimationParamsCourierType(): Map<String, String> = mapOf(
    "courier_types[default]" to "best_time",
    "courier_types[same_day]" to "all_times",
    "courier_types[scheduled_delivery]" to "all_times",
    "courier_types[6h]" to "best_time"
)

/**
 * No locality sends no locality param.
 */
fun getDeliveryEstimationParamsLocalitiesType(locality: Locality?): Map<String, String> =
    locality?.let { mapOf("localities[0]" to it.id.toString()) } ?: mapOf()

/**
 * A point without an id sends no delivery_points param, the same as a null point.
 */
fun getDeliveryEstimationParamsPickupPointType(pickupPoint: PickupPoint?): Map<String, String> =
    pickupPoint?.id?.let { mapOf("delivery_points[0]" to it) } ?: mapOf()

/**
 * Only the offer's id is sent, as the first element of offer_ids.
 */
fun Offer.getDeliveryEstimationOfferIdsType(): Map<String, String> = mapOf("offer_ids[0]" to id.toString())

@JvmName("deliveryEstimationOfferIdsTypeOf")
fun getDeliveryEstimationOfferIdsType(offer: Offer): Map<String, String> = offer.getDeliveryEstimationOfferIdsType()

// endregion

// region Response look-ups

/**
 * Every pickup delivery of the response, across all vendors and offer groups.
 */
fun getAllPickupDeliveries(data: GetNewDeliveryEstimationResponse.Data): List<DeliveryEstimate> =
    data.estimates?.pickupEstimates?.flatMap { it.deliveryEstimations.orEmpty() }.orEmpty()

/**
 * The courier intervals the response holds for the locality; null when the locality is unknown or
 * not in the response.
 */
private fun GetNewDeliveryEstimationResponse?.courierIntervalsForLocality(locality: Locality?): DeliveryEstimationIntervals? {
    // A null locality matches nothing, so this returns null before the response is read.
    locality ?: return null
    // Deliveries of all courier groups are flattened and the first one whose locality id matches
    // wins; any later match for the same locality is ignored.
    return this?.data?.estimates?.courierEstimates
        ?.flatMap { it.deliveryEstimations.orEmpty() }
        ?.firstOrNull { it.locality?.id == locality.id }
        ?.estimationIntervals
}

/**
 * Takes the first default interval of the matched locality; an empty or missing list gives null.
 */
fun GetNewDeliveryEstimationResponse?.getDefaultCourierIntervalForLocality(locality: Locality?): DeliveryEstimationInterval? =
    courierIntervalsForLocality(locality)?.defaultIntervals?.firstOrNull()

@JvmName("defaultCourierIntervalForLocality")
fun getDefaultCourierIntervalForLocality(data: GetNewDeliveryEstimationResponse?, locality: Locality?): DeliveryEstimationInterval? =
    data.getDefaultCourierIntervalForLocality(locality)

fun GetNewDeliveryEstimationResponse?.getDefaultIntervalForPickupPoint(pickupPoint: PickupPoint?): DeliveryEstimationInterval? {
    // A pickup point without an id cannot be matched, so this returns null.
    val pickupPointId = pickupPoint?.id ?: return null
    // Same search as for localities, but it runs across every pickup delivery and matches on the
    // pickup point id.
    return this?.data?.let { getAllPickupDeliveries(it) }
        ?.firstOrNull { it.pickupPoint?.id == pickupPointId }
        ?.estimationIntervals?.defaultIntervals?.firstOrNull()
}

@JvmName("defaultIntervalForPickupPoint")
fun getDefaultIntervalForPickupPoint(data: GetNewDeliveryEstimationResponse?, pickup: PickupPoint?): DeliveryEstimationInterval? =
    data.getDefaultIntervalForPickupPoint(pickup)

fun GetNewDeliveryEstimationResponse?.getSameDayIntervalForLocality(locality: Locality?): DeliveryEstimationInterval? =
    courierIntervalsForLocality(locality)?.sameDayIntervals?.firstOrNull()

fun GetNewDeliveryEstimationResponse?.getScheduledIntervalForLocality(locality: Locality?): DeliveryEstimationInterval? =
    courierIntervalsForLocality(locality)?.scheduledIntervals?.firstOrNull()

fun GetNewDeliveryEstimationResponse?.getDefaultCourier6hIntervalForLocality(locality: Locality?): DeliveryEstimationInterval? =
    courierIntervalsForLocality(locality)?.courier6hIntervals?.firstOrNull()

/**
 * The number of scheduled courier intervals offered for the locality.
 */
fun GetNewDeliveryEstimationResponse?.getCourierIntervalsSizeForLocality(locality: Locality?): Int =
    courierIntervalsForLocality(locality)?.scheduledIntervals?.size ?: 0

/**
 * An interval with no cost counts as having no free-delivery campaign; no intervals at all gives
 * false.
 */
fun GetNewDeliveryEstimationResponse?.doesAnySameDayIntervalForLocalityHavePromoDelivery(locality: Locality?): Boolean =
    courierIntervalsForLocality(locality)?.sameDayIntervals.orEmpty().any { it.cost?.hasFreeCampaign() == true }

fun GetNewDeliveryEstimationResponse?.doesAnyScheduledIntervalForLocalityHavePromoDelivery(locality: Locality?): Boolean =
    courierIntervalsForLocality(locality)?.scheduledIntervals.orEmpty().any { it.cost?.hasFreeCampaign() == true }

/**
 * Null totals count as one distinct value. Totals 10.0 and null give two distinct values and true,
 * 10.0 and 10.0 give false, and an empty list gives false.
 */
fun GetNewDeliveryEstimationResponse?.doesSameDayIntervalsForLocalityHaveDifferentPrices(locality: Locality?): Boolean =
    courierIntervalsForLocality(locality)?.sameDayIntervals.orEmpty().map { it.cost?.total }.distinct().size > 1

fun GetNewDeliveryEstimationResponse?.doesScheduledIntervalsForLocalityHaveDifferentPrices(locality: Locality?): Boolean =
    courierIntervalsForLocality(locality)?.scheduledIntervals.orEmpty().map { it.cost?.total }.distinct().size > 1

// endregion

// region Displayed deliveries

fun List<DeliveryEstimationInfo>.firstLocalityDeliveryItemOrNull(): DeliveryEstimationInfo? =
    firstOrNull { it.type.isCourierType }

/**
 * Used for pickup section titles, taking the first pickup-type item in list order.
 */
fun List<DeliveryEstimationInfo>.firstPickupDeliveryItemOrNull(): DeliveryEstimationInfo? =
    firstOrNull { it.type.isPickUpType }

/**
 * The section title of a group of deliveries: the locality name set on its first item.
 */
fun List<DeliveryEstimationInfo>.getEstimationLocalityName(ctx: Context, isCourierType: Boolean = false): CharSequence? =
    (if (isCourierType) firstLocalityDeliveryItemOrNull() else firstPickupDeliveryItemOrNull())?.localityName
        ?: firstNotNullOfOrNull { it.localityName }

/**
 * Returns a copy, so the original item keeps its flags; isLast marks the last row of the subgroup.
 */
fun DeliveryEstimationInfo.asSubgroup(isLast: Boolean): DeliveryEstimationInfo =
    copy(isSubgroup = true, isLastItem = isLast)

// endregion

// region Labels

/**
 * A zero current price reads as free delivery; the initial price is struck through.
 */
fun getPriceLabelFormatted(
    ctx: Context,
    price: Double?,
    useFromPricePrefix: Boolean,
    isInitialPrice: Boolean,
    currency: Currency?,
    transitionCurrency: TransitionCurrency?
): CharSequence? {
    // No price gives no label at all.
    price ?: return null
    // Only a current price of zero reads as free. A zero initial price is still formatted and
    // struck through, and in the free case no converted price is shown.
    if (price == 0.0 && !isInitialPrice) return ctx.getString(R.string.free_delivery)
    // A SpannableStringBuilder keeps the strike-through spans of the built prices.
    return SpannableStringBuilder().apply {
        // With the prefix on, the label is the starting-with text, a space, then the formatted
        // price.
        if (useFromPricePrefix) append(ctx.getString(R.string.starting_with)).append(" ")
        append(
            PriceUiBuilder.Builder(price)
                .withCurrency(getCurrencyDisplayName(currency))
                .apply { if (isInitialPrice) strikePrice() }
                .build()
        )
        // The converted price follows the price when the response carries one.
        transitionCurrency?.total?.let { converted ->
            append(" / ")
            // The converted price gets the same strike-through as the main one, so an initial
            // price is struck in both currencies.
            append(
                PriceUiBuilder.Builder(converted)
                    .withCurrency(transitionCurrency.display)
                    .apply { if (isInitialPrice) strikePrice() }
                    .build()
            )
        }
    }
}

/**
 * Today and tomorrow are tested before the date pattern. Only other days, past ones included, show
 * the formatted and capitalised date.
 */
fun getEstimationIntervalDayLabel(ctx: Context, start: Date, isStandard: Boolean, is6h: Boolean): CharSequence {
    // A new formatter is made on each call, using the app locale.
    val dayDateFormat = SimpleDateFormat(DeliveryEstimationConstants.intervalDatePattern, ConstantsApi.APP_LOCALE)
    return when {
        start.isToday() -> ctx.getString(R.string.checkout_delivery_today)
        start.isTomorrow() -> ctx.getString(R.string.delivery_interval_estimate_tomorrow)
        else -> Strings.capitalize(dayDateFormat.format(start))
    }
}

fun getEstimationHourlyLabel(start: Date, end: Date): CharSequence {
    // Both ends use the same time pattern and are joined by a spaced hyphen. For example, if the
    // pattern renders them as 10:00 and 14:00, the label is 10:00 - 14:00.
    val timeFormat = SimpleDateFormat(DeliveryEstimationConstants.intervalTimePattern, ConstantsApi.APP_LOCALE)
    return "${timeFormat.format(start)} - ${timeFormat.format(end)}"
}

// endregion
