/*
 * Implements the same interface as the source it wraps, so the use case can depend on
 * ShowroomReservationDataSource without knowing which implementation it holds.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.source

import io.reactivex.Single

import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.ShowroomReservationResponse

class ShowroomReservationRepository(private val remoteDs: ShowroomReservationDataSource) : ShowroomReservationDataSource {
    /**
     * Pure delegation with no caching or fallback: each call goes straight to remoteDs.
     */
    override fun reserveProductInShowroom(offerId: String, pickupKey: String): Single<ShowroomReservationResponse> =
        remoteDs.reserveProductInShowroom(offerId, pickupKey)
}
