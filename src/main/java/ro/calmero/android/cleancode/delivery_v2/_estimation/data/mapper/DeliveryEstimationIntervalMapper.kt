/*
 * Turns data-layer delivery estimation intervals into domain intervals by passing each one, with
 * the application context and optional display settings, to
 * DeliveryEstimationIntervalDomain.createFrom.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.data.mapper

import android.content.Context
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimationInterval
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimateTextType
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimationIntervalDomain

class DeliveryEstimationIntervalMapper(
    private val appCtx: Context
) {

    /**
     * A null interval yields null without calling createFrom.
     */
    fun fromEntity(
        data: DeliveryEstimationInterval?,
        deliveryType: DeliveryEstimateTextType? = null,
        intervalsSize: Int? = null,
        hasPromo: Boolean = false,
        useFromPricePrefix: Boolean = false,
        promoBadgeUrl: String? = null
    ): DeliveryEstimationIntervalDomain? = data?.let {
        DeliveryEstimationIntervalDomain.createFrom(
            data,
            appCtx,
            deliveryType,
            intervalsSize,
            hasPromo,
            useFromPricePrefix,
            promoBadgeUrl
        )
    }

    /**
     * Maps every element with the single-item defaults, so no delivery type, size, promo or badge
     * is passed. Null results are skipped and empty input gives an empty list.
     */
    fun fromEntity(
        data: Collection<DeliveryEstimationInterval>
    ): List<DeliveryEstimationIntervalDomain> {
        val result: MutableList<DeliveryEstimationIntervalDomain> = arrayListOf()
        data.forEach {
            fromEntity(it)?.let { domainModel -> result.add(domainModel) }
        }
        return result
    }

}
