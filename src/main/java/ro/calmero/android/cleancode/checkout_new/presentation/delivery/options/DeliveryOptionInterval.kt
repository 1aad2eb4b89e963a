/*
 * Turns a CheckoutDeliveryInterval into a serializable row model that holds ready-to-show day,
 * time and price labels. It also carries flags for header, selection and weekend delivery. The
 * factory builds labels from the interval's own overrides first and falls back to the estimation
 * label helpers. The mutable flags stay at their defaults, and the caller sets them later.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.options

import android.content.Context
import java.io.Serializable
import java.util.Date
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryInterval
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getEstimationHourlyLabel
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getEstimationIntervalDayLabel
import ro.calmero.android.cleancode.delivery_v2._estimation.util.get6hEstimationHourlyLabel

data class DeliveryOptionInterval(
    val dayLabel: CharSequence,
    val estimationLabel: CharSequence,
    val priceLabel: CharSequence?,
    val initialPriceLabel: CharSequence?,
    val hasDiscount: Boolean,
    val interval: CheckoutDeliveryInterval,
    var isHeader: Boolean = false,
    var isSelected: Boolean = false,
    val hasWeekendDelivery: Boolean = false,
    val weekendDeliveryLabel: String? = null,
    var isScheduledHeader: Boolean = false
) : Serializable {

    companion object {

        fun create(
            interval: CheckoutDeliveryInterval,
            ctx: Context,
            hasWeekendDelivery: Boolean,
            weekendDeliveryLabel: String?
        ): DeliveryOptionInterval? {
            // An interval missing either its start or its stop date yields null, so callers must
            // skip it. The stop date is required even for 6h intervals, whose label uses only the
            // start.
            val start: Date = interval.startDate ?: return null
            val end: Date = interval.stopDate ?: return null

            // A non-null title replaces the computed day label, and overriddenEstimationLabel
            // replaces the hour label. A 6h interval's hour label comes from its start alone,
            // while other intervals use start and end. The price is formatted twice: false fills
            // priceLabel and true fills initialPriceLabel.
            return DeliveryOptionInterval(
                dayLabel = interval.title
                    ?: getEstimationIntervalDayLabel(
                        ctx,
                        start,
                        interval.type.isStandard(),
                        interval.type.is6h()
                    ),
                estimationLabel = interval.overriddenEstimationLabel
                    ?: if (interval.type.is6h()) get6hEstimationHourlyLabel(start) else getEstimationHourlyLabel(
                        start,
                        end
                    ),
                priceLabel = interval.getFormattedPrice(ctx, false),
                initialPriceLabel = interval.getFormattedPrice(ctx, true),
                hasDiscount = interval.hasDiscount,
                interval = interval,
                hasWeekendDelivery = hasWeekendDelivery,
                weekendDeliveryLabel = weekendDeliveryLabel
            )
        }
    }
}
