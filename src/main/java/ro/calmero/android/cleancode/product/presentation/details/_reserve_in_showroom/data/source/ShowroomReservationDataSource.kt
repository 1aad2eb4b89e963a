/*
 * Contract for reserving an offer in a showroom; both the remote source and the repository that
 * wraps it implement it.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.source

import io.reactivex.Single

import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.ShowroomReservationResponse

interface ShowroomReservationDataSource {
    /**
     * Emits a single response; offerId and pickupKey are passed on as given.
     */
    fun reserveProductInShowroom(offerId: String, pickupKey: String): Single<ShowroomReservationResponse>
}
