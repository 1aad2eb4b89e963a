/*
 * Routes HomeSupracategoriesItem entries of the home list to a horizontal band of categories. The
 * layout id comes from the holder's companion constant, so the delegate and the holder use the
 * same layout. The click callback is passed at creation to the holder's inner adapter.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeSupracategoriesItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeSupracategoriesVH

class HomeSupracategoriesAdapterDelegate(
    private val onClickSupracategory: (Category) -> Unit
) : AbsListItemAdapterDelegate<HomeSupracategoriesItem, DisplayableHomeItem, HomeSupracategoriesVH>() {
    override fun onCreateViewHolder(parent: ViewGroup): HomeSupracategoriesVH {
        val itemView = LayoutInflater.from(parent.context).inflate(HomeSupracategoriesVH.RES_LAYOUT_ID, parent, false)
        return HomeSupracategoriesVH(itemView, onClickSupracategory)
    }

    override fun isForViewType(item: DisplayableHomeItem, items: MutableList<DisplayableHomeItem>, position: Int): Boolean {
        return item is HomeSupracategoriesItem
    }

    /**
     * Payloads are ignored, so every bind, partial or full, replaces the band's category data.
     */
    override fun onBindViewHolder(item: HomeSupracategoriesItem, viewHolder: HomeSupracategoriesVH, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
