/*
 * Pushes the signed-in user's details and location state to analytics as user properties. start
 * reads the user id from the stored token. It launches the IntentService only for a non-zero id
 * that differs from the last recorded one, or when forceUpdate is set. onHandleIntent loads the
 * user through an offline task, then sets details and location properties on success, or passes
 * null details on error.
 */
package ro.calmero.android.cleancode.app.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.getKoin

import ro.calmero.android.cleancode._common.di.provideGetUserOfflineTaskRX
import ro.calmero.android.cleancode._common.permission.EmagPermission
import ro.calmero.android.cleancode._common.permission.findUserLocationState
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.dao.Dao
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.setUserLocationPropertiesOnFirebaseAnalytics
import ro.calmero.android.utils.objects.tracking.setUserDetailsTrackingProperties

class FirebaseUserPropertiesService : IntentService("FirebaseServiceUserProperties") {

    companion object {

        private const val sharedPrefKey = "FirebaseServiceUserProperties"

        @JvmStatic
        fun start(ctx: Context, forceUpdate: Boolean = false) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx)
            val userId = Utils.getUserIdFromTokens(Dao.get(ctx).readToken())
            // Example: stored 0 and current id 42 starts the service; a second call with 42 is
            // skipped unless forceUpdate is true. A current id of 0 never starts it.
            if (userId != 0L && (forceUpdate || userId != userIdSentToFirebase(sharedPreferences))) {
                val intent = Intent(ctx, FirebaseUserPropertiesService::class.java)
                try {
                    // The id is recorded before startService, so if that call throws, the id still
                    // counts as sent and later non-forced calls skip it.
                    sharedPreferences.edit().putLong(sharedPrefKey, userId).apply()
                    ctx.startService(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Returns 0 when nothing has been stored, which no non-zero user id can match.
         */
        private fun userIdSentToFirebase(prefs: SharedPreferences): Long? =
            prefs.getLong(sharedPrefKey, 0)
    }

    override fun onHandleIntent(intent: Intent?) {
        // Resolved from Koin only when the success path first reads it; NONE means the lazy value
        // uses no synchronization.
        val permission: EmagPermission by lazy(LazyThreadSafetyMode.NONE) {
            getKoin().get<EmagPermission>()
        }
        // Exceptions thrown while setting up or executing the task are printed here; errors the
        // task reports go to onError instead.
        try {
            provideGetUserOfflineTaskRX().execute(
                KtDisposableSingleObserver(
                    onSuccess = {
                        setUserDetailsTrackingProperties(applicationContext, it.data)
                        setUserLocationPropertiesOnFirebaseAnalytics(
                            applicationContext, findUserLocationState(
                                applicationContext,
                                permission.hasUserDeniedLocationForever,
                                permission.hasPermissionNeverBeenAsked
                            )
                        )
                    },
                    onError = {
                        setUserDetailsTrackingProperties(this, null)
                    }
                ), GetUserTaskRX.Params()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
