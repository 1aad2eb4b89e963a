/*
 * Use case whose Completable delegates straight to the data source's clear(); params are ignored,
 * so any value or null works.
 */
package ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source.PickupPointDataSource

class ClearFavPickupPointTask(private val repo: PickupPointDataSource) :
    CompletableUseCase<Any>() {

    override fun buildUseCaseCompletable(params: Any?): Completable = repo.clear()
}
