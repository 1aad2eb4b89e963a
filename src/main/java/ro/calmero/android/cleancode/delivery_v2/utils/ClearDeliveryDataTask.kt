/*
 * Clears stored delivery data as one Completable: the location source is cleared first, and the
 * pickup point source only after that completes.
 */
package ro.calmero.android.cleancode.delivery_v2.utils

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationDataSource
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source.PickupPointDataSource

class ClearDeliveryDataTask(private val locationRepo: LocationDataSource,
                                private val pickupPointRepo: PickupPointDataSource)
    : CompletableUseCase<Any>() {

    /**
     * params is ignored; with andThen, an error from the location clear ends the chain before the
     * pickup point clear runs.
     */
    override fun buildUseCaseCompletable(params: Any?): Completable =
            locationRepo.clear()
                    .andThen(pickupPointRepo.clear())
}
