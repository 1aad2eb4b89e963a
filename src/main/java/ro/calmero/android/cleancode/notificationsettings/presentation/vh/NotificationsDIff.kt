package ro.calmero.android.cleancode.notificationsettings.presentation.vh

import androidx.recyclerview.widget.DiffUtil

import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettings

class NotificationsDIff {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<NotificationSettings>() {

            // A setting keeps its identity by id, so a changed switch state rebinds the row.
            override fun areItemsTheSame(oldItem: NotificationSettings, newItem: NotificationSettings): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: NotificationSettings, newItem: NotificationSettings): Boolean =
                oldItem == newItem
        }
    }
}
