/*
 * Builds a Completable that sends a push-stats event with optional ref and referer strings. A null
 * Params throws IllegalArgumentException at build time, while null fields are passed to the
 * repository unchanged.
 */
package ro.calmero.android.cleancode.tracking.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.tracking.data.source.TrackingDataSource

class PushStatsTaskRX(private val repo: TrackingDataSource) : CompletableUseCase<PushStatsTaskRX.Params>() {

    override fun buildUseCaseCompletable(params: Params?): Completable =
        params?.let { repo.sendEventToPushStatsRx(
            ref = params.ref,
            referer = params.referer
        ) } ?: throw java.lang.IllegalArgumentException("Params cannot be null")


    data class Params(
        val ref: String? = null,
        val referer: String? = null
    )
}
