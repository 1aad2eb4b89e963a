/*
 * Wraps a scheduled delivery interval entity, parsing its start and stop strings into dates and
 * picking its tax, cost and texts when constructed. Both create overloads end in the private
 * constructor, the second first copying a v2 interval into an entity. The key joins both dates,
 * re-formatted without a zone, into one string.
 */
package ro.calmero.android.cleancode.delivery.estimation.domain.model

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.jvm.JvmStatic

import ro.calmero.android.cleancode.delivery.estimation.data.model.ScheduledDeliveryEtaIntervalEntity
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.CostDeliveryEstimate
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimationInterval
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimateTextType
import ro.calmero.android.utils.DateUtils

@Deprecated(message = "")
data class ScheduledDeliveryEtaInterval private constructor(
    val interval: ScheduledDeliveryEtaIntervalEntity,
    var deliveryTextType: DeliveryEstimateTextType
) : Serializable {

    companion object {

        /**
         * Fixed so that serialized instances still match this class while it keeps a compatible
         * shape.
         */
        private const val serialVersionUID = 7821910482003378097L

        @JvmStatic
        fun create(
            scheduleItem: ScheduledDeliveryEtaIntervalEntity,
            deliveryTextType: DeliveryEstimateTextType
        ): ScheduledDeliveryEtaInterval {
            return ScheduledDeliveryEtaInterval(scheduleItem, deliveryTextType)
        }

        fun create(
            interval: DeliveryEstimationInterval,
            deliveryTextType: DeliveryEstimateTextType
        ): ScheduledDeliveryEtaInterval {
            // Only start, stop, weekend flag, tax and cost are passed, so other entity fields take
            // whatever the entity constructor gives them.
            val entity = ScheduledDeliveryEtaIntervalEntity(
                interval.start,
                interval.stop,
                interval.isWeekendDelivery,
                interval.tax,
                interval.cost
            )
            return create(entity, deliveryTextType)
        }

        /**
         * Parses values with a numeric zone offset, such as 2020-04-10T08:00:00+0300.
         */
        private val INTERVAL_DATE_FORMATTER =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", DateUtils.getAppLocale())

        // example: 2020-04-10 00:00:04
        private val MAPI_INTERVAL_DATE_FORMATTER =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", DateUtils.getAppLocale())
    }

    val startDate: Date?
    val stopDate: Date?
    val key: String
    val tax: Double
    val initialTax: Double?
    val costDeliveryEstimate: CostDeliveryEstimate?
    val isWeekendDelivery: Boolean
    val texts: ScheduledDeliveryEtaIntervalEntity.Texts?
    var hasTax: Boolean = false
    val type: DeliveryEstimateTextType

    init {
        // A null start or stop stays a null date. A string that does not fit the pattern becomes
        // an IllegalArgumentException carrying both raw strings.
        try {
            startDate = interval.start?.let { INTERVAL_DATE_FORMATTER.parse(it) }
            stopDate = interval.stop?.let { INTERVAL_DATE_FORMATTER.parse(it) }
        } catch (e: ParseException) {
            throw IllegalArgumentException(
                """
                |Unable to parse interval start-stop dates.
                |{ start = [ ${interval.start} ], stop  = [ ${interval.stop} ] }
                |formatterTemplate = [ yyyy-MM-dd'T'HH:mm:ssZ ]
                """.trimMargin()
            )
        }

        // Must run after both dates are set, because computeKey reads startDate and stopDate.
        key = computeKey()
        // Uses the cost total when cost and its total are present, otherwise falls back to the
        // entity's own tax.
        tax = interval.cost?.total ?: interval.tax
        initialTax = interval.cost?.initialTotal
        costDeliveryEstimate = interval.cost
        isWeekendDelivery = interval.isWeekendDelivery
        texts = interval.texts
        type = deliveryTextType
    }

    private fun computeKey(): String {
        // For example, "2020-04-10 08:00:00;2020-04-10 10:00:00". A null date is written as the
        // text "null" by %s.
        return String.format("%s;%s", formatDate(startDate), formatDate(stopDate))
    }

    private fun formatDate(date: Date?): String? {
        return date?.let { MAPI_INTERVAL_DATE_FORMATTER.format(it) }
    }
}
