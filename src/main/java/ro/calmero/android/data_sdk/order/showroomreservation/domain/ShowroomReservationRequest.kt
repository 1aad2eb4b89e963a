/*
 * Sealed base for reservation requests, passing DataRequest a TTL that defaults to Infinite.
 */
package ro.calmero.android.data_sdk.order.showroomreservation.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

sealed class ShowroomReservationRequest(
    ttl: TTL = TTL.Infinite
) : DataRequest(ttl)
