/*
 * Binds the master notification row. The switch shows the item's state, and a click anywhere on
 * the row flips the switch, copies the new state into the item and calls onMasterClickFn. Clicks
 * are handled only after bind has run, because bind installs the click listener for the current
 * item.
 */
package ro.calmero.android.cleancode.inappnotification.presentation.view.adapter.viewholder

import android.view.View

import androidx.appcompat.widget.SwitchCompat

import ro.calmero.android.R
import ro.calmero.android.cleancode.inappnotification.domain.model.MasterNotificationItem
import ro.calmero.android.cleancode.ui.SyntheticImportVH
import ro.calmero.android.views.FontTextView

class GeneralSettingsNotificationVH(
    view: View,
    private val onMasterClickFn: () -> Unit,
) : SyntheticImportVH(view) {
    fun bind(item: MasterNotificationItem) {
        val mToggleNotificationMaster = containerView.findViewById<SwitchCompat>(R.id.toggleNotificationMaster)

        mToggleNotificationMaster.isChecked = item.isEnabled

        // Each bind replaces the listener with one that captures this item; the callback fires
        // only when the switch and the item disagree.
        setOnItemViewCheckedListener {
            if (mToggleNotificationMaster.isChecked != item.isEnabled) {
                item.isEnabled = mToggleNotificationMaster.isChecked

                onMasterClickFn()
            }
        }

        // The label follows item.isEnabled at bind time and a click does not refresh it; it
        // changes when the row is bound again.
        val label = when (item.isEnabled) {
            true -> itemView.resources.getString(R.string.label_master_notif_switch_enabled)
            else -> itemView.resources.getString(R.string.label_master_notif_switch_disabled)
        }

        val textView = containerView.findViewById<FontTextView>(R.id.tvGeneralNotificationTitle)
        textView.text = label
    }

    private fun setOnItemViewCheckedListener(onClick: () -> Unit) {
        itemView.setOnClickListener {
            val toggleChangeState = containerView.findViewById<SwitchCompat>(R.id.toggleNotificationMaster)

            with(toggleChangeState) {
                isChecked = !isChecked
            }

            onClick()
        }
    }

    companion object {
        const val RES_LAYOUT_ID = R.layout.notification_item_general
    }
}
