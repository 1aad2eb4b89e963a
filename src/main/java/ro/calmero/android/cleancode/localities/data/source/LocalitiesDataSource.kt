/*
 * Declares the lookups a localities source must answer: regions, postal codes, localities and
 * pickup points. Each one returns an RxJava Single of DataSourceResponse that wraps the matching
 * response model. Both the remote source and the repository implement it, so the repository can
 * wrap any implementation and callers can swap one for the other.
 */
package ro.calmero.android.cleancode.localities.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.localities.data.model.GetLocalitiesResponse
import ro.calmero.android.cleancode.localities.data.model.GetPostalCodesResponse
import ro.calmero.android.cleancode.localities.data.model.GetRegionsResponse
import ro.calmero.android.responses.GeolocationPickupPointsResponse
import ro.calmero.android.responses.PickupPointsResponse

interface LocalitiesDataSource {
    fun getRegions(): Single<DataSourceResponse<GetRegionsResponse>>

    /**
     * Region, locality and postal-code lookups take offer ids through separate overloads with a
     * non-null map. The pickup point lookups below take a nullable map that defaults to null
     * instead.
     */
    fun getRegions(offerIds: Map<String, String>): Single<DataSourceResponse<GetRegionsResponse>>

    fun getPostalCodes(query: String): Single<DataSourceResponse<GetPostalCodesResponse>>

    fun getPostalCodesWithDeliveryPoints(query: String, offerIds: Map<String, String>): Single<DataSourceResponse<GetPostalCodesResponse>>

    fun getLocalitiesByRegionId(regionId: Int): Single<DataSourceResponse<GetLocalitiesResponse>>

    fun getLocalitiesByRegionId(regionId: Int, offerIds: Map<String, String>): Single<DataSourceResponse<GetLocalitiesResponse>>

    /**
     * Every override inherits the defaults declared here and may not restate them, so callers can
     * leave offerIds out even when holding a concrete implementation type.
     */
    fun getPickupPoints(localityId: Int,
                        offerIds: Map<String, String>? = null): Single<DataSourceResponse<PickupPointsResponse>>

    fun getPickupPointsByLocationAndRegion(localityId: Int,
                                           regionId: Int,
                                           offerIds: Map<String, String>? = null): Single<DataSourceResponse<PickupPointsResponse>>

    fun getLocalitiesByPostalCode(postalCode: String): Single<DataSourceResponse<GetLocalitiesResponse>>

    fun getPickupPointsByPostalCode(postalCode: String,
                                    offerIds: Map<String, String>? = null): Single<DataSourceResponse<PickupPointsResponse>>

    fun getPickupPointsByGeoLocation(latitude: Double,
                                     longitude: Double,
                                     radius: Double,
                                     offerIds: Map<String, String>? = null): Single<DataSourceResponse<GeolocationPickupPointsResponse>>
}
