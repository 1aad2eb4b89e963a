/*
 * Wraps another LocalitiesDataSource and forwards each lookup to it with the same arguments,
 * returning its Single unchanged, so no caching, merging or mapping happens at this layer. Because
 * it implements the same interface as the source it wraps, callers depend only on
 * LocalitiesDataSource and do not see which source answers. Its companion keeps a shared instance
 * separate from the one kept by LocalitiesRemoteDataSource, so resetting one leaves the other in
 * place.
 */
package ro.calmero.android.cleancode.localities.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.localities.data.model.GetLocalitiesResponse
import ro.calmero.android.cleancode.localities.data.model.GetPostalCodesResponse
import ro.calmero.android.cleancode.localities.data.model.GetRegionsResponse
import ro.calmero.android.responses.GeolocationPickupPointsResponse
import ro.calmero.android.responses.PickupPointsResponse

/**
 * The wrapped source is fixed at construction, and the private constructor leaves getInstance as
 * the only way to obtain a repository.
 */
class LocalitiesRepository private constructor(private val dataSource: LocalitiesDataSource) : LocalitiesDataSource {

    override fun getLocalitiesByRegionId(regionId: Int): Single<DataSourceResponse<GetLocalitiesResponse>> {
        return dataSource.getLocalitiesByRegionId(regionId)
    }

    override fun getLocalitiesByRegionId(regionId: Int, offerIds: Map<String, String>): Single<DataSourceResponse<GetLocalitiesResponse>> {
        return dataSource.getLocalitiesByRegionId(regionId, offerIds)
    }

    override fun getRegions(): Single<DataSourceResponse<GetRegionsResponse>> {
        return dataSource.getRegions()
    }

    override fun getRegions(offerIds: Map<String, String>): Single<DataSourceResponse<GetRegionsResponse>> {
        return dataSource.getRegions(offerIds)
    }

    /**
     * offerIds may be null here and is forwarded as null; the same holds for the other pickup
     * point lookups below.
     */
    override fun getPickupPoints(localityId: Int, offerIds: Map<String, String>?): Single<DataSourceResponse<PickupPointsResponse>> {
        return dataSource.getPickupPoints(localityId, offerIds)
    }

    override fun getPickupPointsByLocationAndRegion(localityId: Int,
                                                    regionId: Int,
                                                    offerIds: Map<String, String>?): Single<DataSourceResponse<PickupPointsResponse>> {
        return dataSource.getPickupPointsByLocationAndRegion(localityId, regionId, offerIds)
    }

    override fun getPostalCodes(query: String): Single<DataSourceResponse<GetPostalCodesResponse>> {
        return dataSource.getPostalCodes(query)
    }

    override fun getPostalCodesWithDeliveryPoints(query: String, offerIds: Map<String, String>): Single<DataSourceResponse<GetPostalCodesResponse>> {
        return dataSource.getPostalCodesWithDeliveryPoints(query, offerIds)
    }

    override fun getLocalitiesByPostalCode(postalCode: String): Single<DataSourceResponse<GetLocalitiesResponse>> {
        return dataSource.getLocalitiesByPostalCode(postalCode)
    }

    override fun getPickupPointsByPostalCode(postalCode: String,
                                             offerIds: Map<String, String>?): Single<DataSourceResponse<PickupPointsResponse>> {
        return dataSource.getPickupPointsByPostalCode(postalCode, offerIds)
    }

    override fun getPickupPointsByGeoLocation(latitude: Double,
                                              longitude: Double,
                                              radius: Double,
                                              offerIds: Map<String, String>?): Single<DataSourceResponse<GeolocationPickupPointsResponse>> {
        return dataSource.getPickupPointsByGeoLocation(latitude, longitude, radius, offerIds)
    }

    companion object {
        @Volatile
        private var INSTANCE: LocalitiesDataSource? = null

        @JvmStatic
        fun getInstance(dataSource: LocalitiesDataSource): LocalitiesDataSource =
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: LocalitiesRepository(dataSource).also { INSTANCE = it }
                }

        @JvmStatic
        internal fun destroyInstance() {
            INSTANCE = null
        }
    }
}
