/*
 * Remote implementation that sends the offer id and pickup key to ApiService and passes the
 * resulting Single through mapBody before handing it to the repository.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.source

import io.reactivex.Single

import ro.calmero.android.cleancode._common.extensions.mapBody
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.ShowroomReservationResponse

data class ShowroomReservationRemoteDataSource(private val apiService: ApiService) : ShowroomReservationDataSource {
    /**
     * No validation or defaulting happens here, so empty or malformed ids reach ApiService
     * unchanged.
     */
    override fun reserveProductInShowroom(offerId: String, pickupKey: String): Single<ShowroomReservationResponse> =
        apiService.reserveProductInShowroom(offerId, pickupKey).mapBody()
}
