/*
 * Maps the remote reservation response to the domain model, filling absent fields with defaults.
 */
package ro.calmero.android.data_sdk.order.showroomreservation.domain

import ro.calmero.android.data_sdk.order.showroomreservation.remote.data.ShowroomReservationRemoteDataEntity
import ro.calmero.android.data_sdk.order.showroomreservation.remote.data.ShowroomReservationRemoteEntity

internal fun ShowroomReservationRemoteEntity.toDomain(): ShowroomReservation {
    return ShowroomReservation(
        data?.toDomain() ?: ShowroomReservationData()
    )
}

internal fun ShowroomReservationRemoteDataEntity.toDomain(): ShowroomReservationData {
    return ShowroomReservationData(orderId.orEmpty())
}
