/*
 * Sends tracking data to the server through ApiService: push-stat events, A/B test logs, logger
 * posts and video progress. The two A/B test persistence methods throw
 * UnsupportedOperationException, because the local source handles those. Callback-style methods
 * hand ApiService a fresh VoidRestApiCallback and discard the outcome. The Rx methods return the
 * Completable that ApiService gives back. Video progress is turned into logger query parameters
 * and goes out through the same postLogger call as plain logs.
 */
package ro.calmero.android.cleancode.tracking.data.source.remote

import io.reactivex.Completable
import kotlin.collections.emptyMap
import kotlin.jvm.JvmStatic
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode._common.utils.VoidRestApiCallback
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.tracking.data.source.TrackingDataSource
import ro.calmero.android.cleancode.tracking.domain.model.VideoAction
import ro.calmero.android.cleancode.tracking.domain.model.VideoLocation
import ro.calmero.android.cleancode.tracking.domain.model.VideoTrackingData
import ro.calmero.android.cleancode.tracking.util.createVideoTrackingParams

class TrackingRemoteDataSource private constructor(private val apiService: ApiService) : TrackingDataSource {

    override fun sendEventToPushStats(ref: String?, referer: String?) =
            apiService.pushStatsNotifications(referer, ref, VoidRestApiCallback(), false)

    override fun logABTest(abTests: MutableMap<String, String>) =
            apiService.logABTest(abTests, VoidRestApiCallback(), false)

    override fun getAlreadySentABTests(callback: LoadDataCallback<DataSourceResponse<MutableMap<String, String>>>) {
        throw UnsupportedOperationException("Not for remote")
    }

    override fun saveAlreadySentABTests(newABTestsMap: MutableMap<String, String>) {
        throw UnsupportedOperationException("Not for remote")
    }

    override fun postLogger(queryParams: Map<String, String?>, headers: Map<String, String?>): Completable =
            apiService.postLogger(queryParams, headers)

    /**
     * Combines the product, category and brand ids from videoTrackingData with the action,
     * progress, location and timestamp into query parameters via createVideoTrackingParams, and
     * sends them with no headers. A null videoProgress, for example an event without a playback
     * position, is handed to the helper unchanged.
     */
    override fun trackVideoProgress(videoTrackingData: VideoTrackingData, videoAction: VideoAction, videoProgress: Long?, videoLocation: VideoLocation, playTimeStamp: Long): Completable =
            apiService.postLogger(
                    createVideoTrackingParams(
                            videoTrackingData.productId,
                            videoTrackingData.categoryId,
                            videoTrackingData.brandId,
                            videoAction,
                            videoProgress,
                            videoLocation,
                            playTimeStamp
                    ),
                    emptyMap()
            )

    /**
     * Unlike sendEventToPushStats, this returns the Completable from ApiService, so the caller can
     * observe completion or failure.
     */
    override fun sendEventToPushStatsRx(ref: String?, referer: String?): Completable =
            apiService.pushStatsNotifications(ref, referer)

    companion object {

        @Volatile
        private var instance: TrackingDataSource? = null

        @JvmStatic
        fun getInstance(apiService: ApiService): TrackingDataSource =
                instance ?: synchronized(this) {
                    instance ?: TrackingRemoteDataSource(apiService).also { instance = it }
                }
    }
}
