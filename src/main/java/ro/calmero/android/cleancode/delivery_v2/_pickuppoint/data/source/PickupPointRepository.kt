/*
 * Combines a local and a remote PickupPointDataSource. Every pickup point lookup and info request
 * goes straight to the remote source, and only the favourite pickup point involves both sources.
 * Favourite reads go to the remote source only while a persisted dirty flag is true and a remote
 * config switch is on; a remote success clears the flag, so later reads use the local source.
 * Favourite writes go to both sources at once. resetCache sets the flag back to true, and clear
 * empties the local source and also resets the flag.
 */
package ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.model.response.GetNearestPickupPointResponse
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.PickupPointInfoResponse
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response.ShowroomPickupPointInfoResponse
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.responses.GeolocationPickupPointsResponse
import ro.calmero.android.responses.PickupPointsResponse
import ro.calmero.android.utils.preference.Preference
import ro.calmero.android.utils.preference.adapter.BooleanAdapter

class PickupPointRepository(
    private val localDs: PickupPointDataSource,
    private val remoteDs: PickupPointDataSource,
    remoteConfigAdapter: RemoteConfigAdapter
) : PickupPointDataSource {

    /**
     * Read once at construction, so a later remote config change only affects a new repository
     * instance.
     */
    private val isFaforitePickUpPointEnabled: Boolean =
        remoteConfigAdapter.getBoolean("is_favorite_pickup_point_enabled")
    /**
     * Boolean flag held through Preference over the injected shared preferences under the
     * companion key, constructed with true after the key; only getFavPickupPoint sets it false and
     * only resetCache sets it true.
     */
    private val isCacheDirty = Preference(
        Injection.provideSharedPreferences(),
        prefKeyIsPickupPointCacheDirty,
        true,
        BooleanAdapter
    )

    /**
     * Plain lookups bypass the local source entirely, and remote errors reach the caller
     * unchanged.
     */
    override fun getPickupPoints(
        localityId: Int,
        offerIds: Map<String, String>?
    ): Single<DataSourceResponse<PickupPointsResponse>> =
        remoteDs.getPickupPoints(localityId, offerIds)

    override fun getPickupPoints(
        postalCode: String,
        offerIds: Map<String, String>?
    ): Single<DataSourceResponse<PickupPointsResponse>> =
        remoteDs.getPickupPoints(postalCode, offerIds)

    override fun getPickupPoints(
        latitude: Double,
        longitude: Double,
        radius: Double,
        offerIds: Map<String, String>?
    ): Single<DataSourceResponse<GeolocationPickupPointsResponse>> =
        remoteDs.getPickupPoints(latitude, longitude, radius, offerIds)

    override fun getPickupPointsForLocalityAndRegion(
        localityId: Int,
        regionId: Int,
        offerIds: Map<String, String>?
    ): Single<DataSourceResponse<PickupPointsResponse>> =
        remoteDs.getPickupPointsForLocalityAndRegion(localityId, regionId, offerIds)

    override fun getAvailablePickupPoints(localityId: Int): Single<DataSourceResponse<PickupPointsResponse>> =
        remoteDs.getAvailablePickupPoints(localityId)

    override fun getNearestPickupPoint(
        localityId: Int,
        regionId: Int,
        latitude: Double?,
        longitude: Double?,
        offerIds: Map<String, String>
    ): Single<DataSourceResponse<GetNearestPickupPointResponse>> =
        remoteDs.getNearestPickupPoint(localityId, regionId, latitude, longitude, offerIds)

    override fun getNearestPickupPointWithEstimates(
        addressId: Int,
        params: Map<String, String>
    ): Single<DataSourceResponse<GetNearestPickupPointResponse>> =
        remoteDs.getNearestPickupPointWithEstimates(addressId, params)

    /**
     * The branch is chosen when this method is called, not when the Single is subscribed. Example:
     * flag true and switch on gives the remote read; a remote success sets the flag false, so the
     * next call goes to localDs; a remote error falls back to localDs and leaves the flag true, so
     * the next call tries remote again.
     */
    override fun getFavPickupPoint(): Single<DataSourceResponse<PickupPoint>> =
        when {
            isCacheDirty.get().normalize() && isFaforitePickUpPointEnabled -> remoteDs.getFavPickupPoint()
                .doOnSuccess {
                    localDs.setFavPickupPoint(it.data, null)
                    // The flag is cleared only on success, which stops further remote reads until
                    // resetCache marks the cache dirty again.
                    isCacheDirty.set(false)
                }
                .onErrorResumeNext { localDs.getFavPickupPoint() }

            else -> localDs.getFavPickupPoint()
        }

    /**
     * mergeDelayError subscribes to both writes and reports an error only after both finish. A
     * remote failure, such as IllegalStateException for a pickup point without an id, therefore
     * does not stop the local write; if both fail, RxJava emits a CompositeException.
     */
    override fun setFavPickupPoint(pickupPoint: PickupPoint?, referer: String?): Completable = Completable.mergeDelayError(
        listOf(
            localDs.setFavPickupPoint(pickupPoint, referer),
            remoteDs.setFavPickupPoint(pickupPoint, referer)
        )
    )

    override fun getPickupPointInfo(localityId: String): Single<PickupPointInfoResponse> = remoteDs.getPickupPointInfo(localityId)

    override fun getShowroomPickupPointInfo(localityId: String): Single<ShowroomPickupPointInfoResponse> = remoteDs.getShowroomPickupPointInfo(localityId)

    /**
     * Only sets the flag; no cached data is removed, and the next getFavPickupPoint goes remote if
     * the switch is on.
     */
    override fun resetCache(): Completable {
        isCacheDirty.set(true)
        return Completable.complete()
    }

    /**
     * resetCache() runs while the chain is being built, because andThen receives its
     * already-evaluated result. The flag therefore becomes true as soon as clear() is called, even
     * if the returned Completable is never subscribed or the local clear fails.
     */
    override fun clear(): Completable = localDs.clear().andThen(resetCache())

    companion object {
        private const val prefKeyIsPickupPointCacheDirty = "prefKeyIsPickupPointCacheDirty"
    }
}
