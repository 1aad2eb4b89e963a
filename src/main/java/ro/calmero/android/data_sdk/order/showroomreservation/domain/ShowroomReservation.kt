/*
 * Parcelable reservation result; data is null only when built directly, since the mapper always
 * sets it.
 */
package ro.calmero.android.data_sdk.order.showroomreservation.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowroomReservation(
    val data: ShowroomReservationData? = null,
) : Parcelable
