/*
 * Serves location data from two sources: a remote location API service and the Android Geocoder.
 * Each public method runs its work inside GenericResultApiHelper.makeApiCall, so callers get a
 * Result. List endpoints replace a null data field with an empty list, while single-value lookups
 * throw IOException inside the wrapped block when nothing comes back. getLocalities picks one of
 * the two locality lookups by request type. The Geocoder methods convert coordinates to a locality
 * and region name, and a place name to coordinates.
 */
package ro.calmero.android.data_sdk.delivery.location.remote

import android.location.Address
import android.location.Geocoder
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import ro.calmero.android.core.network.GenericResultApiHelper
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

/**
 * One instance is injected with the API service and the Geocoder, and every method reads from
 * them.
 */
@Singleton
internal class LocationRemoteDsImpl @Inject constructor(
    private val locationApiService: LocationApiService,
    private val geocoder: Geocoder,
) : LocationRemoteDS {

    /**
     * A missing data field becomes an empty list, so callers cannot tell "no localities for this
     * zip code" apart from a null response body.
     */
    override suspend fun getLocalitiesByZipcode(request: GetLocalitiesByZipcodeRequest) =
        GenericResultApiHelper.makeApiCall {
            locationApiService.getLocalitiesByZipCode(
                request.zipCode
            ).data ?: emptyList()
        }

    override suspend fun getLocalitiesByRegionId(request: GetLocalitiesByRegionIdRequest) =
        GenericResultApiHelper.makeApiCall {
            locationApiService.getLocalitiesByRegionId(request.regionId).data ?: emptyList()
        }

    override suspend fun getDeliveryPointsLocalities(request: GetDeliveryPointsLocalities) =
        GenericResultApiHelper.makeApiCall {
            locationApiService.getDeliveryPointsLocalities(
                regionId = request.regionId,
                offerIds = request.offerIds,
            ).data ?: emptyList()
        }

    /**
     * Unlike the other endpoints, the data field is taken out after the call with Result.map, and
     * it is not given a default or turned into an exception.
     */
    override suspend fun getLocalityByIp() =
        GenericResultApiHelper.makeApiCall {
            locationApiService.getLocalityByIp()
        }
            .map { it.data }

    /**
     * A null data field is raised as IOException inside the wrapped block, not replaced with a
     * default, because a single locality has no empty value.
     */
    override suspend fun getLocalityByName(request: GetLocalityByNameAndSetToFavorite) =
        GenericResultApiHelper.makeApiCall {
            locationApiService.getLocalityByName(
                localityName = request.localityName,
                regionName = request.regionName
            ).data ?: throw IOException("Locality not found")
        }

    override suspend fun getRegions() =
        GenericResultApiHelper.makeApiCall {
            locationApiService.getRegions().data ?: emptyList()
        }

    override suspend fun getLocalities(request: LocationRequest): Result<List<LocalityRemoteEntity>> {
        // The throw for unsupported request types sits outside makeApiCall, so it reaches the
        // caller directly instead of coming back as a Result.
        return when (request) {
            is GetLocalitiesByRegionIdRequest -> getLocalitiesByRegionId(request)
            is GetLocalitiesByZipcodeRequest -> getLocalitiesByZipcode(request)
            else -> throw IllegalArgumentException("Unsupported request type: ${request::class.java.simpleName}")
        }
    }

    override suspend fun getDeliveryPointsRegions(request: GetDeliveryPointsRegions) =
        GenericResultApiHelper.makeApiCall {
            locationApiService.getDeliveryPointsRegions(
                offerIds = request.offerIds
            ).data ?: emptyList()
        }

    override suspend fun getPostalCodes(request: GetPostalCodesRequest) =
        GenericResultApiHelper.makeApiCall {
            locationApiService.getPostalCodes(
                postalCodeQuery = request.query
            ).data ?: emptyList()
        }

    override suspend fun getPostalCodesWithDeliveryPoints(request: GetPostalCodesWithDeliveryPoints) =
        GenericResultApiHelper.makeApiCall {
            locationApiService.getPostalCodesWithDeliveryPoints(
                postalCodeQuery = request.query,
                offerIds = request.offerIds
            ).data ?: emptyList()
        }

    override suspend fun getLocationNameByCoordinates(request: GetLocationNameByCoordinates) =
        GenericResultApiHelper.makeApiCall {
            // Only one result is requested, and getOrNull(0) turns both a null list and an empty
            // list into a null address.
            val address = geocoder.getFromLocation(request.latitude, request.longitude, 1)
                ?.getOrNull(0)

            if (address != null) {
                // The locality name falls back from subLocality to locality to subAdminArea. For
                // example, an address with no subLocality but locality "Cluj" gives "Cluj". If all
                // three are null, localityName is null.
                LocationNameRemoteEntity(
                    localityName = address.subLocality ?: address.locality ?: address.subAdminArea,
                    regionName = address.adminArea,
                )
            } else {
                throw IOException("Geocoder location not available")
            }
        }

    override suspend fun getCoordinatesForLocationName(request: GetCoordinatesForLocationName) =
        GenericResultApiHelper.makeApiCall {
            // A blank or empty name fails this check with IllegalArgumentException before the
            // Geocoder is called.
            require(request.locationName.isNotBlank()) { "Location name cannot be blank" }

            // Up to two candidates are requested, so there is a second choice when the first lacks
            // a locality. A null list throws here. An empty list reaches findBestAddress, returns
            // null and throws below.
            val addresses = geocoder.getFromLocationName(request.locationName, 2)
                ?: throw IOException("Geocoder service unavailable")

            findBestAddress(addresses)?.let { address ->
                LocationCoordinatesRemoteEntity(
                    latitude = address.latitude,
                    longitude = address.longitude
                )
            } ?: throw IOException("No valid coordinates found for location: ${request.locationName}")
        }

    /**
     * Find the best address from the list, prioritizing:
     * 1. Addresses with locality information and valid coordinates
     * 2. Addresses with valid coordinates
     * Returns null if no address has valid coordinates.
     */
    private fun findBestAddress(addresses: List<Address>): Address? {
        // For example, with [A: coordinates only, B: locality and coordinates], the first pass
        // returns B. With [A, C: coordinates only], the first pass finds nothing and the second
        // pass returns A.
        return addresses.firstOrNull { address ->
            address.locality != null && address.hasLatitude() && address.hasLongitude()
        } ?: addresses.firstOrNull { address ->
            address.hasLatitude() && address.hasLongitude()
        }
    }
}
