package ro.calmero.android.data_sdk.notification.notificationsettings.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Domain model for a notification settings entry
 * @param id the notification id
 * @param label the notification label
 * @param description the notification settings group description
 * @param enabled the notification state enabled / disabled
 */
@Parcelize
data class NotificationSettings(
    val id: String = "",
    val label: String = "",
    val description: String = "",
    val enabled: Boolean = false,
) : Parcelable
