package ro.calmero.android.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system settings screens of this app.
 */
object Navigator {

    /**
     * Opens the app's notification settings, where the user can allow push notifications.
     */
    @JvmStatic
    fun navigateToPushSettingsActivity(ctx: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, ctx.packageName)
        ctx.startActivity(intent)
    }

    /**
     * Opens the app's details page in the system settings.
     */
    @JvmStatic
    fun navigateToAppInfoSettings(ctx: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", ctx.packageName, null))
        ctx.startActivity(intent)
    }
}
