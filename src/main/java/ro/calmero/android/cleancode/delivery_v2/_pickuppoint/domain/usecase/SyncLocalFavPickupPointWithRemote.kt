/*
 * Reads the stored favourite pickup point and, when the given user has none set, writes it through
 * setFavPickupPoint with the login referer. Otherwise it completes without writing. It is gated by
 * the same availability flag as SetFavPickupPointTask.
 */
package ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source.PickupPointDataSource
import ro.calmero.android.holders.User
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks

class SyncLocalFavPickupPointWithRemote(
    private val repo: PickupPointDataSource
) : CompletableUseCase<SyncLocalFavPickupPointWithRemote.Params>(
    moduleAvailability = FirebaseModuleAvailability("is_favorite_pickup_point_enabled")
) {
    override fun buildUseCaseCompletable(params: Params?): Completable {
        return params?.let { user ->
            repo.getFavPickupPoint().flatMapCompletable {
                // The check is on the user passed in params, not on the fetched value. The
                // getFavPickupPoint fetch runs even when nothing is written.
                if (user.user.favoritePickupPoint == null) {
                    repo.setFavPickupPoint(it.data, RefererTrackerLinks.LOGIN.value)
                } else {
                    Completable.complete()
                }
            }
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(
        val user: User
    )
}
