/*
 * Request carrying a location name to resolve into coordinates, with infinite TTL.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import ro.calmero.android.data_sdk._common.TTL

 data class GetCoordinatesForLocationName(
    val locationName: String
    ) : LocationRequest(TTL.Infinite)
