/*
 * Location request for one latitude and longitude pair, with an infinite TTL.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetLocationNameByCoordinates(
    val latitude : Double,
    val longitude : Double
) : LocationRequest(TTL.Infinite)
