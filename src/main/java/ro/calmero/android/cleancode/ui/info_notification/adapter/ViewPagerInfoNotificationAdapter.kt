/*
 * Feeds the carousel's RecyclerView with notification cards. The current items live in one mutable
 * list, which changes only through setServices. That method diffs the incoming list against the
 * current one before dispatching granular updates. Holders come from InfoNotificationVH.Delegator,
 * and each one receives the shared click callback.
 */
package ro.calmero.android.cleancode.ui.info_notification.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.extensions.replaceWith
import ro.calmero.android.cleancode.ui.info_notification.InfoNotificationData
import ro.calmero.android.cleancode.ui.info_notification.InfoNotificationVH

class ViewPagerInfoNotificationAdapter(val onInfoNotificationButtonClick: ((InfoNotificationData) -> Unit)? = null) :
    RecyclerView.Adapter<InfoNotificationVH>() {

    private var servicesWidgets: MutableList<InfoNotificationData> = mutableListOf()

    fun setServices(newData: List<InfoNotificationData>) {
        // DiffCallback holds this same list object, so the diff has to run before the list
        // changes, and the updates are dispatched only after the replacement so that getItemCount
        // already reports the new size.
        DiffUtil.calculateDiff(DiffCallback(servicesWidgets, newData)).let {
            servicesWidgets.replaceWith(newData)
            it.dispatchUpdatesTo(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoNotificationVH {
        // viewType is ignored because every position uses the same kind of holder.
        return InfoNotificationVH.Delegator(onInfoNotificationButtonClick).create(parent)
    }

    override fun getItemCount() = servicesWidgets.size

    override fun onBindViewHolder(holder: InfoNotificationVH, position: Int) {
        holder.bind(servicesWidgets[position])
    }
}
