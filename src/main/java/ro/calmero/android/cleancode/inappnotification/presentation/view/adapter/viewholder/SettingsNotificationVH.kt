/*
 * Binds one notification row, taking its title, description and switch state from the
 * SettingsNotificationItem. The switch is interactive only while the master switch is on. A row
 * click flips an enabled switch, and the compare installed by bind then copies the new state into
 * the item. The item is then passed, with the row's adapter position, to
 * onNotificationSwitchClickFn, which counts the master row at 0.
 */
package ro.calmero.android.cleancode.inappnotification.presentation.view.adapter.viewholder

import android.view.View

import androidx.appcompat.widget.SwitchCompat

import ro.calmero.android.R
import ro.calmero.android.cleancode.inappnotification.domain.model.SettingsNotificationItem
import ro.calmero.android.cleancode.ui.SyntheticImportVH
import ro.calmero.android.views.FontTextView

class SettingsNotificationVH(
    view: View,
    private val onNotificationSwitchClickFn: (notification: SettingsNotificationItem, position: Int) -> Unit,
) : SyntheticImportVH(view) {
    fun bind(item: SettingsNotificationItem, isMasterChecked: Boolean) {
        val description = containerView.findViewById<FontTextView>(R.id.tvNotificationDescription)
        description.text = item.description

        val tvTitle = containerView.findViewById<FontTextView>(R.id.tvNotificationTitle)
        tvTitle.text = item.label

        val mToggleNotification = containerView.findViewById<SwitchCompat>(R.id.toggleNotification)
        // isEnabled controls interaction and isChecked carries the item's state. With the master
        // off, a row click leaves the switch unchanged, so the compare below finds no difference
        // and no callback is made.
        mToggleNotification.isEnabled = isMasterChecked
        mToggleNotification.isChecked = item.isEnabled

        setOnItemViewCheckedListener {
            if (item.isEnabled != mToggleNotification.isChecked) {
                item.isEnabled = mToggleNotification.isChecked

                onNotificationSwitchClickFn(item, adapterPosition)
            }
        }
    }

    /**
     * The whole row acts as the toggle: a click inverts an enabled switch before onClick compares it with
     * the item.
     */
    private fun setOnItemViewCheckedListener(onClick: () -> Unit) {
        itemView.setOnClickListener {
            val toggleChangeState = containerView.findViewById<SwitchCompat>(R.id.toggleNotification)

            with(toggleChangeState) {
                if (isEnabled) {
                    isChecked = !isChecked
                }
            }

            onClick()
        }
    }

    companion object {
        const val RES_LAYOUT_ID = R.layout.notification_item
    }
}
