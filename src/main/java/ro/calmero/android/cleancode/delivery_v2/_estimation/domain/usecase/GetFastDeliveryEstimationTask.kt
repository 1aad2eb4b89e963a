/*
 * Fetches fast delivery estimates for a caller-supplied request map and turns each returned
 * estimate into a display item, keeping the response's keys. Each value is cast to
 * DeliveryEstimationInterval and passed to DeliveryEstimationIntervalItem.create with the Delivery
 * text type and the caller's label flag. No response or failure checks are given to the base
 * class.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryEstimationIntervalItem
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.DeliveryEstimationInterval
import ro.calmero.android.cleancode.delivery_v2._estimation.data.source.EstimationDataSource
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimateTextType

class GetFastDeliveryEstimationTask(private val repo: EstimationDataSource) :
    SingleUseCaseWithChecks<Map<String, DeliveryEstimationIntervalItem?>, GetFastDeliveryEstimationTask.Params>(
        null,
        null
    ) {

    /**
     * requestParams is sent to getFast as is, and useProcessedEstimationLabel is forwarded to
     * create for every entry.
     */
    data class Params(
        val requestParams: Map<String, String>,
        val useProcessedEstimationLabel: Boolean
    )

    override fun buildUseCaseSingle(params: Params?): Single<Map<String, DeliveryEstimationIntervalItem?>> {
        /**
         * A null params throws IllegalArgumentException before getFast is called.
         */
        return repo.getFast(
            params?.requestParams ?: throw IllegalArgumentException("Params cannot be null")
        ).map { response ->
            response.data
                .data?.estimates
                ?.mapValues { mapEntry ->
                    try {
                        (mapEntry.value as DeliveryEstimationInterval?)?.let {
                            // A null interval skips create, so that key maps to null.
                            DeliveryEstimationIntervalItem.create(
                                it,
                                DeliveryEstimateTextType.Delivery,
                                params.useProcessedEstimationLabel
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception from the cast or from create only nulls this key, so the
                        // other estimates are still returned.
                        null
                    }
                }
        }
    }
}
