/*
 * Turns a region-id locality lookup on LocationDataSource into a use case. buildUseCaseSingle
 * requires Params, forwards regionId and offerIds to repo.getLocalities, and chains doChecks()
 * onto the result. doChecks() comes from the base class, which holds the checks given to the
 * constructor.
 */
package ro.calmero.android.cleancode.delivery_v2._location.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationDataSource
import ro.calmero.android.cleancode.localities.data.model.GetLocalitiesResponse

/**
 * Use Case to get the list of localities by a region id.
 */
class GetLocalitiesByRegionTask(
        private val repo: LocationDataSource,
        responseChecks: ResponseChecks?,
        failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<GetLocalitiesResponse>, GetLocalitiesByRegionTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetLocalitiesResponse>> {
        if (params == null) throw IllegalArgumentException("Params cannot be null")
        return (repo.getLocalities(params.regionId, params.offerIds)).doChecks()
    }

    /**
     * offerIds defaults to null, so Params(5) forwards region id 5 with a null map to the
     * repository. Callers only pass a map when they need one.
     */
    data class Params(val regionId: Int, val offerIds: Map<String, String>? = null)

}
