/*
 * Builds a Completable that posts logger data to the repository, using the query parameters and
 * headers from Params. A null Params throws IllegalArgumentException while the Completable is
 * being built. Null maps become empty maps, so the repository always gets maps, though their
 * values may still be null.
 */
package ro.calmero.android.cleancode.tracking.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode.tracking.data.source.TrackingDataSource

class PostLoggerTask(
    private val repo: TrackingDataSource,
    moduleAvailability: ModuleAvailability
) : CompletableUseCase<PostLoggerTask.Params> (moduleAvailability = moduleAvailability) {

    override fun buildUseCaseCompletable(params: Params?): Completable =
        params?.let {
            repo.postLogger(
                queryParams = params.queryParams ?: mapOf(),
                headers = params.headers ?: mapOf()
            ) } ?: throw java.lang.IllegalArgumentException("Params cannot be null")

    /**
     * Both fields default to null, so Params() posts with empty query parameters and headers.
     */
    data class Params(
        val queryParams: Map<String, String?>? = null,
        val headers: Map<String, String?>? = null
    )
}
