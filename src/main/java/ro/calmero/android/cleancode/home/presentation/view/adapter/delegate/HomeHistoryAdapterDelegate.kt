/*
 * Routes HomeHistoryItem entries of the home list to a history products row. Each holder gets two
 * things at creation: the click callback, which takes a product and an optional URL string, and
 * the tracking listener. Every bind is forwarded to the holder, including binds that carry only
 * payloads.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.R
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeHistoryItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeHistoryViewHolder
import ro.calmero.android.cleancode.recommendations.presentation.tracking.HorizontalWidgetTrackingListener
import ro.calmero.android.holders.Product

class HomeHistoryAdapterDelegate(
    private val onHistoryActionsListener: (Product, String?) -> Unit,
    private val historyTrackingListener: HorizontalWidgetTrackingListener
) : AbsListItemAdapterDelegate<HomeHistoryItem, DisplayableHomeItem, HomeHistoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): HomeHistoryViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_history, parent, false)
        return HomeHistoryViewHolder(itemView, onHistoryActionsListener, historyTrackingListener)
    }

    override fun isForViewType(item: DisplayableHomeItem, items: MutableList<DisplayableHomeItem>, position: Int): Boolean {
        return item is HomeHistoryItem
    }

    /**
     * Payloads must reach the holder. A viewport payload only marks the row as shown to the user,
     * while an empty list triggers the full bind.
     */
    override fun onBindViewHolder(item: HomeHistoryItem, viewHolder: HomeHistoryViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item, payloads)
    }
}
