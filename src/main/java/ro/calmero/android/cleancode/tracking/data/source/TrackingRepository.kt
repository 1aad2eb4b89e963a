/*
 * Routes each tracking call to one of two sources behind the same interface. The two A/B test
 * persistence methods go to the local source and the other five go to the remote one, which
 * matches the only operations each source implements without throwing. Callers get the shared
 * instance through getInstance.
 */
package ro.calmero.android.cleancode.tracking.data.source

import io.reactivex.Completable
import kotlin.jvm.JvmStatic
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode.tracking.domain.model.VideoAction
import ro.calmero.android.cleancode.tracking.domain.model.VideoLocation
import ro.calmero.android.cleancode.tracking.domain.model.VideoTrackingData

/**
 * The constructor is private, so getInstance is the only way to create a repository.
 */
class TrackingRepository private constructor(private val localDS: TrackingDataSource,
                                             private val remoteDS: TrackingDataSource) : TrackingDataSource {

    override fun sendEventToPushStats(ref: String?, referer: String?) {
        remoteDS.sendEventToPushStats(ref, referer)
    }

    override fun logABTest(abTests: MutableMap<String, String>) {
        remoteDS.logABTest(abTests)
    }

    // LOCAL Operations

    override fun getAlreadySentABTests(callback: LoadDataCallback<DataSourceResponse<MutableMap<String, String>>>) {
        localDS.getAlreadySentABTests(callback)
    }

    override fun saveAlreadySentABTests(newABTestsMap: MutableMap<String, String>) {
        localDS.saveAlreadySentABTests(newABTestsMap)
    }

    override fun postLogger(queryParams: Map<String, String?>, headers: Map<String, String?>): Completable =
            remoteDS.postLogger(queryParams, headers)


    override fun trackVideoProgress(videoTrackingData: VideoTrackingData, videoAction: VideoAction, videoProgress: Long?, videoLocation: VideoLocation, playTimeStamp: Long): Completable =
            remoteDS.trackVideoProgress(videoTrackingData, videoAction, videoProgress, videoLocation, playTimeStamp)

    override fun sendEventToPushStatsRx(ref: String?, referer: String?): Completable =
        remoteDS.sendEventToPushStatsRx(ref, referer)

    companion object {

        // Volatile, so a thread reading it outside the lock sees a fully published instance.
        @Volatile
        private var instance: TrackingDataSource? = null

        @JvmStatic
        fun getInstance(localDS: TrackingDataSource, remoteDS: TrackingDataSource): TrackingDataSource =
                instance ?: synchronized(this) {
                    instance
                            ?: TrackingRepository(localDS, remoteDS).also { instance = it }
                }
    }
}
