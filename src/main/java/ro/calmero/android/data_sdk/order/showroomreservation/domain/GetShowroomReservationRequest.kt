/*
 * Repository input carrying offerId and pickupKey; it inherits the Infinite TTL default.
 */
package ro.calmero.android.data_sdk.order.showroomreservation.domain

data class GetShowroomReservationRequest(
    val offerId: String,
    val pickupKey: String,
) : ShowroomReservationRequest()
