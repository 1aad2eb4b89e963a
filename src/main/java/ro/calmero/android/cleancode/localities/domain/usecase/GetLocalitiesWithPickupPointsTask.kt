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
 * Get list of localities by region id with valid pickup points compatible with offer ids
 */
class GetLocalitiesWithPickupPointsTask(
    private val localitiesRepository: LocalitiesDataSource,
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<GetLocalitiesResponse>, GetLocalitiesWithPickupPointsTask.Params>(
    responseChecks,
    failureChecks
) {

    /**
     * Same flow as the region lookup, but the offer ids go to the data source so it can limit the
     * localities to ones compatible with those offers.
     */
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetLocalitiesResponse>> {
        if (params == null) {
            throw IllegalArgumentException("Params can not be null")
        }

        return localitiesRepository.getLocalitiesByRegionId(
                params.regionId, params.offerIds
            )
                .doChecks()
                .map {
                    // Filtering needs a pickup point count above 0. With onlyPickupLocations false
                    // the data source result is kept whole.
                    if (params.onlyPickupLocations) {
                        it.data?.data = it.data?.data?.filter { locality -> locality.pickupPointsCount > 0 }
                    }
                    // Sorting runs after the checks and after filtering. A null list is left null.
                    // The response itself is changed and then emitted.
                    it.data?.data = it.data?.data?.sortedWith(LOCATIONS_NAME_COMPARATOR)
                    it
                }
    }

    /**
     * @param regionId Id of region of which list of localities is loaded
     * @param offerIds Offer ids passed to the data source
     * @param onlyPickupLocations Parameter for checking whether all localities or only pickup only
     * should be loaded. Default is to load all localities.
     */
    data class Params(
        val regionId: Int,
        val offerIds: Map<String, String>,
        val onlyPickupLocations: Boolean = false
    )
}
