/*
 * Parcelable holder of the reservation's orderId, which may be null or empty.
 */
package ro.calmero.android.data_sdk.order.showroomreservation.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowroomReservationData(
    val orderId: String? = null,
) : Parcelable
