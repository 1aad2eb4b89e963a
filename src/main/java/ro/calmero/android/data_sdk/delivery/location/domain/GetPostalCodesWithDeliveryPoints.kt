/*
 * Location request pairing a query string with the offerIds string map, with an infinite TTL.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetPostalCodesWithDeliveryPoints(
    val query: String,
    val offerIds: Map<String, String>
) : LocationRequest(TTL.Infinite)
