/*
 * Turns one data-layer delivery estimation interval into a serializable domain value with
 * formatted price labels, an estimation label, promo flags and optional promo info. Because the
 * constructor is private, createFrom is the only way to build one. It first resolves a scheduled
 * ETA interval for the dates and prefers a label taken from the interval's texts. It then formats
 * the current price and, when the cost reports a valid initial price, the initial price too, using
 * the given Context. Promo details come from DeliveryPromoInfo.create.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.domain.model

import android.content.Context
import java.io.Serializable
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimationInterval
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.model.toTransitionCurrency
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDeliveryEstimationLabelForType
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getDeliveryEstimationLabelFromTexts
import ro.calmero.android.cleancode.delivery_v2._estimation.util.getPriceLabelFormatted

@Deprecated("This class should not use ctx in create fun")
data class DeliveryEstimationIntervalDomain private constructor(
    val deliveryType: DeliveryEstimateTextType?,
    val price: CharSequence?,
    val tax: Double?,
    val initialPrice: CharSequence?,
    val estimation: CharSequence?,
    val displayPromo: Boolean,
    val hasDiscount: Boolean,
    val geniusCost: Double?,
    val start: String,
    val initialPriceDouble: Double?,
    val deliveryPromoInfo: DeliveryPromoInfo?
) : Serializable {

    /**
     * True only when DeliveryPromoInfo.create matched one of its promo branches and returned a
     * non-null value.
     */
    val hasPromoInfo: Boolean get() = deliveryPromoInfo != null

    companion object {
        /**
         * Missing cost data leaves the price labels and Double fields to whatever the formatter
         * and null-safe calls yield, and the Boolean flags pass through normalize.
         */
        fun createFrom(
            interval: DeliveryEstimationInterval,
            ctx: Context,
            deliveryType: DeliveryEstimateTextType? = null,
            intervalsSize: Int? = null,
            overrideHasPromo: Boolean? = null,
            useFromPricePrefix: Boolean = false,
            promoBadgeUrl: String? = null
        ): DeliveryEstimationIntervalDomain {
            // A null deliveryType is treated as Delivery only for computing the dates; the stored
            // type and the type passed to the label function stay null.
            val scheduledDelivery = ScheduledDeliveryEtaInterval.create(interval, deliveryType ?: DeliveryEstimateTextType.Delivery)

            val fromTextLabel = getDeliveryEstimationLabelFromTexts(interval.texts)
            // The date-based label is computed only when the texts give no label, so a text label
            // always wins.
            val deliveryEstimationTime =
                fromTextLabel ?: getDeliveryEstimationLabelForType(scheduledDelivery.startDate, scheduledDelivery.stopDate, deliveryType, intervalsSize)

            // useGenius is not passed to DeliveryPromoInfo.create, so its default of false applies
            // and only the free-campaign promo can be produced here.
            return DeliveryEstimationIntervalDomain(
                deliveryType,
                getPriceLabelFormatted(
                    ctx,
                    interval.cost?.total,
                    useFromPricePrefix,
                    false,
                    interval.cost?.currency,
                    interval.cost?.currencyTransitionPrice?.toTransitionCurrency()
                ),
                interval.tax,
                if (interval.cost?.hasValidInitialPrice.normalize()) {
                    // Unlike the current price, the initial price never gets the "from" prefix and
                    // passes true as the fourth formatter flag.
                    getPriceLabelFormatted(
                        ctx,
                        interval.cost?.initialTotal,
                        false,
                        true,
                        interval.cost?.currency,
                        interval.cost?.currencyTransitionPrice?.toTransitionCurrency()
                    )
                } else {
                    // Without a valid initial price there is no strike-through label, although
                    // initialPriceDouble below still carries initialTotal.
                    null
                },
                deliveryEstimationTime,
                overrideHasPromo ?: interval.cost?.hasFreeCampaign().normalize(),
                interval.cost?.hasDiscount.normalize(),
                interval.cost?.geniusCost,
                interval.start.orEmpty(),
                interval.cost?.initialTotal,
                DeliveryPromoInfo.create(interval.cost, promoBadgeUrl)
            )
        }
    }
}
