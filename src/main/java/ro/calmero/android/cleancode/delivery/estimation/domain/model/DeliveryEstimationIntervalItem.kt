/*
 * Builds date-bounded estimation intervals from raw interval data, parsing start and stop strings
 * into dates and attaching a display label. The primary create turns a raw interval into an item.
 * The two response-based overloads first pick a default interval for a locality or a pickup point,
 * return null when none is found, and otherwise delegate to the primary create. empty() gives an
 * item with no dates and the label computed for null bounds.
 */
package ro.calmero.android.cleancode.delivery.estimation.domain.model

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimationInterval
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetNewDeliveryEstimationResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimateTextType
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDefaultCourierIntervalForLocality
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDefaultIntervalForPickupPoint
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDeliveryEstimationLabelForType
import ro.calmero.android.cleancode.delivery_v2._estimation.util.deliveryTextType
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.utils.DateUtils

data class DeliveryEstimationIntervalItem private constructor(
    val start: Date?, val end: Date?, val estimationLabel: CharSequence?,
    val estimationPrefix: String? = null,
) : Serializable {
    companion object {
        /**
         * Expects timestamps with a numeric zone offset such as +0200; parse throws ParseException
         * on text that does not match this pattern.
         */
        private val dateFormatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", DateUtils.getAppLocale())

        fun create(
            interval: DeliveryEstimationInterval, deliveryEstimateTextType: DeliveryEstimateTextType,
            useProcessedEstimationLabel: Boolean = false
        ) : DeliveryEstimationIntervalItem {
            // A null start or stop string stays a null date rather than failing.
            val start = interval.start?.run(dateFormatter::parse)
            val stop = interval.stop?.run(dateFormatter::parse)
            // When the processed label is requested, both label and prefix come from the raw
            // interval; otherwise the label is computed from the parsed dates and text type, and
            // the prefix is null.
            return DeliveryEstimationIntervalItem(
                start,
                stop,
                if (useProcessedEstimationLabel)
                    interval.processedLabel
                else getDeliveryEstimationLabelForType(
                    start,
                    stop,
                    deliveryEstimateTextType
                ), if (useProcessedEstimationLabel)
                    interval.processedPrefix else null
            )
        }

        fun create(
            data: GetNewDeliveryEstimationResponse, locality: Locality?
        ) = getDefaultCourierIntervalForLocality(data, locality)?.run {
            create(this, DeliveryEstimateTextType.Delivery)
        }

        fun create(
            data: GetNewDeliveryEstimationResponse, pickup: PickupPoint?,
        ) = getDefaultIntervalForPickupPoint(data, pickup)?.run {
            create(this, pickup.deliveryTextType())
        }

        fun empty() = DeliveryEstimationIntervalItem(
            null, null, getDeliveryEstimationLabelForType(null, null)
        )
    }
}
