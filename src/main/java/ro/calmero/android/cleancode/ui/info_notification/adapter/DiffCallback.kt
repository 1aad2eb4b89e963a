/*
 * Supplies DiffUtil with the old and new notification lists. Both the identity check and the
 * content check use full equality, so any changed item counts as a different item. DiffUtil then
 * reports a removal plus an insertion instead of an in-place change.
 */
package ro.calmero.android.cleancode.ui.info_notification.adapter

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.cleancode.ui.info_notification.InfoNotificationData

class DiffCallback(
    private val oldItems: List<InfoNotificationData>,
    private val newItems: List<InfoNotificationData>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
