/*
 * Reports app-open state from a background job. start enqueues an empty Intent, and onHandleWork
 * runs three separate tracking calls in sequence. They send the Parse installation id, whether the
 * do-not-keep-activities setting is on, and whether notifications are enabled for the app.
 */
package ro.calmero.android.cleancode.app.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService
import androidx.core.app.NotificationManagerCompat

import com.parse.ParseInstallation

import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.TrackingManager

class AppOpenTrackingService : JobIntentService() {

    companion object {
        private const val jobId = 2

        fun start(ctx: Context) {
            val intent = Intent(ctx, AppOpenTrackingService::class.java)
            try {
                enqueueWork(ctx, AppOpenTrackingService::class.java, jobId, intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onHandleWork(intent: Intent) {
        // TRACKING app opened, installation id
        trackAppOpen()
        // TRACKING do not keep activities flag
        trackDoNotKeepActivitiesFlag()
        // TRACKING notification status flag
        trackNotificationStatusFlag()
    }

    /* TRACKING app opened, installation id */
    private fun trackAppOpen() {
        val parseInstallation = ParseInstallation.getCurrentInstallation()
        // The current installation may be null, in which case a null id is passed on to
        // trackAppOpened.
        val installationId = parseInstallation?.installationId
        TrackingManager.trackAppOpened(applicationContext, installationId)
    }

    /* TRACKING do not keep activities flag */
    private fun trackDoNotKeepActivitiesFlag() {
        val isDoNotKeepActivitiesEnabled = Utils.isDoNotKeepActivitiesEnabled(applicationContext)
        TrackingManager.trackDoNotKeepActivities(applicationContext, isDoNotKeepActivitiesEnabled)
    }

    /* TRACKING notification status flag */
    private fun trackNotificationStatusFlag() {
        val isNotificationEnabled =
            NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
        TrackingManager.trackNotificationStatus(isNotificationEnabled)
    }
}
