/*
 * Stores a pickup point as the favourite through the repository, as a Completable. The base class
 * is given a module-availability check keyed by the favourite-pickup-point flag name.
 */
package ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source.PickupPointDataSource
import ro.calmero.android.holders.PickupPoint

class SetFavPickupPointTask(
    private val repo: PickupPointDataSource
) : CompletableUseCase<SetFavPickupPointTask.Params>(
    moduleAvailability = FirebaseModuleAvailability("is_favorite_pickup_point_enabled")
) {
    override fun buildUseCaseCompletable(params: Params?): Completable {
        return params?.let {
            repo.setFavPickupPoint(it.pickupPoint, it.referer)
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    /**
     * Both fields are nullable. A null pickupPoint is still forwarded to setFavPickupPoint, and
     * referer defaults to null.
     */
    data class Params(
        val pickupPoint: PickupPoint?,
        val referer: String? = null
    )
}
