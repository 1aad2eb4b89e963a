/*
 * Use case that loads showroom pickup point info for a locality. It asks the pickup point data
 * source for the Single and chains doChecks onto it. Error handling comes from the base class
 * through the injected ErrorHandler.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source.PickupPointDataSource
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.ShowroomPickupPointInfoResponse

class GetShowroomPickUpPointInfoTask(
    private val repo: PickupPointDataSource,
    errorHandler: ErrorHandler
) : SingleUseCaseWithErrorHandler<ShowroomPickupPointInfoResponse, GetShowroomPickUpPointInfoTask.Params>(errorHandler) {

    /**
     * A null params throws IllegalArgumentException right here, while the Single is being built,
     * so it is not emitted as a stream error.
     */
    override fun buildUseCaseSingle(params: Params?): Single<ShowroomPickupPointInfoResponse> {
        return params?.let {
            repo.getShowroomPickupPointInfo(it.localityId).doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null.")
    }

    data class Params(val localityId: String)
}
