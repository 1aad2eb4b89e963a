/*
 * Use case that reads the favourite pickup point and, when asked, confirms it still appears among
 * pickup points searched within radius 1.0 around its own coordinates for the given offer map.
 * Params may request a resetCache call before the read, and a null Params throws
 * IllegalArgumentException. If the offer map is null or empty, or the point lacks latitude or
 * longitude, the favourite response passes through with no search.
 */
package ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source.PickupPointDataSource
import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.responses.GeolocationPickupPointsResponse

class GetFavPickupPointTask(
    private val repo: PickupPointDataSource
) : SingleUseCaseWithChecks<DataSourceResponse<PickupPoint>, GetFavPickupPointTask.Params>() {

    data class Params(
        val forceFromRemote: Boolean = false,
        val availabilityCheckParams: Map<String, String>? = null
    )

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<PickupPoint>> {
        return repo.run {
            params?.let {
                if (it.forceFromRemote) {
                    // Runs when buildUseCaseSingle is called, not when the returned Single is
                    // subscribed.
                    repo.resetCache()
                }

                getFavPickupPoint()
                    .flatMap { favPickupPointResp ->
                        val latitude = favPickupPointResp.data?.coordinates?.latitude
                        val longitude = favPickupPointResp.data?.coordinates?.longitude

                        if (it.availabilityCheckParams.isNullOrEmpty() || latitude == null || longitude == null) {
                            Single.just(favPickupPointResp)
                        } else {
                            getPickupPoints(
                                latitude = latitude,
                                longitude = longitude,
                                radius = 1.0,
                                offerIds = it.availabilityCheckParams
                            ).map {
                                // Here it is the search response, shadowing the outer Params; the
                                // value is null if any nested level is missing, and goes through
                                // the imported normalize extension before check, whose failure
                                // throws IllegalStateException and fails the Single.
                                val isFavPickupPointAvailable = it.data?.data?.items?.any { pickUpPoint ->
                                    pickUpPoint.id == favPickupPointResp.data?.id
                                }
                                check(isFavPickupPointAvailable.normalize()) {
                                    "Fav pickup point is not available for current cart"
                                }
                                // The original favourite response is emitted, not the search
                                // result.
                                favPickupPointResp
                            }
                        }
                    }
            }
        }
            ?: throw IllegalArgumentException("Params cannot be null")
    }
}
