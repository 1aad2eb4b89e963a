/*
 * A response wrapper that adds a nullable pickup-point payload to the shared base response.
 */
package ro.calmero.android.responses

data class GeolocationPickupPointsResponse(
    val data: GeolocationPickupPointsData?
) : BaseResponseEmag()
