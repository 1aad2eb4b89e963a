/*
 * Shows an interaction widget row, built through view binding, for any item that is a
 * HomeInteractionWidget. The holder receives the click callback at creation. That callback gets
 * only a HomeInteractionWidgetType, so the caller reacts to the kind of widget tapped rather than
 * to the item instance.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.domain.model.HomeInteractionWidget
import ro.calmero.android.cleancode.home.domain.model.HomeInteractionWidgetType
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeInteractionWidgetVH
import ro.calmero.android.databinding.ItemHomeInteractionWidgetBinding

class HomeInteractionWidgetAdapterDelegate(
    private val onItemClickFn: (type: HomeInteractionWidgetType) -> Unit,
) : AbsListItemAdapterDelegate<HomeInteractionWidget, DisplayableHomeItem, HomeInteractionWidgetVH>() {

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): HomeInteractionWidgetVH {
        val binding = ItemHomeInteractionWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeInteractionWidgetVH(binding, onItemClickFn)
    }

    override fun isForViewType(
        item: DisplayableHomeItem,
        items: MutableList<DisplayableHomeItem>,
        position: Int
    ): Boolean = item is HomeInteractionWidget

    override fun onBindViewHolder(
        item: HomeInteractionWidget,
        viewHolder: HomeInteractionWidgetVH,
        payloads: MutableList<Any>
    ) {
        // Payloads are dropped, so every bind, partial or not, passes the whole item to the holder
        // again.
        viewHolder.bind(item)
    }
}
