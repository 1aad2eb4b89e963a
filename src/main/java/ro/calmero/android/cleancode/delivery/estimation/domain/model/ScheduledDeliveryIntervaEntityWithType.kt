/*
 * Pairs a scheduled delivery interval with the DeliveryEstimateTextType that labels it. The
 * constructor is private, so callers build instances through the companion's create overloads or
 * createAll.
 */
package ro.calmero.android.cleancode.delivery.estimation.domain.model

import ro.calmero.android.cleancode.delivery.estimation.data.model.ScheduledDeliveryEtaIntervalEntity
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimateTextType

@Deprecated("Remove along with old checkout")
data class ScheduledDeliveryIntervaEntityWithType private constructor(
    val scheduledInterval: ScheduledDeliveryEtaIntervalEntity,
    val type: DeliveryEstimateTextType
) {

    companion object {
        fun create(
            scheduledInterval: ScheduledDeliveryEtaIntervalEntity,
            type: DeliveryEstimateTextType
        ): ScheduledDeliveryIntervaEntityWithType {
            return ScheduledDeliveryIntervaEntityWithType(
                scheduledInterval,
                type
            )
        }

        /**
         * This one-argument overload sets the type to DeliveryEstimateTextType.Delivery.
         */
        fun create(scheduledInterval: ScheduledDeliveryEtaIntervalEntity): ScheduledDeliveryIntervaEntityWithType {
            return ScheduledDeliveryIntervaEntityWithType(
                scheduledInterval,
                DeliveryEstimateTextType.Delivery
            )
        }

        fun createAll(
            scheduleIntervals: List<ScheduledDeliveryEtaIntervalEntity>,
            type: DeliveryEstimateTextType
        ): List<ScheduledDeliveryIntervaEntityWithType> {
            // Keeps the input order and size, and every element gets the same type. For example,
            // three intervals with Delivery give three pairs in the same order. An empty list
            // gives an empty list.
            return scheduleIntervals.map { create(it, type) }
        }
    }

}
