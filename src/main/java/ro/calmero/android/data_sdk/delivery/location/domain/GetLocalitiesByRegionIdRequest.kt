/*
 * Request for localities in a single region given by integer id, with infinite TTL.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetLocalitiesByRegionIdRequest(val regionId: Int) : LocationRequest(TTL.Infinite)
