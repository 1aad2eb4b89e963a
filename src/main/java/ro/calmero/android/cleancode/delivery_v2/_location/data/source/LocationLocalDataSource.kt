/*
 * Serves the cached favourite locality, region and postal code from Dao and refuses every other
 * query. Each read turns a null Dao value into a Single error and otherwise wraps the value in a
 * DataSourceResponse tagged LOCAL. Each write, and clear, performs its Dao save immediately and
 * returns an already completed Completable. Queries that need a lookup beyond the cache throw
 * IllegalAccessException as soon as they are called.
 */
package ro.calmero.android.cleancode.delivery_v2._location.data.source

import io.reactivex.Completable
import io.reactivex.Single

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
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressLocation
import ro.calmero.android.dao.Dao

class LocationLocalDataSource(private val dao: Dao) : LocationDataSource {

    companion object {
        /**
         * Source tag attached to every value this class returns, so callers can tell a cached
         * result apart from one that came from elsewhere.
         */
        private val type = DataSourceResponse.DataSourceType.LOCAL
    }

    override fun getLocalities(regionId: Int, offerIds: Map<String, String>?): Single<DataSourceResponse<GetLocalitiesResponse>> {
        // The exception is thrown when the method is called rather than emitted through the
        // Single, so a caller must catch it around the call itself, not in an onError handler.
        throw IllegalAccessException("Not available on local.")
    }

    override fun getLocalities(postalCode: String): Single<DataSourceResponse<GetLocalitiesResponse>> {
        throw IllegalAccessException("Not available on local.")
    }

    override fun getFavLocality(): Single<DataSourceResponse<Locality>> {
        // Example: when Dao holds no locality, readLocality() returns null, the elvis branch runs
        // and subscribers receive an IllegalStateException instead of a value.
        return dao.readLocality()?.let { Single.just(it.toDataSourceResponse(type)) } ?: Single.error(IllegalStateException("Cached locality is not valid"))
    }

    override fun setFavLocality(locality: Locality?): Completable {
        // The also block runs the save at call time, before anyone subscribes, so the write
        // happens even if the returned Completable is never subscribed; a null locality is saved
        // as null.
        return Completable.complete().also { dao.saveLocality(locality) }
    }

    override fun getLocalityByIp(): Single<DataSourceResponse<GetLocalityByIpResponse>> {
        throw IllegalAccessException("Not available on local.")
    }

    override fun getLocalityByName(localityName: String, regionName: String?): Single<DataSourceResponse<GetLocalityByIpResponse>> {
        throw IllegalAccessException("Not available on local.")
    }

    override fun getRegions(offerIds: Map<String, String>?): Single<DataSourceResponse<GetRegionsResponse>> {
        throw IllegalAccessException("Not available on local.")
    }

    override fun getFavRegion(): Single<DataSourceResponse<Region>> {
        // Follows the same null-to-error rule as getFavLocality, with its own message.
        return dao.readRegion()?.let { Single.just(it.toDataSourceResponse(type)) } ?: Single.error(IllegalStateException("Cached region is not valid"))
    }

    override fun setFavRegion(region: Region?): Completable {
        return Completable.complete().also { dao.saveRegion(region) }
    }

    override fun getPostalCodes(query: String): Single<DataSourceResponse<GetPostalCodesResponse>> {
        throw IllegalAccessException("Not available on local.")
    }

    override fun getPostalCodesWithDeliveryPoints(query: String, offerIds: Map<String, String>): Single<DataSourceResponse<GetPostalCodesResponse>> {
        throw IllegalAccessException("Not available on local.")
    }

    override fun getFavPostalCode(): Single<DataSourceResponse<PostalCode>> {
        return dao.readPostalCode()?.let { Single.just(it.toDataSourceResponse(type)) } ?: Single.error(IllegalStateException("Cached postal code is not valid"))
    }

    override fun setFavPostalCode(postalCode: PostalCode?): Completable {
        // Saves eagerly, in the same way as setFavLocality.
        return Completable.complete().also { dao.savePostalCode(postalCode) }
    }

    override fun getLocationNameByCoordinates(latitude: Double?, longitude: Double?): Single<DataSourceResponse<GetLocationNameResponse>> {
        throw IllegalAccessException("Not available on local.")
    }

    override fun getCoordinatesForLocationName(locationName: String): Single<AddressLocation> {
        throw IllegalAccessException("Not available on local.")
    }

    /**
     * The annotation matches the interface declaration, so Java callers must handle the checked
     * exception.
     */
    @Throws(IllegalAccessException::class)
    override fun getLocalitiesWithGenius(): Single<DataSourceResponse<GetLocalitiesWithGeniusResponse>> {
        throw IllegalAccessException("Not available on local.")
    }

    /**
     * Writes null to all three cached values inside also, so the wipe has already happened by the
     * time the Completable is returned.
     */
    override fun clear(): Completable {
        return Completable.complete().also {
            dao.saveLocality(null)
            dao.saveRegion(null)
            dao.savePostalCode(null)
        }
    }
}
