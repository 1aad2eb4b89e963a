/*
 * Location request that carries the locality to set as favorite and uses TTL.Infinite.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import ro.calmero.android.data_sdk._common.TTL

data class SetFavoriteLocalityRequest(
    val locality: Locality
) : LocationRequest(TTL.Infinite)
