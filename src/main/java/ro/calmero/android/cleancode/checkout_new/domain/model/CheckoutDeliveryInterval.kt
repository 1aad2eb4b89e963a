/*
 * Turns delivery estimation data into checkout delivery options and formats their price and
 * estimation labels. The companion factories build instances from estimation intervals, a single
 * estimation string or a bare cost estimate. They parse start and stop strings with one shared
 * formatter and derive a key from the parsed dates. The interval type picks the estimate text
 * type, and the instance methods later use the stored costs, dates and labels to produce display
 * text.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import android.content.Context
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.CostDeliveryEstimate
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimationInterval
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimationIntervals
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.DeliverySortOrder
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimateTextType
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryPromoInfo
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.model.TransitionCurrency
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.model.toTransitionCurrency
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getPriceLabelFormatted
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDeliveryEstimationLabelForType
import ro.calmero.android.holders.Currency
import ro.calmero.android.utils.DateUtils

/**
 * As a data class, equality and hashCode cover every constructor property, including the mutable
 * isWeekendDeliveryChecked, so flipping that flag changes both. The tax and cost fields are
 * private, and the costs are read only through getFormattedPrice.
 */
data class CheckoutDeliveryInterval(

        val type: IntervalType,
        val startDate: Date?,
        val stopDate: Date?,
        private val tax: Double,
        private val initialCost: Double?,
        private val currentCost: Double?,
        val hasDiscount: Boolean,
        val overriddenEstimationLabel: String?,
        val title: String?,
        val key: String,
        var isWeekendDeliveryChecked: Boolean,
        val estimateTextType: DeliveryEstimateTextType = DeliveryEstimateTextType.Delivery,
        val deliveryPromoInfo: DeliveryPromoInfo? = null,
        val costDisclaimer: String? = null,
        val currency: Currency? = null,
        val transitionCurrency: TransitionCurrency? = null) : Serializable {


    fun getFormattedPrice(ctx: Context, isInitialPrice: Boolean = true, currency: Currency? = null, transitionCurrency: TransitionCurrency? = null): CharSequence? {
        // The default uses initialCost, which is null when the source had no valid initial price.
        // Pass false to format currentCost instead. The currency arguments come from the caller
        // and are not read from this instance's currency fields.
        return getPriceLabelFormatted(ctx, if (isInitialPrice) initialCost else currentCost, false, isInitialPrice, currency, transitionCurrency);
    }

    fun getFormattedEstimationLabel() : CharSequence? {
        // A non-null override wins even when it is empty. Only a null override falls back to a
        // label computed from the dates and the text type.
        overriddenEstimationLabel?.let { return it }
        return getDeliveryEstimationLabelForType(this.startDate, this.stopDate, estimateTextType)
    }

    /**
     * compareValue ranks Courier6h (0) below Standard (1), and SameDay and Scheduled share 2, so
     * the two tie on it.
     */
    enum class IntervalType(val compareValue: Int) {

        Standard(1), Courier6h(0), SameDay(2), Scheduled(2);

        fun is6h(): Boolean {
            return this == Courier6h;
        }

        fun isStandard(): Boolean {
            return this == Standard;
        }

        companion object {

            /**
             * Maps a DeliverySortOrder value to a type. Courier becomes Standard, and any string
             * that matches none of the four values returns null.
             */
            fun getForLabel(type: String?): IntervalType? {

                if (type == DeliverySortOrder.SameDay.value) {
                    return SameDay;
                }

                if (type == DeliverySortOrder.Scheduled.value) {
                    return Scheduled;
                }

                if (type == DeliverySortOrder.Courier.value) {
                    return Standard;
                }

                if (type == DeliverySortOrder.Courier6h.value) {
                    return Courier6h;
                }

                return null;
            }
        }
    }

    companion object {

        /**
         * The trailing Z letter requires a zone offset in the input. A string without one makes
         * parse throw, and the factories below catch that.
         */
        private val dateFormatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", DateUtils.getAppLocale())

        /**
         * The key pattern has no zone, so the same instant always formats the same way for a given
         * formatter time zone.
         */
        private val keyDateFormatter =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", DateUtils.getAppLocale())

        /**
         * A null container, or null groups, simply add nothing, so the result can be empty. Groups
         * are appended in a fixed order: Courier6h, Standard, SameDay, Scheduled. Items keep their
         * source order within each group, and all share the same deliveryItemType and
         * promoBadgeUrl.
         */
        fun create(intervals: DeliveryEstimationIntervals?,
                   deliveryItemType: CheckoutDeliveryItemType? = null,
                   promoBadgeUrl: String? = null): List<CheckoutDeliveryInterval> {
            val allIntervals = mutableListOf<CheckoutDeliveryInterval>()

            intervals?.courier6hIntervals?.let { courier ->
                allIntervals.addAll(courier.map { create(it, IntervalType.Courier6h, deliveryItemType, promoBadgeUrl) })
            }

            intervals?.defaultIntervals?.let { std ->
                allIntervals.addAll(std.map { create(it, IntervalType.Standard, deliveryItemType, promoBadgeUrl) })
            }

            intervals?.sameDayIntervals?.let { scheduled ->
                allIntervals.addAll(scheduled.map { create(it, IntervalType.SameDay, deliveryItemType, promoBadgeUrl) })
            }

            intervals?.scheduledIntervals?.let { scheduled ->
                allIntervals.addAll(scheduled.map { create(it, IntervalType.Scheduled, deliveryItemType, promoBadgeUrl) })
            }

            return allIntervals
        }

        fun create(estimation: String?,
                   estimationFormatted: String?,
                   type: IntervalType,
                   deliveryItemType: CheckoutDeliveryItemType): CheckoutDeliveryInterval {

            // A parse failure is logged and yields a null startDate, so the interval still gets
            // built, keyed ";".
            val startDate = estimation?.let {
                try {
                    dateFormatter.parse(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            // This variant carries no stop date and no costs, so its label comes from
            // estimationFormatted when that is non-null. A parsed start gives a key of the form
            // "start;".
            return CheckoutDeliveryInterval(
                    type = type,
                    startDate = startDate,
                    stopDate = null,
                    tax = 0.0,
                    initialCost = null,
                    currentCost = null,
                    hasDiscount = false,
                    overriddenEstimationLabel = estimationFormatted,
                    title = null,
                    key = formatKey(startDate, null),
                    isWeekendDeliveryChecked = false,
                    estimateTextType = createTextType(type = type, deliveryItemType = deliveryItemType),
                    deliveryPromoInfo = null,
                    costDisclaimer = null,
                    currency = null,
                    transitionCurrency = null
            )
        }

        fun create(item: DeliveryEstimationInterval,
                   type: IntervalType,
                   deliveryItemType: CheckoutDeliveryItemType? = null,
                   promoBadgeUrl: String? = null,
                   shouldUseGeniusForDiscountPromoView: Boolean = false): CheckoutDeliveryInterval {
            var startDate: Date? = null
            var stopDate: Date?

            try {
                startDate = item.start?.let { dateFormatter.parse(it) }
                stopDate = item.stop?.let { dateFormatter.parse(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                stopDate = null
            }

            val tax = item.tax
            // initialCost is kept only when the normalized hasValidInitialPrice flag is true.
            // Otherwise it stays null, and the default getFormattedPrice call formats null.
            val initialCost = if (item.cost?.hasValidInitialPrice.normalize()) item.cost?.initialTotal else null
            val currentCost = item.cost?.total

            return CheckoutDeliveryInterval(
                    type = type,
                    startDate = startDate,
                    stopDate = stopDate,
                    tax = tax,
                    initialCost = initialCost,
                    currentCost = currentCost,
                    hasDiscount = item.cost?.hasDiscount.normalize(),
                    overriddenEstimationLabel = item.texts?.description,
                    title = item.texts?.title,
                    key = formatKey(startDate, stopDate),
                    isWeekendDeliveryChecked = item.isWeekendDelivery.normalize(),
                    estimateTextType = createTextType(type = type, deliveryItemType = deliveryItemType),
                    deliveryPromoInfo = DeliveryPromoInfo.create(item.cost, promoBadgeUrl, shouldUseGeniusForDiscountPromoView),
                    costDisclaimer = item.costDisclaimer,
                    currency = item.cost?.currency,
                    transitionCurrency = item.cost?.currencyTransitionPrice?.toTransitionCurrency()
            )
        }

        /**
         * Builds a cost-only option with no dates, typed Standard. tax and currentCost both take
         * cost.total. The key is the empty string, unlike the ";" that formatKey yields when both
         * dates are null.
         */
        fun create(cost: CostDeliveryEstimate,
                   promoBadgeUrl: String? = null,
                   shouldUseGeniusForDiscountPromoView: Boolean = false): CheckoutDeliveryInterval {
            return CheckoutDeliveryInterval(
                    type = IntervalType.Standard,
                    startDate = null,
                    stopDate = null,
                    tax = cost.total,
                    initialCost = if (cost.hasValidInitialPrice.normalize()) cost.initialTotal else null,
                    currentCost = cost.total,
                    hasDiscount = cost.hasDiscount.normalize(),
                    overriddenEstimationLabel = null,
                    title = null,
                    key = "",
                    isWeekendDeliveryChecked = false,
                    estimateTextType = DeliveryEstimateTextType.Delivery,
                    deliveryPromoInfo = DeliveryPromoInfo.create(cost, promoBadgeUrl, shouldUseGeniusForDiscountPromoView),
                    costDisclaimer = null,
                    currency = cost.currency,
                    transitionCurrency = cost.currencyTransitionPrice?.toTransitionCurrency()
            )
        }

        private fun formatKey(start: Date?, stop: Date?): String {
            // Joins the two formatted dates with ";" and writes an empty string for a missing
            // side. For example, start only gives "start;", and neither gives ";".
            return "${(start?.let { keyDateFormatter.format(start) } ?: "")};${(stop?.let { keyDateFormatter.format(stop) } ?: "")}";
        }

        private fun createTextType(type: IntervalType,
                                   deliveryItemType: CheckoutDeliveryItemType?): DeliveryEstimateTextType {
            // SameDay and Scheduled both map to CheckoutScheduled and Courier6h maps to
            // Delivery6h. Only Standard depends on deliveryItemType, which may be null here.
            return when (type) {
                IntervalType.Scheduled,
                IntervalType.SameDay -> DeliveryEstimateTextType.CheckoutScheduled
                IntervalType.Courier6h -> DeliveryEstimateTextType.Delivery6h
                else -> DeliveryEstimateTextType.from(deliveryItemType)
            }
        }
    }
}
