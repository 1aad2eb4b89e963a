/*
 * Places a HomeSearchSpaceItem in the home list as a fixed HomeSearchSpaceVH row, inflated from
 * HomeSearchSpaceVH.layResId. Only the type check and view creation do any work. Binding is left
 * empty, so the row looks the same for every item and payload.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeSearchSpaceItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeSearchSpaceVH

class HomeSearchSpaceAdapterDelegate : AbsListItemAdapterDelegate<HomeSearchSpaceItem, DisplayableHomeItem, HomeSearchSpaceVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): HomeSearchSpaceVH {
        // attachToRoot is false so the RecyclerView can add the inflated row itself.
        return HomeSearchSpaceVH(LayoutInflater.from(parent.context).inflate(HomeSearchSpaceVH.layResId, parent, false))
    }

    override fun isForViewType(item: DisplayableHomeItem, items: MutableList<DisplayableHomeItem>, position: Int): Boolean {
        return item is HomeSearchSpaceItem
    }

    // The search space item is static, nothing to bind.
    override fun onBindViewHolder(item: HomeSearchSpaceItem, items: HomeSearchSpaceVH, position: MutableList<Any>) {
    }

}
