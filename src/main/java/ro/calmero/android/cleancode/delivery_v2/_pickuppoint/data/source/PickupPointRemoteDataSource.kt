/*
 * Implements PickupPointDataSource against ApiService. Each pickup point lookup forwards its
 * arguments to the matching endpoint and converts the reply with mapToDataSourceResponse. The two
 * info calls unwrap their reply with mapBody instead. The favourite pickup point is read from the
 * user profile and saved through its own endpoint. Cache operations are not supported here and
 * throw, and no state is kept besides the injected service.
 */
package ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.mapBody
import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.extensions.toDataSourceResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.model.response.GetNearestPickupPointResponse
import ro.calmero.android.cleancode.localities.data.model.request.FavoritePickupPointRequestBody
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.PickupPointInfoResponse
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.ShowroomPickupPointInfoResponse
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.responses.GeolocationPickupPointsResponse
import ro.calmero.android.responses.PickupPointsResponse

class PickupPointRemoteDataSource(private val apiService: ApiService) : PickupPointDataSource {

    override fun getPickupPoints(
        localityId: Int,
        offerIds: Map<String, String>?
    ): Single<DataSourceResponse<PickupPointsResponse>> =
        apiService.getPickupPoints(localityId, offerIds)
            .mapToDataSourceResponse()

    override fun getPickupPoints(
        postalCode: String,
        offerIds: Map<String, String>?
    ): Single<DataSourceResponse<PickupPointsResponse>> =
        apiService.getPickupPointsByPostalCode(postalCode, offerIds)
            .mapToDataSourceResponse()

    /**
     * The geolocation lookup returns GeolocationPickupPointsResponse rather than
     * PickupPointsResponse; radius is passed to the endpoint unchanged.
     */
    override fun getPickupPoints(
        latitude: Double,
        longitude: Double,
        radius: Double,
        offerIds: Map<String, String>?
    ): Single<DataSourceResponse<GeolocationPickupPointsResponse>> =
        apiService.getPickupPointsByGeolocation(latitude, longitude, radius, offerIds)
            .mapToDataSourceResponse()

    override fun getPickupPointsForLocalityAndRegion(
        localityId: Int,
        regionId: Int,
        offerIds: Map<String, String>?
    ): Single<DataSourceResponse<PickupPointsResponse>> =
        apiService.getPickupPointsByLocationAndRegion(localityId, regionId, offerIds)
            .mapToDataSourceResponse()

    override fun getAvailablePickupPoints(localityId: Int): Single<DataSourceResponse<PickupPointsResponse>> =
        apiService.getAvailablePickupPoints(localityId)
            .mapToDataSourceResponse()

    /**
     * latitude and longitude may be null and are forwarded as null; offerIds is non-null here,
     * unlike in the list lookups.
     */
    override fun getNearestPickupPoint(
        localityId: Int,
        regionId: Int,
        latitude: Double?,
        longitude: Double?,
        offerIds: Map<String, String>
    ): Single<DataSourceResponse<GetNearestPickupPointResponse>> =
        apiService.getNearestPickupPoint(localityId, regionId, latitude, longitude, offerIds)
            .mapToDataSourceResponse()

    override fun getNearestPickupPointWithEstimates(
        addressId: Int,
        params: Map<String, String>
    ): Single<DataSourceResponse<GetNearestPickupPointResponse>> =
        apiService.getNearestPickupPointWithEstimates(addressId, params)
            .mapToDataSourceResponse()

    /**
     * Derives the favourite from getUser(): if the body, its data or favoritePickupPoint is null,
     * error() throws IllegalStateException inside map, which the Single emits as an error instead
     * of a value.
     */
    override fun getFavPickupPoint(): Single<DataSourceResponse<PickupPoint>> =
        apiService.getUser()
            .map { it.body()?.data?.favoritePickupPoint?.toDataSourceResponse() ?: error("Remote fav pickup point is not valid") }

    /**
     * Only a pickup point with a non-null id is sent, wrapped in FavoritePickupPointRequestBody
     * with referer passed through; a null pickupPoint or id gives a Completable that fails with
     * IllegalStateException without calling the API.
     */
    override fun setFavPickupPoint(pickupPoint: PickupPoint?, referer: String?): Completable =
        pickupPoint?.id?.let { id ->
            apiService.saveFavoritePickupPoint(FavoritePickupPointRequestBody(id), referer)
        } ?: Completable.error(IllegalStateException("Fav pickup point is not valid"))

    /**
     * Unlike the lookups above, the reply is unwrapped with mapBody rather than wrapped in
     * DataSourceResponse, so the Single carries the response type directly.
     */
    override fun getPickupPointInfo(localityId: String): Single<PickupPointInfoResponse> {
        return apiService.getPickupPointInfo(localityId).mapBody()
    }

    override fun getShowroomPickupPointInfo(localityId: String): Single<ShowroomPickupPointInfoResponse> {
        return apiService.getShowroomPickupPointInfo(localityId).mapBody()
    }

    /**
     * Throws IllegalAccessException as soon as it is called, before any Completable exists, so
     * callers get a thrown exception rather than an error signal; PickupPointRepository.resetCache
     * does not call this.
     */
    override fun resetCache(): Completable {
        throw IllegalAccessException("Not available on remote.")
    }

    /**
     * Like resetCache, this throws on call; PickupPointRepository.clear sends clearing only to its
     * local source.
     */
    override fun clear(): Completable {
        throw IllegalAccessException("Not available on remote.")
    }

}
