package ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.model.response.GetNearestPickupPointResponse
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.PickupPointInfoResponse
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.ShowroomPickupPointInfoResponse
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.responses.GeolocationPickupPointsResponse
import ro.calmero.android.responses.PickupPointsResponse

/**
 * Shared contract for the remote and local sources. Local implementations may throw straight away
 * for calls they cannot serve, so callers must know which source they are using.
 */
interface PickupPointDataSource {

    /**
     * Get available pickup points.
     */
    fun getPickupPoints(
        localityId: Int,
        offerIds: Map<String, String>? = null
    ): Single<DataSourceResponse<PickupPointsResponse>>

    /**
     * Get available pickup points.
     */
    fun getPickupPoints(
        postalCode: String,
        offerIds: Map<String, String>? = null
    ): Single<DataSourceResponse<PickupPointsResponse>>

    /**
     * Get available pickup points.
     */
    fun getPickupPoints(
        latitude: Double,
        longitude: Double,
        radius: Double,
        offerIds: Map<String, String>? = null
    ): Single<DataSourceResponse<GeolocationPickupPointsResponse>>

    /**
     * Get available pickup points for a given locality and region.
     */
    fun getPickupPointsForLocalityAndRegion(
        localityId: Int,
        regionId: Int,
        offerIds: Map<String, String>? = null
    ): Single<DataSourceResponse<PickupPointsResponse>>

    /**
     * Get available pickup points for delivery.
     */
    fun getAvailablePickupPoints(localityId: Int): Single<DataSourceResponse<PickupPointsResponse>>

    /**
     * Get nearest pickup point.
     *
     * @param localityId int | the locality id as returned by Location service
     * @param latitude double | the latitude of address
     * @param longitude double | the longitude of address
     * @param offerIds array | IDs of offers which need to be delivered
     */
    fun getNearestPickupPoint(
        localityId: Int,
        regionId: Int,
        latitude: Double?,
        longitude: Double?,
        offerIds: Map<String, String>
    ): Single<DataSourceResponse<GetNearestPickupPointResponse>>

    /**
     * Takes an address id and a free-form string map instead of coordinates. The map's keys are
     * passed through as given, and the result shares its response type with getNearestPickupPoint.
     */
    fun getNearestPickupPointWithEstimates(
        addressId: Int,
        params: Map<String, String>
    ): Single<DataSourceResponse<GetNearestPickupPointResponse>>

    /**
     * @return the current fav pickup point.
     */
    fun getFavPickupPoint(): Single<DataSourceResponse<PickupPoint>>

    /**
     * @param pickupPoint you want to set as your favorite
     * @param referer - the name of the services calling this method, or null for no particular referer
     * @return success or fail status
     */
    fun setFavPickupPoint(pickupPoint: PickupPoint?, referer: String?): Completable

    /**
     * Get information about a specific pickup point.
     */
    fun getPickupPointInfo(localityId: String): Single<PickupPointInfoResponse>

    /**
     * Get information about the showroom pickup point of a locality.
     */
    fun getShowroomPickupPointInfo(localityId: String): Single<ShowroomPickupPointInfoResponse>

    /**
     * Reset cache, forcing the existing pickup points/services objects to be discarded.
     * New pickup points/services have to be requested.
     */
    fun resetCache(): Completable

    /**
     * Clear favorite pickup point.
     */
    fun clear() : Completable
}
