/*
 * Fetches pickup points for a locality, narrowed by region when one is given. The repository
 * Single is returned after doChecks, which comes from the base class that holds the response and
 * failure checks passed to the constructor.
 */
package ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source.PickupPointDataSource
import ro.calmero.android.responses.PickupPointsResponse

class GetPickupPointsByLocalityTask(
        private val repo: PickupPointDataSource,
        responseChecks: ResponseChecks,
        failureChecks: FailureChecks
) : SingleUseCaseWithChecks<DataSourceResponse<PickupPointsResponse>, GetPickupPointsByLocalityTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: GetPickupPointsByLocalityTask.Params?): Single<DataSourceResponse<PickupPointsResponse>> {
        return params?.let {
            // A non-null regionId selects the locality-and-region lookup. With regionId left at
            // its default of null, only the locality id and offer ids are sent: for example,
            // Params(42) calls getPickupPoints(42, null).
            if (it.regionId != null)
                repo.getPickupPointsForLocalityAndRegion(it.localityId, it.regionId, it.offerIds).doChecks()
                        ?: repo.getPickupPoints(it.localityId, it.offerIds).doChecks()
            else
                repo.getPickupPoints(it.localityId, it.offerIds).doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(
            val localityId: Int,
            val regionId: Int?=null,
            val offerIds: Map<String, String>? = null
    )
}
