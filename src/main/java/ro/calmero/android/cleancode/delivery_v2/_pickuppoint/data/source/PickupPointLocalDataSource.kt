/*
 * Serves the favourite pickup point from a local Dao store and rejects every other
 * PickupPointDataSource operation. Reads and writes go to the Dao as soon as a method is called.
 * getFavPickupPoint wraps the stored value as a LOCAL DataSourceResponse, or returns an error when
 * nothing is stored. setFavPickupPoint and clear write to the Dao and return an already completed
 * Completable. The remaining methods throw IllegalAccessException directly.
 */
package ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.toDataSourceResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.model.response.GetNearestPickupPointResponse
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.PickupPointInfoResponse
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.ShowroomPickupPointInfoResponse
import ro.calmero.android.dao.Dao
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.responses.GeolocationPickupPointsResponse
import ro.calmero.android.responses.PickupPointsResponse

class PickupPointLocalDataSource(private val dao: Dao) : PickupPointDataSource {
    companion object {
        /**
         * Tags every response built here as coming from the local source.
         */
        private val type = DataSourceResponse.DataSourceType.LOCAL
    }

    /**
     * The exception is thrown when the method is called, not on subscription, so a caller gets it
     * while building the chain rather than in onError; the same holds for the other throwing
     * members.
     */
    override fun getPickupPoints(
        localityId: Int,
        offerIds: Map<String, String>?
    ): Single<DataSourceResponse<PickupPointsResponse>> = throw IllegalAccessException("Not available on local.")

    override fun getPickupPoints(
        postalCode: String,
        offerIds: Map<String, String>?
    ): Single<DataSourceResponse<PickupPointsResponse>> = throw IllegalAccessException("Not available on local.")

    override fun getPickupPoints(
        latitude: Double,
        longitude: Double,
        radius: Double,
        offerIds: Map<String, String>?
    ): Single<DataSourceResponse<GeolocationPickupPointsResponse>> =
        throw IllegalAccessException("Not available on local.")

    override fun getPickupPointsForLocalityAndRegion(
        localityId: Int,
        regionId: Int,
        offerIds: Map<String, String>?
    ): Single<DataSourceResponse<PickupPointsResponse>> =
        throw IllegalAccessException("Not available on local.")

    override fun getAvailablePickupPoints(localityId: Int):
        Single<DataSourceResponse<PickupPointsResponse>> = throw IllegalAccessException("Not available on local.")

    override fun getNearestPickupPoint(
        localityId: Int,
        regionId: Int,
        latitude: Double?,
        longitude: Double?,
        offerIds: Map<String, String>
    ): Single<DataSourceResponse<GetNearestPickupPointResponse>> =
        throw IllegalAccessException("Not available on local.")

    override fun getNearestPickupPointWithEstimates(
        addressId: Int,
        params: Map<String, String>
    ): Single<DataSourceResponse<GetNearestPickupPointResponse>> =
        throw IllegalAccessException("Not available on local.")

    /**
     * The Dao is read when the method is called; a null read becomes Single.error, so an empty
     * store shows up as an error rather than an empty value.
     */
    override fun getFavPickupPoint(): Single<DataSourceResponse<PickupPoint>> = dao.readPickupPoint()
        ?.let { pickupPoint ->
            Single.just(pickupPoint.toDataSourceResponse(type))
        } ?: Single.error(IllegalStateException("Cached fav pickup point is not valid"))

    /**
     * The Dao write runs right away, whether or not anything subscribes; a failing save throws to
     * the caller instead of reaching onError.
     */
    override fun setFavPickupPoint(pickupPoint: PickupPoint?, referer: String?): Completable = Completable.complete()
        .also { dao.savePickupPoint(pickupPoint) }

    override fun getPickupPointInfo(localityId: String): Single<PickupPointInfoResponse> =
        throw IllegalAccessException("Not available on local.")

    override fun getShowroomPickupPointInfo(localityId: String): Single<ShowroomPickupPointInfoResponse> =
        throw IllegalAccessException("Not available on local.")

    override fun resetCache(): Completable = throw IllegalAccessException("Not available on local.")

    /**
     * Clears by saving null through the same Dao write that setFavPickupPoint uses, also run at
     * call time.
     */
    override fun clear(): Completable =  Completable.complete()
        .also { dao.savePickupPoint(null) }
}
