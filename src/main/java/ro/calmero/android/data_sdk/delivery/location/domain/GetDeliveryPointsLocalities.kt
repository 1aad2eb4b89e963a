/*
 * Request for delivery-point localities of one region, with an offer id map and infinite TTL.
 */
package ro.calmero.android.data_sdk.delivery.location.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetDeliveryPointsLocalities(val regionId: Int, val offerIds: Map<String, String>) :
    LocationRequest(TTL.Infinite)
