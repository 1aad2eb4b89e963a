/*
 * Sends the device's advertising id to the API until one call succeeds, guarded by a boolean
 * preference. start enqueues the job only while that preference is false and a non-empty token
 * exists. onHandleWork fetches the id and calls associateAdvertisingId. That call's success
 * callback sets the preference, so later start calls do nothing.
 */
package ro.calmero.android.cleancode.app.service

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.core.app.JobIntentService

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.network.EmagCall
import ro.calmero.android.cleancode.network.NetworkBaseInjection
import ro.calmero.android.cleancode.network.callback.RestApiCallback
import ro.calmero.android.singletons.AndroidContext
import ro.calmero.android.utils.Utils

class BindAdIdService : JobIntentService() {

    companion object {
        /**
         * Public, so code outside this class can read or reset the flag; any key with no stored
         * value reads as false, which re-enables sending.
         */
        const val sharedPrefKey = "BindAdIdServiceSharedPrefKeyNew"
        private const val jobId = 3

        @JvmStatic
        fun start() {
            val ctx = AndroidContext.instance().get()
            if (!isBindAdIdServiceSet(PreferenceManager.getDefaultSharedPreferences(ctx))) {
                val token = NetworkBaseInjection.provideTokensInputProvider().tokens
                // token?.isNotEmpty() is null when there are no tokens; normalize turns it into
                // the Boolean the if needs.
                if ((token?.isNotEmpty()).normalize()) {
                    val intent = Intent(ctx, BindAdIdService::class.java)
                    try {
                        enqueueWork(ctx, BindAdIdService::class.java, jobId, intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        private fun isBindAdIdServiceSet(prefs: SharedPreferences) =
            prefs.getBoolean(sharedPrefKey, false)

        private fun toggleBindAdIdServicePref(isSet: Boolean, ctx: Context) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
            val editor = prefs.edit()
            editor.putBoolean(sharedPrefKey, isSet).apply()
        }

    }

    override fun onHandleWork(intent: Intent) {
        // TRACKING advertising id
        try {
            val restApiCallback = object : RestApiCallback<Void> {
                override fun onResponse(request: EmagCall<Void>, response: Void?) {
                    // Only a successful response sets the flag. onFailure does nothing, so the
                    // flag stays false and the next start call tries again.
                    toggleBindAdIdServicePref(true, applicationContext)
                }

                override fun onFailure(request: EmagCall<Void>, exception: Throwable?) {}

            }
            // getAdvertisingIdInfo blocks and may throw, so it runs here on the job's worker
            // thread; any exception lands in the catch below.
            val info = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            // A null id sends nothing and leaves the flag unset.
            info.id?.let {
                NetworkBaseInjection.provideApiService().associateAdvertisingId(
                    it,
                    Utils.getContextName(applicationContext),
                    restApiCallback,
                    true
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
