/*
 * Adapter delegate for the home list. It claims any HomeEmptyHistoryItem by a type check alone,
 * whatever its position, and gives it a view holder over item_home_empty_history, inflated from
 * the parent's context without attaching it.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.R
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeEmptyHistoryItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeEmptyHistoryVH

/**
 * Claims the HomeEmptyHistoryItem shown when the browsing history is empty; its layout is static.
 */
class HomeEmptyHistoryAdapterDelegate : AbsListItemAdapterDelegate<HomeEmptyHistoryItem, DisplayableHomeItem, HomeEmptyHistoryVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): HomeEmptyHistoryVH {
        return HomeEmptyHistoryVH(LayoutInflater.from(parent.context).inflate(R.layout.item_home_empty_history, parent, false))
    }

    override fun isForViewType(item: DisplayableHomeItem, items: MutableList<DisplayableHomeItem>, position: Int): Boolean {
        return item is HomeEmptyHistoryItem
    }

    /**
     * Binds nothing, so the row shows the inflated layout unchanged each time.
     */
    override fun onBindViewHolder(item: HomeEmptyHistoryItem, viewHolder: HomeEmptyHistoryVH, payloads: MutableList<Any>) {
    }
}
