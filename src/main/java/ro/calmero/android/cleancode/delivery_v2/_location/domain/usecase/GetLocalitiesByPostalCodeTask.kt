/*
 * Wraps the data source's postal-code locality lookup as a use case. buildUseCaseSingle checks
 * that Params is present, passes postalCode to repo.getLocalities, and chains doChecks() onto the
 * returned Single. doChecks() comes from the base class, which receives the responseChecks and
 * failureChecks given to the constructor.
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
 * Use Case to get the list of localities by a postal code.
 */
class GetLocalitiesByPostalCodeTask(
        private val repo: LocationDataSource,
        responseChecks: ResponseChecks?,
        failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<GetLocalitiesResponse>, GetLocalitiesByPostalCodeTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetLocalitiesResponse>> {
        // A missing Params fails fast here. The exception is thrown while the Single is being
        // built, so it is not emitted as an error through the Single.
        if (params == null) throw IllegalArgumentException("Params cannot be null")
        return (repo.getLocalities(params.postalCode)).doChecks()
    }

    data class Params(val postalCode: String)

}
