/*
 * Request for localities matching a zip code string, with infinite TTL.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetLocalitiesByZipcodeRequest(val zipCode: String) : LocationRequest(TTL.Infinite)
