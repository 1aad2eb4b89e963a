/*
 * Fetches pickup points for one locality and region by forwarding the Params fields to the
 * localities data source, then runs the Single through the base class's doChecks, which is set up
 * with the checks passed to the constructor.
 */
package ro.calmero.android.cleancode.localities.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.localities.data.source.LocalitiesDataSource
import ro.calmero.android.responses.PickupPointsResponse

class GetPickupPointsTask(
    private val localitiesRepo: LocalitiesDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<PickupPointsResponse>, GetPickupPointsTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<PickupPointsResponse>> {
        // Null params throw here, while the Single is being built, rather than arriving later as
        // an error in the stream. A null offerIds is passed on unchanged.
        return params?.let {
            localitiesRepo.getPickupPointsByLocationAndRegion(it.localityId, it.regionId, it.offerIds)
                .doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(
        val localityId: Int,
        val regionId: Int,
        val offerIds: Map<String, String>?
    )
}
