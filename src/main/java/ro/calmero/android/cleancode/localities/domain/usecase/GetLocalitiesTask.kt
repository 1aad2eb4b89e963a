package ro.calmero.android.cleancode.localities.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.localities.data.model.GetLocalitiesResponse
import ro.calmero.android.cleancode.localities.data.source.LocalitiesDataSource
import ro.calmero.android.utils.LOCATIONS_NAME_COMPARATOR

/**
 * Get list of localities by region id
 */
class GetLocalitiesTask(
    private val localitiesRepository: LocalitiesDataSource,
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<GetLocalitiesResponse>, GetLocalitiesTask.Params>(
    responseChecks,
    failureChecks
) {

    /**
     * Loads localities for a region, runs the checks, and only then filters and sorts the list
     * they let through.
     */
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetLocalitiesResponse>> {
        if (params == null) {
            throw IllegalArgumentException("Params can not be null")
        }

        return localitiesRepository.getLocalitiesByRegionId(params.regionId)
            .doChecks()
            .map {
                // Only localities with at least one pickup point are kept, so a count of 0 or
                // below drops the locality.
                if (params.onlyPickupLocations) {
                    // A null response body or list stays null and the filter is skipped.
                    it.data?.data = it.data?.data?.filter { locality -> locality.pickupPointsCount > 0 }
                }
                // Sorting follows filtering, so the comparator only sees kept localities. The list
                // is replaced inside the same response object, not copied.
                it.data?.data = it.data?.data?.sortedWith(LOCATIONS_NAME_COMPARATOR)
                it
            }
    }

    /**
     * @param regionId Id of region of which list of localities is loaded
     * @param onlyPickupLocations Parameter for checking whether all localities or only pickup only
     * should be loaded. Default is to load all localities.
     */
    data class Params(val regionId: Int, val onlyPickupLocations: Boolean = false)
}
