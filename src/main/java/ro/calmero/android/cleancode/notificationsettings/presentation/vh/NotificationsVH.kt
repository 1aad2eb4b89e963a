/*
 * Binds one notification setting per list row. The nested Delegator claims NotificationSettings
 * items and builds holders that share its click callback. A row click passes the callback a copy
 * with enabled flipped, and the row itself does not change.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.data_sdk.notification.notificationsettings.domain.NotificationSettings
import ro.calmero.android.databinding.NotificationsItemBinding

class NotificationsVH(
    private val binding: NotificationsItemBinding,
    private val onItemClick: (NotificationSettings) -> Unit
) : LiveVH<NotificationSettings>(binding.root) {

    class Delegator(
        private val onItemClick: (NotificationSettings) -> Unit
    ) : VHDelegator<NotificationSettings>() {
        override fun create(parent: ViewGroup): NotificationsVH {
            val binding =
                NotificationsItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            // The binding is inflated without attaching to parent, which only supplies layout
            // params.
            return NotificationsVH(binding, onItemClick)
        }

        override fun matchesViewType(item: Any): Boolean = item is NotificationSettings
    }

    override fun bind(data: NotificationSettings, payloads: List<Any>?) {
        binding.tvTitle.text = data.label
        binding.tvDescription.text = data.description
        binding.swNotifications.isChecked = data.enabled
        itemView.setOnClickListener {
            // Resets the switch to the bound value, so the row shows the new state only after it
            // is bound again with updated data.
            binding.swNotifications.isChecked = data.enabled
            onItemClick(data.copy(enabled = !data.enabled))
        }
    }
}
