/*
 * Declares the three delivery estimation lookups. Each takes query parameters and returns a Single
 * of a DataSourceResponse-wrapped response, and both the remote source and the repository
 * implement it.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetDeliveryEstimationResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetFastDeliveryEstimationResponse
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.response.GetNewDeliveryEstimationResponse

interface EstimationDataSource {

    /**
     * get and getNew also take a nullable source string, which the remote implementation passes to
     * the API call.
     */
    fun get(params: Map<String, String>, source: String?): Single<DataSourceResponse<GetDeliveryEstimationResponse>>

    fun getFast(params: Map<String, String>): Single<DataSourceResponse<GetFastDeliveryEstimationResponse>>

    fun getNew(params: Map<String, String>, source: String?): Single<DataSourceResponse<GetNewDeliveryEstimationResponse>>

}
