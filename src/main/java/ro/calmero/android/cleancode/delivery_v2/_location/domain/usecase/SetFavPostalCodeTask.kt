/*
 * Use case that saves a postal code as the favourite by returning the location data source's
 * Completable unchanged.
 */
package ro.calmero.android.cleancode.delivery_v2._location.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationDataSource

class SetFavPostalCodeTask(
    private val repo: LocationDataSource
) : CompletableUseCase<SetFavPostalCodeTask.Params>() {

    /**
     * Only a null Params throws; Params(null) still reaches the repository with a null postal
     * code.
     */
    override fun buildUseCaseCompletable(params: Params?): Completable =
        params?.let { repo.setFavPostalCode(params.postalCode) }
            ?: throw IllegalArgumentException("Params cannot be null")

    data class Params(val postalCode: PostalCode?)
}
