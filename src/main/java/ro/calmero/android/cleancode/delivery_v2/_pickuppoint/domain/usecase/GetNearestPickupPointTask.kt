/*
 * Use case that asks the data source for the nearest pickup point for a locality and region,
 * optionally near given coordinates, using an offer map. A null Params throws
 * IllegalArgumentException while building the Single. Response and failure checks come from the
 * caller, while module availability is fixed to a FirebaseModuleAvailability keyed by
 * is_favorite_pickup_point_enabled and cannot be injected.
 */
package ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.model.response.GetNearestPickupPointResponse
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source.PickupPointDataSource

class GetNearestPickupPointTask(
    private val repo: PickupPointDataSource,
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) :
    SingleUseCaseWithChecks<DataSourceResponse<GetNearestPickupPointResponse>, GetNearestPickupPointTask.Params>(
        responseChecks, failureChecks, moduleAvailability = FirebaseModuleAvailability("is_favorite_pickup_point_enabled")
    ) {

    data class Params(
        val localityId: Int,
        val regionId: Int,
        val latitude: Double?,
        val longitude: Double?,
        val offerIds: Map<String, String>
    )

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetNearestPickupPointResponse>> {
        return params?.let {
            // Arguments are passed by position in declaration order; unlike
            // GetAvailablePickupPointsTask, doChecks is not applied to this Single.
            repo.getNearestPickupPoint(
                it.localityId,
                it.regionId,
                it.latitude,
                it.longitude,
                it.offerIds
            )
        } ?: throw IllegalArgumentException("Params cannot be null")
    }
}
