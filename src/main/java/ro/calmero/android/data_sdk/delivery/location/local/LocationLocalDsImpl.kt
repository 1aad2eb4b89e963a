/*
 * Stores delivery regions, localities and postal codes through three DAOs and reads them back as
 * Result values, with a separate CacheGuard for each kind. Each read first asks its guard whether
 * data is still fresh for the request's ttl. If not, it returns an InvalidCacheException failure
 * without touching the DAO. Otherwise it wraps the DAO call in runCatching, so DAO exceptions
 * become failures too. Setting a favorite writes the entity with toLocal(true) and then refreshes
 * that kind's guard; the bulk set methods refresh no guard.
 */
package ro.calmero.android.data_sdk.delivery.location.local

import ro.calmero.android.data_sdk._common.CacheGuard
import ro.calmero.android.data_sdk._common.InvalidCacheException
import ro.calmero.android.data_sdk.delivery.location.domain.GetFavoriteLocalityRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetFavoritePostalCodeRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetFavoriteRegionRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetLocalities
import ro.calmero.android.data_sdk.delivery.location.domain.GetLocalitiesByRegionIdRequest
import ro.calmero.android.data_sdk.delivery.location.domain.GetLocalitiesByZipcodeRequest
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
import ro.calmero.android.data_sdk.delivery.location.domain.toLocal
import ro.calmero.android.data_sdk.delivery.location.local.data.LocalityLocalEntity
import ro.calmero.android.data_sdk.delivery.location.local.data.PostalCodeLocalEntity
import ro.calmero.android.data_sdk.delivery.location.local.data.RegionLocalEntity

/**
 * Each DAO is paired with one guard: localityDao with locationCacheGuard, regionDao with
 * regionCacheGuard, postalCodeDao with postalCodeCacheGuard. Swapping them would let one kind's
 * writes mark another kind's cache fresh.
 */
class LocationLocalDsImpl(
    private val localityDao: LocalityDao,
    private val locationCacheGuard: CacheGuard,
    private val regionDao: RegionDao,
    private val regionCacheGuard: CacheGuard,
    private val postalCodeDao: PostalCodeDao,
    private val postalCodeCacheGuard: CacheGuard,
) : LocationLocalDS {

    override suspend fun setFavoriteLocality(request: SetFavoriteLocalityRequest) {
        localityDao.setFavoriteLocality(request.locality.toLocal(true))
        // The refresh comes after the write, so a favorite read right afterwards passes the guard.
        // If the DAO call throws, the guard is left as it was.
        locationCacheGuard.refresh()
    }

    override suspend fun getFavoriteLocality(request: GetFavoriteLocalityRequest): Result<LocalityLocalEntity> {
        // A stale cache and a missing favorite both give failures, but with different exception
        // types. InvalidCacheException means stale; NoSuchElementException means fresh but no
        // favorite stored.
        if (!locationCacheGuard.isValid(request.ttl)) return Result.failure(InvalidCacheException())
        return runCatching {
            localityDao.getFavoriteLocality() ?: throw NoSuchElementException("No favorite Locality found")
        }
    }

    override suspend fun setRegions(regions: List<Region>) {
        // No guard is refreshed here. Whether getRegions later accepts these rows depends on the
        // guard's last refresh, and in this class only setFavoriteRegion does that.
        regionDao.insertAllRegions(regions.map { it.toLocal() })
    }

    override suspend fun setLocalities(localities: List<Locality>) {
        localityDao.insertAllLocalities(localities.map { it.toLocal() })
    }

    override suspend fun setPostalCodes(postalCodes: List<PostalCode>) {
        postalCodeDao.insertAllPostalCodes(postalCodes.map { it.toLocal() })
    }

    override suspend fun getRegions(request: GetRegions): Result<List<RegionLocalEntity>> {
        if (!regionCacheGuard.isValid(request.ttl)) return Result.failure(InvalidCacheException())
        return runCatching {
            regionDao.getAllRegions()
        }
    }

    /**
     * Both the locality name and the region name go to the DAO. A null result becomes a
     * NoSuchElementException failure rather than a success.
     */
    override suspend fun getLocalityByName(request: GetLocalityByNameAndSetToFavorite): Result<LocalityLocalEntity> {
        if (!locationCacheGuard.isValid(request.ttl)) return Result.failure(InvalidCacheException())
        return runCatching {
            val name = request.localityName
            val region = request.regionName
            localityDao.getLocalityByName(name, region) ?: throw NoSuchElementException("No locality found")
        }
    }

    override suspend fun getLocalities(request: LocationRequest): Result<List<LocalityLocalEntity>> {
        // The guard is checked before the request type is inspected. So with a stale cache, every
        // request type gets InvalidCacheException, including types the when below does not handle.
        if (!locationCacheGuard.isValid(request.ttl)) return Result.failure(InvalidCacheException())
        return when (request) {
            is GetLocalitiesByZipcodeRequest -> runCatching {
                // orEmpty maps a null DAO result to an empty list. A zip code with no localities
                // therefore succeeds with an empty list instead of failing.
                localityDao.getLocalitiesByZipCode(request.zipCode).orEmpty()
            }

            is GetLocalitiesByRegionIdRequest -> runCatching {
                localityDao.getLocalitiesByRegionId(request.regionId).orEmpty()
            }

            is GetLocalities -> runCatching {
                // Unlike the two filtered queries, this result is returned as the DAO gives it,
                // without orEmpty.
                localityDao.getAllLocalities()
            }

            else -> Result.failure(InvalidCacheException())
        }
    }

    override suspend fun getPostalCodes(request: GetPostalCodesRequest): Result<List<PostalCodeLocalEntity>> {
        if (!postalCodeCacheGuard.isValid(request.ttl)) return Result.failure(InvalidCacheException())
        // Only the ttl is used; the whole postal code table is returned with no filtering.
        return runCatching { postalCodeDao.getAllPostalCodes() }
    }

    override suspend fun setFavoriteRegion(request: SetFavoriteRegionRequest) {
        // toLocal(true) marks the region as the favorite before the DAO stores it.
        // regionCacheGuard is then refreshed so getRegions and getFavoriteRegion pass their
        // checks.
        regionDao.setFavoriteRegion(request.region.toLocal(true))
        regionCacheGuard.refresh()
    }

    override suspend fun getFavoriteRegion(request: GetFavoriteRegionRequest): Result<RegionLocalEntity> {
        if (!regionCacheGuard.isValid(request.ttl)) return Result.failure(InvalidCacheException())
        return runCatching {
            regionDao.getFavoriteRegion() ?: throw NoSuchElementException("No favorite region found")
        }
    }

    override suspend fun setFavoritePostalCode(request: SetFavoritePostalCodeRequest) {
        postalCodeDao.setFavoritePostalCode(request.postalCode.toLocal(true))
        postalCodeCacheGuard.refresh()
    }

    override suspend fun getFavoritePostalCode(request: GetFavoritePostalCodeRequest): Result<PostalCodeLocalEntity> {
        if (!postalCodeCacheGuard.isValid(request.ttl)) return Result.failure(InvalidCacheException())
        return runCatching {
            postalCodeDao.getFavoritePostalCode() ?: throw NoSuchElementException("No favorite postal code found")
        }
    }


    /**
     * These are key names for the locality, region and postal code caches. Each is prefixed with
     * the class name.
     */
    companion object {
        const val LOCALITY_CACHE_KEY = "LocationLocalDsImpl_LOCALITY_CACHE_KEY"
        const val REGION_CACHE_KEY = "LocationLocalDsImpl_REGION_CACHE_KEY"
        const val POSTAL_CODE_CACHE_KEY = "LocationLocalDsImpl_POSTAL_CODE_CACHE_KEY"
    }
}
