/*
 * Defines the remote location data source that callers use instead of the raw HTTP service. Every
 * method is a suspend function and reports its outcome as a kotlin.Result, so callers check
 * success or failure rather than catching. Most lookups take a request object from the domain
 * package and return remote entities unchanged. The one exception is the IP lookup, whose success
 * value may be null. Coordinate and place-name lookups go the other way from the rest and return
 * LocationCoordinatesRemoteEntity or LocationNameRemoteEntity.
 */
package ro.calmero.android.data_sdk.delivery.location.remote

import kotlin.Result
import ro.calmero.android.data_sdk.delivery.location.domain.GetCoordinatesForLocationName
import ro.calmero.android.data_sdk.delivery.location.domain.GetDeliveryPointsLocalities
import ro.calmero.android.data_sdk.delivery.location.domain.GetDeliveryPointsRegions
import ro.calmero.android.data_sdk.delivery.location.domain.GetLocalitiesByRegionIdRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetLocalitiesByZipcodeRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetLocalityByNameAndSetToFavorite
import ro.calmero.android.data_sdk.delivery.location.domain.GetLocationNameByCoordinates
import ro.calmero.android.data_sdk.delivery.location.domain.GetPostalCodesRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetPostalCodesWithDeliveryPoints
import ro.calmero.android.data_sdk.delivery.location.domain.LocationRequest
import ro.calmero.android.data_sdk.delivery.location.remote.data.LocalityRemoteEntity
import ro.calmero.android.data_sdk.delivery.location.remote.data.LocationCoordinatesRemoteEntity
import ro.calmero.android.data_sdk.delivery.location.remote.data.LocationNameRemoteEntity
import ro.calmero.android.data_sdk.delivery.location.remote.data.PostalCodeRemoteEntity
import ro.calmero.android.data_sdk.delivery.location.remote.data.RegionRemoteEntity

interface LocationRemoteDS {

    /**
     * The request object carries the postal-code query. The result list may be empty on success.
     */
    suspend fun getPostalCodes(request: GetPostalCodesRequest): Result<List<PostalCodeRemoteEntity>>

    /**
     * Same as getPostalCodes, but it also takes offer details in the request.
     */
    suspend fun getPostalCodesWithDeliveryPoints(
        request: GetPostalCodesWithDeliveryPoints
    ): Result<List<PostalCodeRemoteEntity>>

    /**
     * It needs no input and lists every region the source returns.
     */
    suspend fun getRegions(): Result<List<RegionRemoteEntity>>

    /**
     * Regions are limited to those with delivery points for the offers in the request.
     */
    suspend fun getDeliveryPointsRegions(
        request: GetDeliveryPointsRegions
    ): Result<List<RegionRemoteEntity>>

    suspend fun getDeliveryPointsLocalities(
        request: GetDeliveryPointsLocalities
    ): Result<List<LocalityRemoteEntity>>

    /**
     * LocationRequest is the general request type here, unlike the specific request classes the
     * other methods use.
     */
    suspend fun getLocalities(
        request: LocationRequest
    ): Result<List<LocalityRemoteEntity>>

    suspend fun getLocalitiesByZipcode(
        request: GetLocalitiesByZipcodeRequest
    ): Result<List<LocalityRemoteEntity>>

    /**
     * A success can hold null, so callers must handle both a failure and an empty success.
     */
    suspend fun getLocalityByIp(): Result<LocalityRemoteEntity?>

    suspend fun getLocalitiesByRegionId(
        request: GetLocalitiesByRegionIdRequest
    ): Result<List<LocalityRemoteEntity>>

    /**
     * The success value is non-null, unlike getLocalityByIp.
     */
    suspend fun getLocalityByName(
        request: GetLocalityByNameAndSetToFavorite
    ): Result<LocalityRemoteEntity>

    /**
     * Resolves a place name to latitude and longitude. Both coordinates in the result may be null.
     */
    suspend fun getCoordinatesForLocationName(
        request: GetCoordinatesForLocationName
    ): Result<LocationCoordinatesRemoteEntity>

    /**
     * This is the reverse of getCoordinatesForLocationName.
     */
    suspend fun getLocationNameByCoordinates(
        request: GetLocationNameByCoordinates
    ): Result<LocationNameRemoteEntity>
}
