/*
 * Fetches the current FCM token in a background job and forwards it to the stores that need it. If
 * it differs from the Parse installation's deviceToken, ParseFCMSyncService is started with it. If
 * it differs from the registration id kept by Dao, EmagFCMSyncService is started with it. The two
 * checks are independent.
 */
package ro.calmero.android.cleancode.app.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.google.firebase.messaging.FirebaseMessaging
import com.parse.ParseInstallation
import com.parse.fcm.ParseFCMSyncService

import ro.calmero.android.cleancode._common.log.EmagLog
import ro.calmero.android.cleancode.push.domain.service.EmagFCMSyncService
import ro.calmero.android.dao.Dao
import ro.calmero.android.singletons.AndroidContext

class SyncFcmTokenService : JobIntentService() {

    companion object {
        private const val TAG = "SyncFcmTokenService"
        private const val jobId = 4

        @JvmStatic
        fun start() {
            // Overload for callers without a Context, using the app-wide context from
            // AndroidContext.
            start(AndroidContext.instance().get())
        }

        @JvmStatic
        fun start(ctx: Context) {
            val intent = Intent(ctx, SyncFcmTokenService::class.java)
            try {
                enqueueWork(ctx, SyncFcmTokenService::class.java, jobId, intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onHandleWork(intent: Intent) {
        // onHandleWork returns without waiting for this listener; all comparing and syncing
        // happens inside it once the token task completes.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isComplete && task.isSuccessful) {
                // If reading the result throws, the token becomes an empty string, which is still
                // compared and forwarded below.
                val newToken = try {
                    task.result
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                EmagLog.log("Received a new FCM token", TAG)
                if (newToken != ParseInstallation.getCurrentInstallation()?.getString("deviceToken")) {
                    EmagLog.log("Updating Parse with new token", TAG)
                    ParseFCMSyncService.start(applicationContext, newToken)
                }
                // Checked separately from the Parse comparison, so one store can be updated while
                // the other already holds the same token.
                if (newToken != Dao.get(applicationContext).readRegistrationId()) {
                    EmagLog.log("Updating eMAG API with new token", TAG)
                    EmagFCMSyncService.start(applicationContext, newToken)
                }
            }
        }
    }
}
