/*
 * Declares the contract for location sources such as LocationLocalDataSource: lookups of
 * localities, regions and postal codes, the saved favourite locality, region and postal code, and
 * conversions between coordinates and place names. Results arrive as RxJava Singles wrapped in
 * DataSourceResponse, except the coordinates lookup, which returns a bare AddressLocation, while
 * favourite writes and clear return Completables. An implementation may support only part of the
 * contract, since LocationLocalDataSource throws for every lookup-style query.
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

interface LocationDataSource {
    /**
     * The null default for offerIds is declared only here; Kotlin overrides may not restate it, so
     * callers going through any implementation get null when they omit the argument.
     */
    fun getLocalities(regionId: Int, offerIds: Map<String, String>? = null): Single<DataSourceResponse<GetLocalitiesResponse>>
    fun getLocalities(postalCode: String): Single<DataSourceResponse<GetLocalitiesResponse>>
    fun getFavLocality(): Single<DataSourceResponse<Locality>>
    /**
     * Accepts null; LocationLocalDataSource passes the value straight to its Dao, and its clear()
     * relies on the same null write to wipe the favourite.
     */
    fun setFavLocality(locality: Locality?): Completable
    fun getLocalityByIp(): Single<DataSourceResponse<GetLocalityByIpResponse>>
    fun getLocalityByName(localityName: String, regionName: String?): Single<DataSourceResponse<GetLocalityByIpResponse>>
    fun getRegions(offerIds: Map<String, String>? = null): Single<DataSourceResponse<GetRegionsResponse>>
    fun getFavRegion(): Single<DataSourceResponse<Region>>
    fun setFavRegion(region: Region?): Completable
    fun getPostalCodes(query: String): Single<DataSourceResponse<GetPostalCodesResponse>>
    fun getPostalCodesWithDeliveryPoints(query: String, offerIds: Map<String, String>): Single<DataSourceResponse<GetPostalCodesResponse>>
    fun getFavPostalCode(): Single<DataSourceResponse<PostalCode>>
    fun setFavPostalCode(postalCode: PostalCode?): Completable
    /**
     * Lets Java callers see the checked IllegalAccessException that the local implementation
     * raises.
     */
    @Throws(IllegalAccessException::class)
    fun getLocalitiesWithGenius(): Single<DataSourceResponse<GetLocalitiesWithGeniusResponse>>
    fun getLocationNameByCoordinates(latitude: Double?, longitude: Double?): Single<DataSourceResponse<GetLocationNameResponse>>
    fun getCoordinatesForLocationName(locationName: String): Single<AddressLocation>
    fun clear(): Completable
}
