/*
 * Notifications count as enabled only if they are allowed app-wide and the channel with the
 * hard-coded id is not blocked; a missing channel passes.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation

import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat

fun areNotificationsEnabled(notificationManager: NotificationManagerCompat): Boolean =
    notificationManager.areNotificationsEnabled() && (notificationManager.notificationChannels.firstOrNull { it.id == "eMAG-All-Notifications" }?.importance != NotificationManager.IMPORTANCE_NONE)
