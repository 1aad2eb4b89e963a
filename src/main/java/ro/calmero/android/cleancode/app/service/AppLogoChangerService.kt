/*
 * A started service whose only job is to call AppLogoUtil.changeIcon when the app's task is
 * removed, then stop itself.
 */
package ro.calmero.android.cleancode.app.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import ro.calmero.android.cleancode._common.utils.AppLogoUtil

/**
 * Changes the app logo when the user kills the app
 */
class AppLogoChangerService : Service() {

    companion object {

        fun start(ctx: Context) {
            val intent = Intent(ctx, AppLogoChangerService::class.java)
            try {
                ctx.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        AppLogoUtil.changeIcon(this)
        // Stopping here ends the service right after the icon change, since nothing else in this
        // service keeps it running.
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
