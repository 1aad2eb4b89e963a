/*
 * Wraps the location data source's request for localities with genius as a Single-based use case.
 * The repository Single goes through doChecks before it is returned, and the injected response and
 * failure checks are handed to the base class.
 */
package ro.calmero.android.cleancode.delivery_v2._location.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.delivery_v2._location.data.model.response.GetLocalitiesWithGeniusResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationDataSource

class GetLocalitiesWithGeniusTask(
    private val repo: LocationDataSource,
    responseChecks: ResponseChecks,
    failureChecks: FailureChecks
) : SingleUseCaseWithChecks<DataSourceResponse<GetLocalitiesWithGeniusResponse>, Any>(
    responseChecks, failureChecks
) {

    /**
     * Params are never read, so callers may pass null or any value.
     */
    override fun buildUseCaseSingle(params: Any?): Single<DataSourceResponse<GetLocalitiesWithGeniusResponse>> =
        repo.getLocalitiesWithGenius().doChecks()
}
