/*
 * Use case that fetches the nearest pickup point with delivery estimates for an address id and an
 * offer map, returning the same response type as GetNearestPickupPointTask. Response and failure
 * checks are handed to the base class, but no moduleAvailability argument is given, so the base
 * class's own default applies. A null Params throws IllegalArgumentException.
 */
package ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.model.response.GetNearestPickupPointResponse
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source.PickupPointDataSource

class GetNearestPickupPointWithEstimatesTask(
    private val repo: PickupPointDataSource,
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) :
    SingleUseCaseWithChecks<DataSourceResponse<GetNearestPickupPointResponse>, GetNearestPickupPointWithEstimatesTask.Params>(
        responseChecks, failureChecks
    ) {


    data class Params(
        val addressId: Int,
        val offerIds: Map<String, String>
    )

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetNearestPickupPointResponse>> {
        return params?.let {
            // Forwards the address id and offer map by position; doChecks is not chained onto the
            // result here.
            repo.getNearestPickupPointWithEstimates(
                it.addressId,
                it.offerIds
            )
        } ?: throw IllegalArgumentException("Params cannot be null")
    }
}
