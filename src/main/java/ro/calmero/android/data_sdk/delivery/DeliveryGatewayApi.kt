/*
 * Declares the suspend operations for listing regions, localities and postal codes, reading and
 * storing a favorite of each, and converting between coordinates and location names. Each read
 * wraps its answer in a Result, so a failure comes back as a value instead of propagating. The
 * favorite and lookup reads can also succeed with null, which callers must handle apart from
 * failure. The setters return nothing, so any failure there can only surface as a thrown
 * exception. DeliveryGatewayModule binds DeliveryGateway as the implementation callers receive.
 */
package ro.calmero.android.data_sdk.delivery

import ro.calmero.android.data_sdk.delivery.location.domain.GetCoordinatesForLocationName
import ro.calmero.android.data_sdk.delivery.location.domain.GetDeliveryPointsLocalities
import ro.calmero.android.data_sdk.delivery.location.domain.GetDeliveryPointsRegions
import ro.calmero.android.data_sdk.delivery.location.domain.GetFavoriteLocalityRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetFavoritePostalCodeRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetFavoriteRegionRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetLocalityByIdRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetLocalityByNameAndSetToFavorite
import ro.calmero.android.data_sdk.delivery.location.domain.GetLocationNameByCoordinates
import ro.calmero.android.data_sdk.delivery.location.domain.GetPostalCodesRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetPostalCodesWithDeliveryPoints
import ro.calmero.android.data_sdk.delivery.location.domain.GetRegions
import ro.calmero.android.data_sdk.delivery.location.domain.Locality
import ro.calmero.android.data_sdk.delivery.location.domain.LocationRequest
import ro.calmero.android.data_sdk.delivery.location.domain.PostalCode
import ro.calmero.android.data_sdk.delivery.location.domain.Region
import ro.calmero.android.data_sdk.delivery.location.domain.SetFavoriteLocalityRequest
import ro.calmero.android.data_sdk.delivery.location.domain.SetFavoritePostalCodeRequest
import ro.calmero.android.data_sdk.delivery.location.domain.SetFavoriteRegionRequest
import ro.calmero.android.data_sdk.delivery.location.remote.data.LocationCoordinatesRemoteEntity
import ro.calmero.android.data_sdk.delivery.location.remote.data.LocationNameRemoteEntity

interface DeliveryGatewayApi {

    /**
     * Each region query takes its own request type; the favorite region is read and written
     * through separate calls below.
     */
    suspend fun getRegions(request: GetRegions): Result<List<Region>>

    suspend fun getDeliveryPointsRegions(request: GetDeliveryPointsRegions): Result<List<Region>>

    /**
     * A successful Result here may still hold null, so check the value as well as success.
     */
    suspend fun getFavoriteRegion(request: GetFavoriteRegionRequest): Result<Region?>

    /**
     * Returns Unit, not Result, so the caller gets no value confirming the write.
     */
    suspend fun setFavoriteRegion(request: SetFavoriteRegionRequest)

    /**
     * Unlike the other list queries, this one takes the shared LocationRequest type.
     */
    suspend fun getLocalities(request: LocationRequest): Result<List<Locality>>

    suspend fun getDeliveryPointsLocalities(request: GetDeliveryPointsLocalities): Result<List<Locality>>

    suspend fun getFavoriteLocality(request: GetFavoriteLocalityRequest): Result<Locality?>

    suspend fun setFavoriteLocality(request: SetFavoriteLocalityRequest)

    suspend fun getPostalCodes(request: GetPostalCodesRequest): Result<List<PostalCode>>

    suspend fun getPostalCodesWithDeliveryPoints(request: GetPostalCodesWithDeliveryPoints): Result<List<PostalCode>>

    suspend fun getFavoritePostalCode(request: GetFavoritePostalCodeRequest): Result<PostalCode?>

    suspend fun setFavoritePostalCode(request: SetFavoritePostalCodeRequest)

    suspend fun getLocalityByIpAndSetToFavorite(request: GetLocalityByIdRequest): Result<Locality?>

    suspend fun getLocalityByNameAndSetToFavorite(request: GetLocalityByNameAndSetToFavorite): Result<Locality?>

    /**
     * These two return remote-layer entity types rather than domain models, so callers depend
     * directly on the remote data classes.
     */
    suspend fun getCoordinatesForLocationName(request: GetCoordinatesForLocationName): Result<LocationCoordinatesRemoteEntity?>

    suspend fun getLocationNameByCoordinates(request: GetLocationNameByCoordinates): Result<LocationNameRemoteEntity?>
}
