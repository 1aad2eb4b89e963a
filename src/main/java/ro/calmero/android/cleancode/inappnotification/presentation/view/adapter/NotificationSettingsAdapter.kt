/*
 * Feeds a RecyclerView with a master notification switch at row 0, followed by the individual
 * notification rows, and reports each toggle to the owner through onNotificationStateChangeFn.
 * setData rebuilds the backing list with a fresh MasterNotificationItem in front. getItemViewType
 * picks the row kind by position, and onCreateViewHolder wires each view holder to one of the two
 * inner callbacks. The view holders write the new switch state into their bound item before
 * calling back, so the list handed to the owner already carries the change. updateFailCheckItem
 * inverts one stored item and redraws only that row.
 */
package ro.calmero.android.cleancode.inappnotification.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.inappnotification.domain.model.DisplayableSettingsNotificationsItem
import ro.calmero.android.cleancode.inappnotification.domain.model.MasterNotificationItem
import ro.calmero.android.cleancode.inappnotification.domain.model.SettingsNotificationItem
import ro.calmero.android.cleancode.inappnotification.presentation.view.adapter.viewholder.GeneralSettingsNotificationVH
import ro.calmero.android.cleancode.inappnotification.presentation.view.adapter.viewholder.SettingsNotificationVH
import ro.calmero.android.cleancode.inappnotification.utils.filterSettingsNotification
import ro.calmero.android.cleancode.inappnotification.utils.isMasterEnabled
import ro.calmero.android.cleancode.ui.SyntheticImportVH

class NotificationSettingsAdapter(
    private val onNotificationStateChangeFn: (isMasterChecked: Boolean, position: Int, data: List<DisplayableSettingsNotificationsItem>) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * After setData, index 0 holds the MasterNotificationItem and the rest follow in the order
     * given, so an adapter position is also an index into this list.
     */
    private val dataSet = mutableListOf<DisplayableSettingsNotificationsItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyntheticImportVH {

        val viewHolder: SyntheticImportVH

        // An unknown viewType throws, but getItemViewType only ever returns the two companion
        // constants.
        when (viewType) {
            ITEM_MASTER_SWITCH -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(GeneralSettingsNotificationVH.RES_LAYOUT_ID, parent, false)

                viewHolder = GeneralSettingsNotificationVH(view, onGeneralSwitchInnerFn)
            }
            ITEM_NOTIFICATION_SWITCH -> {

                val view = LayoutInflater.from(parent.context)
                    .inflate(SettingsNotificationVH.RES_LAYOUT_ID, parent, false)

                viewHolder = SettingsNotificationVH(view, onNotificationSwitchInnerFn)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }

        return viewHolder
    }

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The master row always reads dataSet[0] whatever position it is bound at.
        when (holder) {
            is GeneralSettingsNotificationVH -> holder.bind(dataSet[0] as MasterNotificationItem)
            // The master switch occupies position 0, so notification items are shifted by one
            is SettingsNotificationVH -> holder.bind(
                dataSet.filterSettingsNotification()[position - 1] as SettingsNotificationItem,
                dataSet.isMasterEnabled()
            )
        }
    }

    /**
     * Replaces every row: three items in newData yield four rows, with a new master item first
     * holding masterChecked. The full redraw also rebinds every notification switch against the
     * new master state.
     */
    fun setData(newData: List<DisplayableSettingsNotificationsItem>, masterChecked: Boolean = false) {
        dataSet.clear().also {
            dataSet.add(MasterNotificationItem(masterChecked))
        }
        dataSet.addAll(newData)

        notifyDataSetChanged()
    }

    /**
     * Inverts isEnabled on the item at position through copy and puts the copy in its place, so
     * position is a dataSet index with 0 meaning the master row. Items of any other type are
     * stored back unchanged. Only that row is redrawn, which sets its switch from the new value.
     */
    fun updateFailCheckItem(position: Int) {
        val updatedItem = when(val item = dataSet[position]) {
            is MasterNotificationItem -> {
                item.copy(isEnabled = !item.isEnabled)
            }
            is SettingsNotificationItem -> {
                item.copy(isEnabled = !item.isEnabled)
            }
            else -> {
                item
            }
        }
        dataSet[position] = updatedItem
        notifyItemChanged(position)
    }

    /**
     * Only row 0 is the master switch; every other position is treated as a notification row.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> ITEM_MASTER_SWITCH
        else -> ITEM_NOTIFICATION_SWITCH
    }

    /**
     * Runs after a notification row has set isEnabled on its item. The entry with the same id is
     * given that state, and then the owner gets the master state, the row's adapter position and
     * the whole list.
     */
    private val onNotificationSwitchInnerFn = { notification: SettingsNotificationItem, position: Int ->
        dataSet.filterSettingsNotification()
            .find { it is SettingsNotificationItem && it.id == notification.id }
            .also {
                (it as? SettingsNotificationItem)?.isEnabled = notification.isEnabled
            }

        onNotificationStateChangeFn(
            dataSet.isMasterEnabled(),
            position,
            dataSet
        )
    }

    /**
     * The master view holder updates its item before calling this, and the position reported is
     * fixed at 0.
     */
    private val onGeneralSwitchInnerFn = {
        onNotificationStateChangeFn(
            dataSet.isMasterEnabled(),
            0,
            dataSet
        )
    }

    companion object {
        private const val ITEM_NOTIFICATION_SWITCH = 0
        private const val ITEM_MASTER_SWITCH = 1
    }
}
