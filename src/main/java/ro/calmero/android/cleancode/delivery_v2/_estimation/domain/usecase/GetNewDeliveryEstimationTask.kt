/*
 * Requests a delivery estimation from the data source's getNew call and returns its wrapped
 * GetNewDeliveryEstimationResponse. The caller's Params holds courier types, localities, pickup
 * points and offer IDs, which buildUseCaseSingle flattens into one request map. The map goes out
 * together with the optional source's value. The response and failure checks are forwarded to the
 * base class unchanged.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetNewDeliveryEstimationResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.data.source.EstimationDataSource
import ro.calmero.android.cleancode.delivery_v2._estimation.util.DeliveryEstimationSourceType

class GetNewDeliveryEstimationTask(
    private val repo: EstimationDataSource,
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<GetNewDeliveryEstimationResponse>, GetNewDeliveryEstimationTask.Params>(
    responseChecks,
    failureChecks
) {

    /**
     * Only courierTypes and source must be given; the other three maps default to empty and then
     * add nothing to the request.
     */
    data class Params(
        private val courierTypes: Map<String, String>,
        private val localities: Map<String, String> = emptyMap(),
        private val pickupPoints: Map<String, String> = emptyMap(),
        private val offerIds: Map<String, String> = emptyMap(),
        val source: DeliveryEstimationSourceType?
    ) {
        /**
         * putAll runs from courierTypes to offerIds, so on a duplicate key the last map's value is
         * kept. For example, localities {"k":"x"} and pickupPoints {"k":"y"} leave "k" as "y".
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
    ): Single<DataSourceResponse<GetNewDeliveryEstimationResponse>> {
        // Null params raises IllegalArgumentException instead of calling getNew; the smart cast
        // after the elvis lets params.source be read directly, and a null source becomes a null
        // argument.
        return repo.getNew(
            params?.all() ?: throw IllegalArgumentException("Params cannot be null"),
            params.source?.value
        )
    }

}
