/*
 * Answers location lookups from two places: list and lookup queries go to ApiService and pass
 * through mapToDataSourceResponse, while conversions between coordinates and place names use the
 * Android Geocoder. The favourite getters and setters and clear have no remote counterpart and
 * throw as soon as they are called. Geocoder work runs synchronously when a method is invoked, not
 * when the returned Single is subscribed, and its failures are returned as Single.error.
 */
package ro.calmero.android.cleancode.delivery_v2._location.data.source

import android.location.Geocoder

import io.reactivex.Completable
import io.reactivex.Single

import java.io.IOException

import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.extensions.toDataSourceResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.delivery_v2._location.data.model.response.GetLocalitiesWithGeniusResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.response.GetLocalityByIpResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.response.GetLocationNameResponse
import ro.calmero.android.cleancode.localities.data.model.GetLocalitiesResponse
import ro.calmero.android.cleancode.localities.data.model.GetPostalCodesResponse
import ro.calmero.android.cleancode.localities.data.model.GetRegionsResponse
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressLocation

class LocationRemoteDataSource(
    private val apiService: ApiService,
    private val geocoder: Geocoder
) : LocationDataSource {

    /**
     * A null offerIds selects the ApiService overload without offers. A non-null map, even an
     * empty one, is passed to the offers overload.
     */
    override fun getLocalities(regionId: Int, offerIds: Map<String, String>?): Single<DataSourceResponse<GetLocalitiesResponse>> {
        return (offerIds?.let { apiService.getLocalitiesByRegionId(regionId, it) }
            ?: apiService.getLocalitiesByRegionId(regionId)).mapToDataSourceResponse()
    }

    override fun getLocalities(postalCode: String): Single<DataSourceResponse<GetLocalitiesResponse>> {
        return apiService.getLocalitiesByPostalCode(postalCode).mapToDataSourceResponse()
    }

    /**
     * Favourites are not kept remotely. This call throws IllegalAccessException immediately
     * instead of returning a Single.
     */
    override fun getFavLocality(): Single<DataSourceResponse<Locality>> = getLocalityNotAvailableOnRemote()
    override fun setFavLocality(locality: Locality?): Completable = getLocalityNotAvailableOnRemote()
    override fun getLocalityByIp(): Single<DataSourceResponse<GetLocalityByIpResponse>> {
        return apiService.getLocalityByIp().mapToDataSourceResponse()
    }

    override fun getLocalityByName(localityName: String, regionName: String?): Single<DataSourceResponse<GetLocalityByIpResponse>> {
        return apiService.getLocalityByName(localityName, regionName).mapToDataSourceResponse()
    }

    /**
     * This uses the same null-versus-map choice as getLocalities by region: only a null offerIds
     * uses the plain getRegions call.
     */
    override fun getRegions(offerIds: Map<String, String>?): Single<DataSourceResponse<GetRegionsResponse>> {
        return (offerIds?.let { apiService.getRegions(it) }
            ?: apiService.getRegions()).mapToDataSourceResponse()
    }

    override fun getFavRegion(): Single<DataSourceResponse<Region>> = getLocalityNotAvailableOnRemote()
    override fun setFavRegion(region: Region?): Completable = getLocalityNotAvailableOnRemote()

    override fun getPostalCodes(query: String): Single<DataSourceResponse<GetPostalCodesResponse>> {
        return apiService.getPostalCodes(query).mapToDataSourceResponse()
    }

    override fun getPostalCodesWithDeliveryPoints(query: String, offerIds: Map<String, String>): Single<DataSourceResponse<GetPostalCodesResponse>> {
        return apiService.getPostalCodesWithDeliveryPoints(query, offerIds).mapToDataSourceResponse()
    }

    override fun getFavPostalCode(): Single<DataSourceResponse<PostalCode>> = getLocalityNotAvailableOnRemote()
    override fun setFavPostalCode(postalCode: PostalCode?): Completable = getLocalityNotAvailableOnRemote()

    /**
     * Both coordinates must be non-null, otherwise the result is an IllegalArgumentException
     * error. The Geocoder call blocks the calling thread, and any exception it throws is returned
     * as Single.error rather than thrown.
     */
    override fun getLocationNameByCoordinates(latitude: Double?, longitude: Double?): Single<DataSourceResponse<GetLocationNameResponse>> {
        return if (latitude != null && longitude != null) {
            try {
                // This asks for at most one result. A null list and an empty list both leave
                // address null and lead to the IOException branch.
                val address = geocoder.getFromLocation(latitude, longitude, 1)?.getOrNull(0)
                if (address != null) {
                    // The district is the first non-null of subLocality, locality and
                    // subAdminArea. An address with no subLocality but a locality uses the
                    // locality, and district stays null if all three are missing.
                    val district = address.subLocality ?: address.locality ?: address.subAdminArea
                    val county = address.adminArea
                    Single.just(GetLocationNameResponse(district, county).toDataSourceResponse())
                } else {
                    Single.error(IOException("Geocoder location not available"))
                }
            } catch (e: Exception) {
                Single.error(e)
            }
        } else {
            Single.error(IllegalArgumentException("Coordinates are null"))
        }
    }

    /**
     * Any exception from the Geocoder becomes Single.error. A missing result or missing
     * coordinates becomes an IOException error.
     */
    override fun getCoordinatesForLocationName(locationName: String): Single<AddressLocation> {
        try {
            val addresses = geocoder.getFromLocationName(locationName, 2)
            // Prefer an address with a locality and coordinates, otherwise take the first one
            val bestAddress = addresses?.let { list ->
                list.firstOrNull { it.locality != null && it.hasLatitude() && it.hasLongitude() }
                    ?: list.firstOrNull()
            }

            // The fallback is the first entry, which may lack coordinates. Take two results: the
            // first has no coordinates, and the second has coordinates but no locality. Neither
            // matches the filter, so the first is taken and the call ends in the IOException
            // error.
            return if (bestAddress?.hasLatitude() == true && bestAddress.hasLongitude()) {
                Single.just(
                    AddressLocation(
                        latitude = bestAddress.latitude,
                        longitude = bestAddress.longitude
                    )
                )
            } else {
                Single.error(IOException("Geocoder location not available"))
            }
        } catch (e: Exception) {
            return Single.error(e)
        }
    }

    override fun getLocalitiesWithGenius(): Single<DataSourceResponse<GetLocalitiesWithGeniusResponse>> {
        return apiService.getLocalitiesWithGenius().mapToDataSourceResponse()
    }

    override fun clear(): Completable = getLocalityNotAvailableOnRemote()

    /**
     * The generic return type lets one helper stand in for both Single and Completable members. It
     * never returns, because it throws on every call.
     */
    private fun <T : Any> getLocalityNotAvailableOnRemote(): T {
        throw IllegalAccessException("Not available on remote. ")
    }
}
