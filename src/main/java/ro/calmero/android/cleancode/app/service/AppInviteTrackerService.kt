/*
 * Hands a deep link to a background job that reports its UTM properties. start packs the link and
 * a flag into an Intent and enqueues it; onHandleWork later reads both extras back and passes them
 * to TrackingManager.
 */
package ro.calmero.android.cleancode.app.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.trackingData.UtmTrackingData

class AppInviteTrackerService : JobIntentService() {

    companion object {
        private const val KEY_DEEP_LINK = "KEY_DEEP_LINK"
        private const val KEY_ADDITIONAL_TRACKING = "KEY_ADDITIONAL_TRACKING"
        /**
         * Fixed id passed to enqueueWork for every request to this service; the other services in
         * this package use 2, 3 and 4.
         */
        private const val jobId = 1

        fun start(ctx: Context, deepLink: String, additionalTracking: Boolean) {
            val intent = Intent(ctx, AppInviteTrackerService::class.java).also {
                it.putExtra(KEY_DEEP_LINK, deepLink)
                it.putExtra(KEY_ADDITIONAL_TRACKING, additionalTracking)
            }
            try {
                enqueueWork(ctx, AppInviteTrackerService::class.java, jobId, intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onHandleWork(intent: Intent) {
        // A missing flag reads as false, leaving only trackGA on; true also turns on trackFire and
        // trackApi.
        val additionalTracking = intent.getBooleanExtra(KEY_ADDITIONAL_TRACKING, false)
        TrackingManager.trackUtmProperties(
            ctx = applicationContext,
            trackGA = true,
            trackFire = additionalTracking,
            trackApi = additionalTracking,
            utmData = UtmTrackingData(deeplink = intent.getStringExtra(KEY_DEEP_LINK))
        )
    }

}
