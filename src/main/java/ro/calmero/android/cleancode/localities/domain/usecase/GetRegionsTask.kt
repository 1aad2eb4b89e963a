/*
 * Loads every region from the data source, runs the result through doChecks, and then edits the
 * response in place inside map. When Params asks for pickup locations only, regions with no pickup
 * points are dropped. The remaining list is always sorted with LOCATIONS_NAME_COMPARATOR before
 * the same response object is emitted.
 */
package ro.calmero.android.cleancode.localities.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.localities.data.model.GetRegionsResponse
import ro.calmero.android.cleancode.localities.data.source.LocalitiesDataSource
import ro.calmero.android.utils.LOCATIONS_NAME_COMPARATOR

class GetRegionsTask(
    private val localitiesRepository: LocalitiesDataSource,
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<GetRegionsResponse>, GetRegionsTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetRegionsResponse>> {
        return params?.let {
            localitiesRepository.getRegions().doChecks()
                .map { response ->
                    if (it.onlyPickupLocations) {
                        // Keeps only regions whose count is above zero, so regions with counts 0,
                        // 3 and 1 leave the two with 3 and 1. A null response.data skips the
                        // assignment, and a null list stays null.
                        response.data?.data =
                            response.data?.data?.filter { region ->
                                region.pickupPointsCount > 0
                            }
                    }

                    response.data?.data =
                        response.data?.data?.sortedWith(
                            LOCATIONS_NAME_COMPARATOR
                        )
                    response
                }
        } ?: throw IllegalArgumentException("Params can not be null")
    }

    data class Params(
        val onlyPickupLocations: Boolean = false
    )
}
