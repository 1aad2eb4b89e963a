/*
 * Requests regions from LocationDataSource as a use case. It passes an optional offer-id map
 * straight through to repo.getRegions and chains the base class's doChecks() onto the returned
 * Single.
 */
package ro.calmero.android.cleancode.delivery_v2._location.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationDataSource
import ro.calmero.android.cleancode.localities.data.model.GetRegionsResponse

/**
 * Use Case to get the list of regions especially with delivery points for some offers.
 */
class GetRegionsTask(
        private val repo: LocationDataSource,
        responseChecks: ResponseChecks?,
        failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<GetRegionsResponse>, GetRegionsTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetRegionsResponse>> {
        // Params itself must be non-null even though its only field may be null. A caller that
        // wants regions without offers passes Params(null) rather than null.
        if (params == null) throw IllegalArgumentException("Params cannot be null")
        return repo.getRegions(params.offersIds).doChecks()
    }

    /**
     * offersIds has no default value, so callers must always state it explicitly, even when it is
     * null.
     */
    data class Params(val offersIds: Map<String, String>?)
}
