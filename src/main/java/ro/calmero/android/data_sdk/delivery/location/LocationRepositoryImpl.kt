/*
 * Serves delivery location data as domain objects, choosing for each operation between a remote
 * source, a local store, or both. Delivery-point queries and the coordinate and name lookups go
 * straight to the remote source, and favorite reads and writes go straight to the local store.
 * Regions, postal codes and localities go through fetchWithFallback. It receives both fetches, two
 * mappers and a write-back, and decides which source answers. The IP and name lookups also save
 * the locality they find as the favorite, plus its region when it has one, so later favorite reads
 * return them.
 */
package ro.calmero.android.data_sdk.delivery.location

import javax.inject.Inject
import javax.inject.Singleton
import ro.calmero.android.data_sdk._common.fetchWithFallback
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
import ro.calmero.android.data_sdk.delivery.location.domain.toDomain
import ro.calmero.android.data_sdk.delivery.location.local.LocationLocalDS
import ro.calmero.android.data_sdk.delivery.location.remote.LocationRemoteDS
import ro.calmero.android.data_sdk.delivery.location.remote.data.LocationCoordinatesRemoteEntity
import ro.calmero.android.data_sdk.delivery.location.remote.data.LocationNameRemoteEntity

/**
 * The class is a singleton, so one instance shares the two data sources and keeps no other state.
 * Every method returns a Result, and source failures pass through unchanged because Result.map
 * transforms only successes.
 */
@Singleton
class LocationRepositoryImpl @Inject constructor(
    private val localDS: LocationLocalDS,
    private val remoteDS: LocationRemoteDS,
) : LocationRepository {

    //region Location Points
    override suspend fun getDeliveryPointsLocalities(
        request: GetDeliveryPointsLocalities,
    ): Result<List<Locality>> =
        remoteDS.getDeliveryPointsLocalities(request)
            .map { localities -> localities.map { locality -> locality.toDomain() } }

    /**
     * Delivery-point regions are read only from the remote source and never written locally,
     * unlike getRegions, which caches its list.
     */
    override suspend fun getDeliveryPointsRegions(request: GetDeliveryPointsRegions): Result<List<Region>> =
        remoteDS.getDeliveryPointsRegions(request)
            .map { regions -> regions.map { region -> region.toDomain() } }

    /**
     * Each remote postal code is mapped on its own. An empty remote list gives an empty successful
     * list, and a remote failure is returned as is.
     */
    override suspend fun getPostalCodesWithDeliveryPoints(
        request: GetPostalCodesWithDeliveryPoints,
    ): Result<List<PostalCode>> =
        remoteDS.getPostalCodesWithDeliveryPoints(request)
            .map { postalCodes -> postalCodes.map { value -> value.toDomain() } }
    //endregion


    //region Favorites
    override suspend fun getFavoriteLocality(request: GetFavoriteLocalityRequest): Result<Locality> =
        localDS.getFavoriteLocality(request)
            .map { locality -> locality.toDomain() }

    /**
     * This is a plain write to the local store with no mapping. Its return type is whatever
     * localDS.setFavoriteLocality returns.
     */
    override suspend fun setFavoriteLocality(request: SetFavoriteLocalityRequest) =
        localDS.setFavoriteLocality(request)

    /**
     * The favorite writes run inside onSuccess, before map, so they finish before the caller gets
     * the result. A failed lookup writes nothing. A successful null means no locality was found:
     * nothing is stored and the result is success(null).
     */
    override suspend fun getLocalityByIpAndSetToFavorite(request: GetLocalityByIdRequest): Result<Locality?> =
        remoteDS.getLocalityByIp()
            .onSuccess {
                // Only a found locality is stored. The null check keeps the null case from
                // touching the stored favorites.
                if (it != null) {
                    // The remote entity is mapped to a domain Locality before storage, so the
                    // local store holds domain objects here, just as in the name lookup.
                    localDS.setFavoriteLocality(SetFavoriteLocalityRequest(it.toDomain()))
                    // If the locality has no region, the stored favorite region is not changed. It
                    // can then still belong to a locality saved earlier.
                    it.region?.let { regionEntity ->
                        localDS.setFavoriteRegion(SetFavoriteRegionRequest(regionEntity.toDomain()))
                    }
                }
            }
            .map { locality -> locality?.toDomain() }

    /**
     * Unlike the IP lookup, the stored entities here are the already mapped domain objects, since
     * updateLocal receives the output of remoteToDomain.
     */
    override suspend fun getLocalityByNameAndSetToFavorite(request: GetLocalityByNameAndSetToFavorite): Result<Locality> =
        fetchWithFallback(
            localFetch = { localDS.getLocalityByName(request) },
            remoteFetch = { remoteDS.getLocalityByName(request) },
            remoteToDomain = { it.toDomain() },
            localToDomain = { it.toDomain() },
            updateLocal = {
                localDS.setFavoriteLocality(
                    SetFavoriteLocalityRequest(it),
                )
                it.region?.let { region ->
                    localDS.setFavoriteRegion(
                        SetFavoriteRegionRequest(
                            region,
                        ),
                    )
                }
            },
        )


    /**
     * The choice between the local and remote source, and when updateLocal runs, is decided by
     * fetchWithFallback; this method only supplies the sources, the two mappers and the write that
     * caches the remote list.
     */
    override suspend fun getRegions(request: GetRegions): Result<List<Region>> =
        fetchWithFallback(
            localFetch = { localDS.getRegions(request) },
            remoteFetch = { remoteDS.getRegions() },
            remoteToDomain = { regions -> regions.map { region -> region.toDomain() } },
            localToDomain = { localEntities -> localEntities.map { region -> region.toDomain() } },
            updateLocal = { regions -> localDS.setRegions(regions) },
        )

    /**
     * This reads only the local store, so it reflects the last write from setFavoriteRegion, the
     * IP lookup or the name lookup.
     */
    override suspend fun getFavoriteRegion(request: GetFavoriteRegionRequest): Result<Region> =
        localDS.getFavoriteRegion(request)
            .map { it.toDomain() }

    /**
     * This write goes to the local store unchanged. The IP and name lookups also write the
     * favorite region through the same local method.
     */
    override suspend fun setFavoriteRegion(request: SetFavoriteRegionRequest) =
        localDS.setFavoriteRegion(request)


    /**
     * This follows the same pattern as getRegions, except the request goes to both sources.
     * updateLocal receives the mapped domain list, so setPostalCodes stores domain objects.
     */
    override suspend fun getPostalCodes(request: GetPostalCodesRequest): Result<List<PostalCode>> =
        fetchWithFallback(
            localFetch = { localDS.getPostalCodes(request) },
            remoteFetch = { remoteDS.getPostalCodes(request) },
            remoteToDomain = { postalCodes -> postalCodes.map { postalCode -> postalCode.toDomain() } },
            localToDomain = { localEntities -> localEntities.map { postalCode -> postalCode.toDomain() } },
            updateLocal = { postalCodes -> localDS.setPostalCodes(postalCodes) },
        )

    /**
     * This follows the same fallback pattern for localities. The LocationRequest is passed to both
     * the local and the remote fetch, and any cached list comes from the mapped remote result.
     */
    override suspend fun getLocalities(request: LocationRequest): Result<List<Locality>> =
        fetchWithFallback(
            localFetch = { localDS.getLocalities(request) },
            remoteFetch = { remoteDS.getLocalities(request) },
            remoteToDomain = { localities -> localities.map { locality -> locality.toDomain() } },
            localToDomain = { localEntities -> localEntities.map { locality -> locality.toDomain() } },
            updateLocal = { localities -> localDS.setLocalities(localities) },
        )

    /**
     * This reads the favorite postal code only from the local store. No lookup in this class ever
     * sets it on its own.
     */
    override suspend fun getFavoritePostalCode(request: GetFavoritePostalCodeRequest): Result<PostalCode> =
        localDS.getFavoritePostalCode(request)
            .map { it.toDomain() }

    /**
     * This local write is the only place in this class where the favorite postal code is stored.
     */
    override suspend fun setFavoritePostalCode(request: SetFavoritePostalCodeRequest) =
        localDS.setFavoritePostalCode(request)
    //endregion

    override suspend fun getLocationNameByCoordinates(request: GetLocationNameByCoordinates): Result<LocationNameRemoteEntity> =
        remoteDS.getLocationNameByCoordinates(request)

    /**
     * Like getLocationNameByCoordinates, this returns the remote entity type without domain
     * mapping or local caching. Callers therefore depend directly on the remote data classes.
     */
    override suspend fun getCoordinatesForLocationName(request: GetCoordinatesForLocationName): Result<LocationCoordinatesRemoteEntity> =
        remoteDS.getCoordinatesForLocationName(request)
}
