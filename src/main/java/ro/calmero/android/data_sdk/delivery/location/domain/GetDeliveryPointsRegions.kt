/*
 * Request for delivery-point regions, parameterized by an offer id map, with infinite TTL.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetDeliveryPointsRegions(val offerIds: Map<String, String>) :
    LocationRequest(TTL.Infinite)
