/*
 * Combines two LocationDataSource instances: list, lookup and geocoding calls go to remoteDs,
 * while favourite getters, setters and clear go to localDs. The two lookups that resolve a
 * locality by IP or by name also pass the found locality and its region to the favourite setters
 * when the remote call succeeds. No state is kept here, and every method returns the delegate's
 * result, wrapped only in those two lookups.
 */
package ro.calmero.android.cleancode.delivery_v2._location.data.source

import io.reactivex.Completable
import io.reactivex.Single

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
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressLocation

/**
 * Repository class used to separate local source from remote one.
 * Favourites are read from and written to the local source, everything else comes from remote.
 * Example: 'getLocalityByIp'/'getLocalityByName' remote call
 *
 * On success of those two calls, the received locality and its region are delegated to local storage
 */
class LocationRepository(
    private val localDs: LocationDataSource,
    private val remoteDs: LocationDataSource
) : LocationDataSource {
    override fun getLocalities(regionId: Int, offerIds: Map<String, String>?): Single<DataSourceResponse<GetLocalitiesResponse>> {
        return remoteDs.getLocalities(regionId, offerIds)
    }

    override fun getLocalities(postalCode: String): Single<DataSourceResponse<GetLocalitiesResponse>> {
        return remoteDs.getLocalities(postalCode)
    }

    /**
     * Favourite reads come only from localDs and remoteDs is never consulted, so a missing
     * favourite is not looked up remotely.
     */
    override fun getFavLocality(): Single<DataSourceResponse<Locality>> = localDs.getFavLocality()
    override fun setFavLocality(locality: Locality?): Completable = localDs.setFavLocality(locality)
    override fun getLocalityByIp(): Single<DataSourceResponse<GetLocalityByIpResponse>> {
        // Because this is doOnSuccess, the side effect runs before downstream observers receive
        // the response. If response.data or its inner data is null, no setter is called.
        return remoteDs.getLocalityByIp().doOnSuccess { response ->
            response.data?.data?.let {
                // The locality is passed first, and its region only when non-null, so a locality
                // without a region skips the favourite region call.
                setFavLocality(it)
                it.region?.let(::setFavRegion)
            }
        }
    }

    override fun getLocalityByName(localityName: String, regionName: String?): Single<DataSourceResponse<GetLocalityByIpResponse>> {
        // This mirrors getLocalityByIp: the same setters are called on success, so a name lookup
        // and an IP lookup treat the favourites alike.
        return remoteDs.getLocalityByName(localityName, regionName).doOnSuccess { response ->
            response.data?.data?.let {
                setFavLocality(it)
                it.region?.let(::setFavRegion)
            }
        }
    }

    override fun getRegions(offerIds: Map<String, String>?): Single<DataSourceResponse<GetRegionsResponse>> {
        return remoteDs.getRegions(offerIds)
    }

    override fun getFavRegion(): Single<DataSourceResponse<Region>> = localDs.getFavRegion()
    override fun setFavRegion(region: Region?): Completable = localDs.setFavRegion(region)
    override fun getPostalCodes(query: String): Single<DataSourceResponse<GetPostalCodesResponse>> {
        return remoteDs.getPostalCodes(query)
    }

    override fun getPostalCodesWithDeliveryPoints(query: String, offerIds: Map<String, String>): Single<DataSourceResponse<GetPostalCodesResponse>> {
        return remoteDs.getPostalCodesWithDeliveryPoints(query, offerIds)
    }

    override fun getFavPostalCode(): Single<DataSourceResponse<PostalCode>> = localDs.getFavPostalCode()
    override fun setFavPostalCode(postalCode: PostalCode?): Completable = localDs.setFavPostalCode(postalCode)
    /**
     * Null coordinates are forwarded unchanged, and the remote source decides how to reject them.
     */
    override fun getLocationNameByCoordinates(latitude: Double?, longitude: Double?): Single<DataSourceResponse<GetLocationNameResponse>> {
        return remoteDs.getLocationNameByCoordinates(latitude, longitude)
    }

    override fun getCoordinatesForLocationName(locationName: String): Single<AddressLocation> {
        return remoteDs.getCoordinatesForLocationName(locationName)
    }

    @Throws(IllegalAccessException::class)
    override fun getLocalitiesWithGenius(): Single<DataSourceResponse<GetLocalitiesWithGeniusResponse>> {
        return remoteDs.getLocalitiesWithGenius()
    }

    /**
     * Only localDs is cleared; remoteDs is not called.
     */
    override fun clear(): Completable = localDs.clear()
}
