/*
 * Wraps one delivery estimation request as an Rx single use case. The caller builds a Params from
 * courier types, localities, pickup points and offer IDs, and buildUseCaseSingle flattens them
 * into one request map. It hands that map, with the optional source's value, to the data source's
 * get call. The response and failure checks given to the constructor are passed to the base class
 * unchanged.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetDeliveryEstimationResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.data.source.EstimationDataSource
import ro.calmero.android.cleancode.delivery_v2._estimation.util.DeliveryEstimationSourceType

class GetDeliveryEstimationTask(
    private val repo: EstimationDataSource,
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<GetDeliveryEstimationResponse>, GetDeliveryEstimationTask.Params>(
    responseChecks,
    failureChecks
) {

    /**
     * The four maps are private, so they reach the request only through all(); source stays public
     * because it is sent as a separate argument.
     */
    data class Params(
        private val courierTypes: Map<String, String>,
        private val localities: Map<String, String> = emptyMap(),
        private val pickupPoints: Map<String, String> = emptyMap(),
        private val offerIds: Map<String, String> = emptyMap(),
        val source: DeliveryEstimationSourceType?
    ) {
        /**
         * The maps are merged in order, so a later map overwrites an earlier one on a shared key:
         * courierTypes {"a":"1"} with offerIds {"a":"2"} gives {"a":"2"}. Each call builds a fresh
         * map.
         */
        fun all() = mutableMapOf<String, String>().apply {
            putAll(courierTypes)
            putAll(localities)
            putAll(pickupPoints)
            putAll(offerIds)
        }
    }

    override fun buildUseCaseSingle(
        params: Params?
    ): Single<DataSourceResponse<GetDeliveryEstimationResponse>> {
        // A null params throws IllegalArgumentException here, before any request is made; past the
        // elvis, params is smart-cast to non-null, and a null source sends null.
        return repo.get(params?.all() ?: throw IllegalArgumentException("Params cannot be null"),
            params.source?.value
        )
    }
}
