/*
 * Reads and writes the map of already-sent A/B tests through the given Dao. Every network-side
 * operation of the shared interface throws UnsupportedOperationException. The repository forwards
 * only the two A/B test methods here, and getInstance keeps one shared instance.
 */
package ro.calmero.android.cleancode.tracking.data.source.local

import io.reactivex.Completable
import kotlin.jvm.JvmStatic
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode.tracking.data.source.TrackingDataSource
import ro.calmero.android.cleancode.tracking.domain.model.VideoAction
import ro.calmero.android.cleancode.tracking.domain.model.VideoLocation
import ro.calmero.android.cleancode.tracking.domain.model.VideoTrackingData
import ro.calmero.android.dao.Dao

class TrackingLocalDataSource private constructor(private val dao: Dao) : TrackingDataSource {

    override fun sendEventToPushStats(ref: String?, referer: String?) {
        throw UnsupportedOperationException("Not for local")
    }

    override fun logABTest(abTests: MutableMap<String, String>) {
        throw UnsupportedOperationException("Not for local")
    }

    override fun getAlreadySentABTests(callback: LoadDataCallback<DataSourceResponse<MutableMap<String, String>>>) {
        // Calls onDataLoaded synchronously on the caller's thread and tags the Dao's result as
        // LOCAL, so consumers can tell where the data came from.
        callback.onDataLoaded(DataSourceResponse(dao.getAlreadySentABTests(), DataSourceResponse.DataSourceType.LOCAL))
    }

    override fun saveAlreadySentABTests(newABTestsMap: MutableMap<String, String>) {
        dao.saveAlreadySentABTests(newABTestsMap)
    }

    /**
     * The exception is thrown as soon as the method is called, not delivered as an error through a
     * Completable, so an Rx onError handler will not see it.
     */
    override fun postLogger(queryParams: Map<String, String?>, headers: Map<String, String?>): Completable =
            throw UnsupportedOperationException("Not for local")

    override fun trackVideoProgress(videoTrackingData: VideoTrackingData, videoAction: VideoAction, videoProgress: Long?, videoLocation: VideoLocation, playTimeStamp: Long): Completable =
            throw UnsupportedOperationException("Not for local")

    override fun sendEventToPushStatsRx(ref: String?, referer: String?): Completable =
            throw UnsupportedOperationException("Not for local")

    companion object {

        @Volatile
        private var INSTANCE: TrackingLocalDataSource? = null

        @JvmStatic
        fun getInstance(dao: Dao): TrackingLocalDataSource =
                INSTANCE
                        ?: synchronized(this) {
                    INSTANCE
                            ?: TrackingLocalDataSource(dao).also { INSTANCE = it }
                }
    }

}
