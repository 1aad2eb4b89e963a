/*
 * Declares the one contract shared by the tracking repository and its local and remote sources, so
 * the repository can stand in for either. The callback-style methods return nothing, while
 * postLogger, trackVideoProgress and sendEventToPushStatsRx report completion through an RxJava
 * Completable.
 */
package ro.calmero.android.cleancode.tracking.data.source

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode.tracking.domain.model.VideoAction
import ro.calmero.android.cleancode.tracking.domain.model.VideoLocation
import ro.calmero.android.cleancode.tracking.domain.model.VideoTrackingData

interface TrackingDataSource {

    fun sendEventToPushStats(ref: String?, referer: String?)

    fun logABTest(abTests: MutableMap<String, String>)

    /**
     * Delivers the stored map through the callback instead of returning it.
     */
    fun getAlreadySentABTests(callback: LoadDataCallback<DataSourceResponse<MutableMap<String, String>>>)

    fun saveAlreadySentABTests(newABTestsMap: MutableMap<String, String>)

    fun postLogger(queryParams: Map<String, String?>, headers: Map<String, String?>): Completable

    /**
     * videoProgress defaults to null, so callers may leave it out when there is no position to
     * report.
     */
    fun trackVideoProgress(videoTrackingData: VideoTrackingData,
                           videoAction: VideoAction,
                           videoProgress: Long? = null,
                           videoLocation: VideoLocation,
                           playTimeStamp: Long): Completable

    fun sendEventToPushStatsRx(ref: String?, referer: String?): Completable

}
