/*
 * Exposes the data source's IP-based locality lookup as a use case that takes no input. Its
 * parameter type is Any, and buildUseCaseSingle never reads params.
 */
package ro.calmero.android.cleancode.delivery_v2._location.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.delivery_v2._location.data.model.response.GetLocalityByIpResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationDataSource

/**
 * Use Case to return details of the user locality (based on their ip).
 */
class GetLocalityByIpTask(
        private val repo: LocationDataSource,
        responseChecks: ResponseChecks?,
        failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<GetLocalityByIpResponse>, Any>(responseChecks, failureChecks) {

    /**
     * There is no null check on params because nothing is read from it. Any value, null included,
     * produces the same repo.getLocalityByIp() call with doChecks() chained.
     */
    override fun buildUseCaseSingle(params: Any?): Single<DataSourceResponse<GetLocalityByIpResponse>> {
        return repo.getLocalityByIp().doChecks()
    }

}
