/*
 * Hands a new FCM registration token to a background job, which runs the update-registration-token
 * task only when a valid internal user id exists. start puts the token on an intent under keyToken
 * and enqueues it with a fixed job id. Later, onHandleWork runs on the JobIntentService worker,
 * reads the token back and drops it if it is null.
 */
package ro.calmero.android.cleancode.push.domain.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import kotlin.jvm.JvmStatic
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode.push.domain.usecase.UpdateRegistrationTokenTask
import ro.calmero.android.singletons.AndroidContext
import ro.calmero.android.utils.objects.tracking.utils.getHasValidInternalUserId

class EmagFCMSyncService : JobIntentService() {

    companion object {
        /**
         * JobIntentService expects one job id for every enqueue of the same service class, so this
         * value stays fixed.
         */
        private const val jobId = 99
        private const val keyToken = "keyToken"

        @JvmStatic
        fun start(token: String?) {
            // Overload for callers without a Context: it takes the context held by AndroidContext
            // and delegates to the other overload.
            val context = AndroidContext.instance().get()!!
            start(context, token)
        }

        @JvmStatic
        fun start(ctx: Context, token: String?) {
            val intent = Intent(ctx, EmagFCMSyncService::class.java)
            intent.putExtra(keyToken, token)
            try {
                // Any exception from enqueueing is printed and swallowed, so that token update is
                // simply skipped.
                enqueueWork(ctx, EmagFCMSyncService::class.java, jobId, intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onHandleWork(intent: Intent) {
        val fcmToken = intent.getStringExtra(keyToken)
        // A missing or null token extra ends the job without doing any work.
        fcmToken?.let {
            if (getHasValidInternalUserId()) {
                // The completion goes to a fresh KtDisposableCompletableObserver; nothing here
                // waits for or inspects the outcome.
                Injection.provideUpdateRegistrationTokenTask()
                        .execute(KtDisposableCompletableObserver(), UpdateRegistrationTokenTask.Params(it))
            }
        }
    }
}
