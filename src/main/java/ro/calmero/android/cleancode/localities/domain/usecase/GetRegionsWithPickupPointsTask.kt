/*
 * Loads regions for a given set of offer ids and runs the Single through doChecks. Inside map, it
 * then filters and sorts the region list in place on the response object it emits.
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

class GetRegionsWithPickupPointsTask(
    private val localitiesRepository: LocalitiesDataSource,
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<GetRegionsResponse>, GetRegionsWithPickupPointsTask.Params>(
    responseChecks,
    failureChecks
) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetRegionsResponse>> {
        return params?.let {
            // Unlike GetRegionsTask, this passes offerIds to getRegions. The post-processing below
            // is the same.
            localitiesRepository.getRegions(it.offerIds).doChecks()
                .map { response ->
                    if (it.onlyPickupLocations) {
                        // Runs only when onlyPickupLocations is true, which is false by default,
                        // and keeps regions whose pickupPointsCount is above zero.
                        response.data?.data =
                            response.data?.data?.filter { region ->
                                region.pickupPointsCount > 0
                            }
                    }

                    // Sorting happens on every call and comes after any filtering, so it orders
                    // only the regions that were kept. A null list stays null.
                    response.data?.data =
                        response.data?.data?.sortedWith(
                            LOCATIONS_NAME_COMPARATOR
                        )
                    response
                }
        } ?: throw IllegalArgumentException("Params can not be null")
    }

    data class Params(
        val offerIds: Map<String, String>,
        val onlyPickupLocations: Boolean = false
    )
}
