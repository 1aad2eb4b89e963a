/*
 * Builds a Completable that reports video playback progress to the repository from the fields of
 * Params. A null Params throws IllegalArgumentException while the Completable is being built,
 * rather than producing a Completable that fails.
 */
package ro.calmero.android.cleancode.tracking.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.tracking.data.source.TrackingDataSource
import ro.calmero.android.cleancode.tracking.domain.model.VideoAction
import ro.calmero.android.cleancode.tracking.domain.model.VideoLocation
import ro.calmero.android.cleancode.tracking.domain.model.VideoTrackingData

class TrackVideoProgressTask(private val repo: TrackingDataSource) : CompletableUseCase<TrackVideoProgressTask.Params>() {

    override fun buildUseCaseCompletable(params: Params?): Completable =
        params?.let {
            // Arguments are passed by position, with progress before location, which differs from
            // the order in Params, so any reordering must keep this mapping.
            repo.trackVideoProgress(
                params.videoTrackingData,
                params.videoAction,
                params.videoProgress,
                params.videoLocation,
                params.playTimeStamp
            )
        } ?: throw java.lang.IllegalArgumentException("Params cannot be null")

    /**
     * Only videoProgress is nullable, and it is passed through as it is.
     */
    data class Params(
        val videoTrackingData: VideoTrackingData,
        val videoAction: VideoAction,
        val videoLocation: VideoLocation,
        val playTimeStamp: Long,
        val videoProgress: Long?
    )
}
