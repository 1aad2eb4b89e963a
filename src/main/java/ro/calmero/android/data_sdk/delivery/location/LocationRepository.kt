/*
 * Contract of the location data layer: locality, region and postal code lookups, favorite get/set
 * for each, and conversion between names and coordinates. Each call takes a LocationRequest
 * subtype. Queries wrap their answer in Result so failures arrive as values, while the favorite
 * setters return nothing.
 */
package ro.calmero.android.data_sdk.delivery.location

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

interface LocationRepository {
    /**
     * Takes the base LocationRequest, so any subtype (GetLocalities,
     * GetLocalitiesByRegionIdRequest, GetLocalitiesByZipcodeRequest, ...) compiles here, and the
     * implementation chooses how to branch.
     */
    suspend fun getLocalities(request: LocationRequest): Result<List<Locality>>
    /**
     * The nullable Locality means a successful Result can still carry no locality, which is
     * distinct from a failure.
     */
    suspend fun getLocalityByIpAndSetToFavorite(request: GetLocalityByIdRequest): Result<Locality?>
    /**
     * Unlike the lookup above, success here always carries a non-null Locality.
     */
    suspend fun getLocalityByNameAndSetToFavorite(request: GetLocalityByNameAndSetToFavorite): Result<Locality>
    /**
     * A null inside a successful Result means no favorite is available.
     */
    suspend fun getFavoriteLocality(request: GetFavoriteLocalityRequest): Result<Locality?>
    suspend fun setFavoriteLocality(request: SetFavoriteLocalityRequest)
    suspend fun getRegions(request: GetRegions): Result<List<Region>>
    suspend fun getPostalCodes(request: GetPostalCodesRequest): Result<List<PostalCode>>
    /**
     * Returns the remote entity type directly rather than a domain model, so callers depend on the
     * remote data shape.
     */
    suspend fun getCoordinatesForLocationName(
        request: GetCoordinatesForLocationName
    ): Result<LocationCoordinatesRemoteEntity>
    /**
     * Inverse of the coordinates lookup, also returning a remote entity.
     */
    suspend fun getLocationNameByCoordinates(request: GetLocationNameByCoordinates): Result<LocationNameRemoteEntity>
    /**
     * Delivery-point variant of getRegions; the request supplies an offer id map instead of a
     * plain region query.
     */
    suspend fun getDeliveryPointsRegions(request: GetDeliveryPointsRegions): Result<List<Region>>
    /**
     * Scoped by both the region id and the offer id map carried in the request.
     */
    suspend fun getDeliveryPointsLocalities(request: GetDeliveryPointsLocalities): Result<List<Locality>>
    /**
     * Both favorite getters return nullable values, following the same convention as
     * getFavoriteLocality.
     */
    suspend fun getFavoritePostalCode(request: GetFavoritePostalCodeRequest): Result<PostalCode?>
    suspend fun getFavoriteRegion(request: GetFavoriteRegionRequest): Result<Region?>
    suspend fun setFavoritePostalCode(request: SetFavoritePostalCodeRequest)
    suspend fun setFavoriteRegion(request: SetFavoriteRegionRequest)
    /**
     * Postal code counterpart of the delivery-point region and locality queries.
     */
    suspend fun getPostalCodesWithDeliveryPoints(request: GetPostalCodesWithDeliveryPoints): Result<List<PostalCode>>
}
