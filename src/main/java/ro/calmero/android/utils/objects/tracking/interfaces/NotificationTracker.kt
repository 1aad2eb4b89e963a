/*
 * Groups notification tracking into two nested interfaces, one for receipt, status and permission,
 * one for opening a notification by id or by referrer; the status and permission calls default to
 * doing nothing.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.content.Context

interface NotificationTracker {

    interface General {

        fun trackNotificationReceived(ctx: Context, installationId: String, pushId: String)

        fun trackNotificationStatus(enabled: Boolean){}

        fun trackNotificationPermission(value: String){}
    }

    interface Opened {

        fun trackNotificationOpenWithId(ctx: Context, installationId: String, notificationId: String)

        fun trackNotificationOpenWithReferrer(ctx: Context, ref: String?, referrer: String)
    }
}
