/*
 * Location request carrying a locality name and an optional region name, with an infinite TTL.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetLocalityByNameAndSetToFavorite(
    val localityName: String,
    val regionName: String? = null
) : LocationRequest(TTL.Infinite)
