/*
 * Use case that asks the pickup point data source for details about a locality and returns the
 * response as a Single. Error handling comes from the base class through the handler passed to it.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source.PickupPointDataSource
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.PickupPointInfoResponse

class GetPickUpPointInfoTask(private val repo: PickupPointDataSource, errorHandler: ErrorHandler) :
    SingleUseCaseWithErrorHandler<PickupPointInfoResponse, GetPickUpPointInfoTask.Params>(
        errorHandler
    ) {

    /**
     * Null params throw IllegalArgumentException while the Single is being built, so the
     * repository is never called.
     */
    override fun buildUseCaseSingle(params: Params?): Single<PickupPointInfoResponse> =
        params?.let { (repo.getPickupPointInfo(it.localityId)).doChecks() }
            ?: throw IllegalArgumentException("Params cannot be null.")

    /**
     * localityId is passed unchanged to getPickupPointInfo.
     */
    data class Params(val localityId: String)
}
