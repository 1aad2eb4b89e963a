/*
 * Stores any combination of locality, region and postal code as favorites in one Completable. Each
 * non-null field becomes its own repository call, and the calls are merged.
 */
package ro.calmero.android.cleancode.delivery_v2._location.domain.usecase

import io.reactivex.Completable

import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationDataSource

/**
 * Use Case responsible for storing the given locality, region and postal code as favorites.
 */
class SetFavLocationTask(private val repo: LocationDataSource) : CompletableUseCase<SetFavLocationTask.Params>() {

    override fun buildUseCaseCompletable(params: Params?): Completable {
        if (params == null) throw IllegalArgumentException("Params cannot be null")
        // listOfNotNull drops the calls for null fields, so Params() merges an empty list and
        // completes immediately. mergeDelayError lets the remaining writes finish before any error
        // is signalled.
        return Completable.mergeDelayError(listOfNotNull(params.locality?.let { repo.setFavLocality(it) },
                params.region?.let { repo.setFavRegion(it) },
                params.postalCode?.let { repo.setFavPostalCode(it) })
        )
    }

    /**
     * Every field defaults to null, so callers set only the favorites they want to change.
     */
    data class Params(val locality: Locality? = null, val region: Region? = null, val postalCode: PostalCode? = null)

}
