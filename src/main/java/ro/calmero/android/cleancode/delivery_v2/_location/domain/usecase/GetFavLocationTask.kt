/*
 * Combines the stored favourite locality, region and postal code into one Location. The three
 * repository reads are merged, each payload is keyed by its runtime type, and the resulting map is
 * built into a Location tagged as local. A missing locality fails the result with IOException,
 * while region and postal code may be absent.
 */
package ro.calmero.android.cleancode.delivery_v2._location.domain.usecase

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import ro.calmero.android.cleancode._common.extensions.toDataSourceResponse
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationDataSource
import ro.calmero.android.cleancode.delivery_v2._location.domain.model.Location

class GetFavLocationTask(private val repo: LocationDataSource) : SingleUseCaseWithChecks<DataSourceResponse<Location>, Any?>() {
    /**
     * Keys for the toMap step; payloads of any other type, and null payloads, share the Error key.
     */
    private enum class ResultType {
        Locality, Region, PostalCode, Error
    }
    override fun buildUseCaseSingle(params: Any?): Single<DataSourceResponse<Location>> {
        // mergeDelayError passes on values as they arrive and holds back errors until all three
        // reads end; the error is then replaced by a placeholder response, so values from reads
        // that succeeded still reach the map.
        return Observable
            .mergeDelayError<DataSourceResponse<out Any>>(
                listOf(
                    repo.getFavLocality().toObservable(),
                    repo.getFavRegion().toObservable(),
                    repo.getFavPostalCode().toObservable()
                )
            )
            .onErrorReturnItem(DataSourceResponse(1, DataSourceResponse.DataSourceType.LOCAL))
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread, true)
            .map { it.data }
            .toMap {
                // Entries with the same key overwrite earlier ones, so the map keeps at most one
                // value per type.
                when (it) {
                    is Locality -> ResultType.Locality
                    is Region -> ResultType.Region
                    is PostalCode -> ResultType.PostalCode
                    else -> ResultType.Error
                }
            }
            .map {
                // Example: if only the region read succeeds, the map has no Locality entry and the
                // Single fails with IOException.
                Location(
                    locality = it[ResultType.Locality] as? Locality
                        ?: throw IOException("Fav location not available"),
                    region = it[ResultType.Region] as? Region,
                    postalCode = it[ResultType.PostalCode] as? PostalCode
                )
                    .toDataSourceResponse(DataSourceResponse.DataSourceType.LOCAL)
            }
    }

}
