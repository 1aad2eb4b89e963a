/*
 * Declares the contract of a local data source for delivery locations, covering localities,
 * regions and postal codes. Writes accept domain models, while reads hand back the stored local
 * entities inside Result, so a caller unwraps a success or handles a failure instead of checking
 * for null.
 */
package ro.calmero.android.data_sdk.delivery.location.local

import ro.calmero.android.data_sdk.delivery.location.domain.GetFavoriteLocalityRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetFavoritePostalCodeRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetFavoriteRegionRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetLocalityByNameAndSetToFavorite
import ro.calmero.android.data_sdk.delivery.location.domain.GetPostalCodesRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetRegions
import ro.calmero.android.data_sdk.delivery.location.domain.Locality
import ro.calmero.android.data_sdk.delivery.location.domain.LocationRequest
import ro.calmero.android.data_sdk.delivery.location.domain.PostalCode
import ro.calmero.android.data_sdk.delivery.location.domain.Region
import ro.calmero.android.data_sdk.delivery.location.domain.SetFavoriteLocalityRequest
import ro.calmero.android.data_sdk.delivery.location.domain.SetFavoritePostalCodeRequest
import ro.calmero.android.data_sdk.delivery.location.domain.SetFavoriteRegionRequest
import ro.calmero.android.data_sdk.delivery.location.local.data.LocalityLocalEntity
import ro.calmero.android.data_sdk.delivery.location.local.data.PostalCodeLocalEntity
import ro.calmero.android.data_sdk.delivery.location.local.data.RegionLocalEntity

/**
 * Each of the three kinds follows the same pattern: a set call that stores a list, a get call that
 * returns entities, and a pair of calls that set and read one favorite.
 */
interface LocationLocalDS {
    suspend fun setLocalities(localities: List<Locality>)

    suspend fun getLocalities(request: LocationRequest): Result<List<LocalityLocalEntity>>

    suspend fun getLocalityByName(request: GetLocalityByNameAndSetToFavorite): Result<LocalityLocalEntity>

    suspend fun setRegions(regions: List<Region>)

    suspend fun getRegions(request: GetRegions): Result<List<RegionLocalEntity>>

    suspend fun setFavoriteLocality(request: SetFavoriteLocalityRequest)

    /**
     * The entity inside Result is not nullable, so having no favorite stored has to come back as a
     * failure, and the same holds for the other favorite and by-name reads.
     */
    suspend fun getFavoriteLocality(request: GetFavoriteLocalityRequest): Result<LocalityLocalEntity>

    suspend fun setFavoriteRegion(request: SetFavoriteRegionRequest)

    suspend fun getFavoriteRegion(request: GetFavoriteRegionRequest): Result<RegionLocalEntity>

    suspend fun setPostalCodes(postalCodes: List<PostalCode>)

    suspend fun getPostalCodes(request: GetPostalCodesRequest): Result<List<PostalCodeLocalEntity>>

    suspend fun setFavoritePostalCode(request: SetFavoritePostalCodeRequest)

    suspend fun getFavoritePostalCode(request: GetFavoritePostalCodeRequest): Result<PostalCodeLocalEntity>
}
