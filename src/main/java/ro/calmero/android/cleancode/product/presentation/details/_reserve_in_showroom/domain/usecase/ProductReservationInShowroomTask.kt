/*
 * Use case that turns Params into a showroom reservation request. buildUseCaseSingle unpacks the
 * offer id and pickup key, asks the repository for the response Single and applies doChecks to it.
 * The ErrorHandler is only passed up to SingleUseCaseWithErrorHandler.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.ShowroomReservationResponse
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.source.ShowroomReservationDataSource

class ProductReservationInShowroomTask(
    private val repo: ShowroomReservationDataSource,
    errorHandler: ErrorHandler
) : SingleUseCaseWithErrorHandler<ShowroomReservationResponse, ProductReservationInShowroomTask.Params>(errorHandler) {
    /**
     * Null params make this throw IllegalArgumentException while the Single is being built, not as
     * an error emitted by the Single.
     */
    override fun buildUseCaseSingle(params: Params?): Single<ShowroomReservationResponse> = params
        ?.let {
            repo.reserveProductInShowroom(it.offerId, it.pickupKey).doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null.")

    /**
     * Both fields are non-null strings forwarded unchanged to the repository.
     */
    data class Params(
        val offerId: String,
        val pickupKey: String
    )
}
