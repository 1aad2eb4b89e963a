/*
 * Answers every LocalitiesDataSource lookup by calling the ApiService method of the same name with
 * the arguments unchanged. It then passes the returned Single through mapToDataSourceResponse, and
 * it keeps no state besides the ApiService. Instances come only from the companion's getInstance,
 * which keeps one shared instance. destroyInstance clears it so the next getInstance builds a new
 * one.
 */
package ro.calmero.android.cleancode.localities.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.localities.data.model.GetLocalitiesResponse
import ro.calmero.android.cleancode.localities.data.model.GetPostalCodesResponse
import ro.calmero.android.cleancode.localities.data.model.GetRegionsResponse
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.responses.GeolocationPickupPointsResponse
import ro.calmero.android.responses.PickupPointsResponse

/**
 * The constructor is private, so instances come only from getInstance, and the ApiService given to
 * the first call that builds the instance is the one every later lookup uses.
 */
class LocalitiesRemoteDataSource private constructor(private val apiService: ApiService) : LocalitiesDataSource {

    override fun getLocalitiesByRegionId(regionId: Int): Single<DataSourceResponse<GetLocalitiesResponse>> =
            apiService.getLocalitiesByRegionId(regionId).mapToDataSourceResponse()

    override fun getLocalitiesByRegionId(regionId: Int, offerIds: Map<String, String>): Single<DataSourceResponse<GetLocalitiesResponse>> =
            apiService.getLocalitiesByRegionId(regionId, offerIds).mapToDataSourceResponse()

    override fun getRegions(): Single<DataSourceResponse<GetRegionsResponse>> =
            apiService.getRegions().mapToDataSourceResponse()

    override fun getRegions(offerIds: Map<String, String>): Single<DataSourceResponse<GetRegionsResponse>> =
            apiService.getRegions(offerIds).mapToDataSourceResponse()

    override fun getPostalCodes(query: String): Single<DataSourceResponse<GetPostalCodesResponse>> =
            apiService.getPostalCodes(query).mapToDataSourceResponse()

    override fun getPostalCodesWithDeliveryPoints(query: String, offerIds: Map<String, String>): Single<DataSourceResponse<GetPostalCodesResponse>> =
            apiService.getPostalCodesWithDeliveryPoints(query, offerIds).mapToDataSourceResponse()

    override fun getLocalitiesByPostalCode(postalCode: String): Single<DataSourceResponse<GetLocalitiesResponse>> =
            apiService.getLocalitiesByPostalCode(postalCode).mapToDataSourceResponse()

    /**
     * A null offerIds is passed straight on to ApiService; no empty map is substituted here.
     */
    override fun getPickupPoints(localityId: Int, offerIds: Map<String, String>?): Single<DataSourceResponse<PickupPointsResponse>> =
            apiService.getPickupPoints(localityId, offerIds).mapToDataSourceResponse()

    override fun getPickupPointsByLocationAndRegion(localityId: Int,
                                                    regionId: Int,
                                                    offerIds: Map<String, String>?): Single<DataSourceResponse<PickupPointsResponse>> =
            apiService.getPickupPointsByLocationAndRegion(localityId, regionId, offerIds).mapToDataSourceResponse()

    override fun getPickupPointsByPostalCode(
        postalCode: String,
        offerIds: Map<String, String>?
    ): Single<DataSourceResponse<PickupPointsResponse>> =
            apiService.getPickupPointsByPostalCode(postalCode, offerIds).mapToDataSourceResponse()

    /**
     * The interface spells this lookup GeoLocation while ApiService spells it Geolocation. The
     * four arguments keep the order latitude, longitude, radius, offerIds.
     */
    override fun getPickupPointsByGeoLocation(latitude: Double,
                                              longitude: Double,
                                              radius: Double,
                                              offerIds: Map<String, String>?): Single<DataSourceResponse<GeolocationPickupPointsResponse>> =
            apiService.getPickupPointsByGeolocation(latitude, longitude, radius, offerIds).mapToDataSourceResponse()

    companion object {
        // Volatile makes a write to INSTANCE in one thread visible to the unlocked first read in
        // getInstance on another thread.
        @Volatile
        private var INSTANCE: LocalitiesDataSource? = null

        @JvmStatic
        fun getInstance(apiService: ApiService): LocalitiesDataSource =
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: LocalitiesRemoteDataSource(apiService).also { INSTANCE = it }
                }

        @JvmStatic
        internal fun destroyInstance() {
            INSTANCE = null
        }
    }
}
