/*
 * Declares the Retrofit endpoints for location lookups: postal codes, the caller's locality by IP,
 * single localities by name, regions and localities, and variants limited to delivery points. Each
 * call is a suspend function whose body comes back wrapped in ApiResponse. Paths that start with a
 * slash resolve from the host root and drop any path in the base URL, while paths such as
 * "v2.0/regions" are added after it.
 */
package ro.calmero.android.data_sdk.delivery.location.remote

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.delivery.location.remote.data.LocalityRemoteEntity
import ro.calmero.android.data_sdk.delivery.location.remote.data.PostalCodeRemoteEntity
import ro.calmero.android.data_sdk.delivery.location.remote.data.RegionRemoteEntity

interface LocationApiService {

    /**
     * The path segment is URL-encoded by default, so a query holding "/" or spaces stays one
     * segment.
     */
    @GET("/location/get-postal-codes/{POSTAL_CODE_QUERY}")
    suspend fun getPostalCodes(
        @Path(
            "POSTAL_CODE_QUERY"
        ) postalCodeQuery: String
    ): ApiResponse<List<PostalCodeRemoteEntity>>

    @GET("/location/ip2location")
    suspend fun getLocalityByIp(): ApiResponse<LocalityRemoteEntity>

    /**
     * A null region leaves the region parameter out of the URL.
     */
    @GET("location/locality")
    suspend fun getLocalityByName(
        @Query("locality") localityName: String,
        @Query("region") regionName: String?
    ): ApiResponse<LocalityRemoteEntity>

    @GET("v2.0/localities/{region_id}")
    suspend fun getLocalitiesByRegionId(
        @Path("region_id") regionId: Int
    ): ApiResponse<List<LocalityRemoteEntity>>

    @GET("v2.0/postal-code/{zip_code}")
    suspend fun getLocalitiesByZipCode(
        @Path("zip_code") zipCode: String
    ): ApiResponse<List<LocalityRemoteEntity>>

    /**
     * Each entry of offerIds becomes one query parameter, with its key as the name.
     */
    @GET("/location/get-postal-codes/with-delivery-points/{POSTAL_CODE_QUERY}")
    suspend fun getPostalCodesWithDeliveryPoints(
        @Path(
            "POSTAL_CODE_QUERY"
        ) postalCodeQuery: String,
        @QueryMap offerIds: @JvmSuppressWildcards Map<String, String>
    ): ApiResponse<List<PostalCodeRemoteEntity>>

    @GET("v2.0/regions")
    suspend fun getRegions(): ApiResponse<List<RegionRemoteEntity>>

    /**
     * The no_supermarket and include_fanbox flags are sent on every call, and the offerIds entries
     * are added after them.
     */
    @GET("delivery-points/regions?no_supermarket=1&include_fanbox=1")
    suspend fun getDeliveryPointsRegions(
        @QueryMap
        offerIds: @JvmSuppressWildcards Map<String, String>
    ): ApiResponse<List<RegionRemoteEntity>>

    /**
     * A null regionId leaves the region parameter out, so only the fixed flags and offer entries
     * are sent.
     */
    @GET("delivery-points/localities?no_supermarket=1&include_fanbox=1")
    suspend fun getDeliveryPointsLocalities(
        @Query("region") regionId: Int?,
        @QueryMap
        offerIds: @JvmSuppressWildcards Map<String, String>
    ): ApiResponse<List<LocalityRemoteEntity>>
}
