/*
 * Looks up localities for a postal code: the data source's Single goes through the inherited
 * doChecks step and is returned with no filtering or sorting, unlike the region-based tasks. Both
 * check objects are passed straight to the base constructor and may be null.
 */
package ro.calmero.android.cleancode.localities.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.localities.data.model.GetLocalitiesResponse
import ro.calmero.android.cleancode.localities.data.source.LocalitiesDataSource

/**
 * Get list of localities by postalCode
 */
class GetLocalitiesByPostalCodeTask(
    private val localitiesRepository: LocalitiesDataSource,
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<GetLocalitiesResponse>, GetLocalitiesByPostalCodeTask.Params>(
    responseChecks,
    failureChecks
) {
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetLocalitiesResponse>> {
        if (params == null) {
            // Thrown while the Single is being built, not emitted as a Single error, so a null
            // Params fails at the call site.
            throw IllegalArgumentException("Params cannot be null")
        }

        return localitiesRepository.getLocalitiesByPostalCode(params.postalCode)
            .doChecks()
    }

    data class Params(val postalCode: String)
}
