/*
 * Forwards each estimation lookup unchanged to the one data source it is given, adding no caching
 * or mapping of its own.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetDeliveryEstimationResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetFastDeliveryEstimationResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetNewDeliveryEstimationResponse

/**
 * Implements the same interface as its source, so callers can take either type; remoteDs may be
 * any EstimationDataSource, not only the remote one.
 */
class EstimationRepository(
    private val remoteDs: EstimationDataSource
) : EstimationDataSource {

    override fun get(
        params: Map<String, String>,
        source: String?
    ): Single<DataSourceResponse<GetDeliveryEstimationResponse>> =
        remoteDs.get(params, source)

    override fun getFast(params: Map<String, String>): Single<DataSourceResponse<GetFastDeliveryEstimationResponse>> =
        remoteDs.getFast(params)

    /**
     * Retries for getNew happen inside the source, not here.
     */
    override fun getNew(
        params: Map<String, String>,
        source: String?
    ): Single<DataSourceResponse<GetNewDeliveryEstimationResponse>> =
        remoteDs.getNew(params, source)

}
