/*
 * Shows a HomeLegalDisclaimerItem in the home list as a LegalDisclaimerVH row inflated from
 * LegalDisclaimerVH.layout. The delegate is chosen by a type check and takes no callbacks. On bind
 * it passes the item to the holder and drops any payloads, so each change rebinds the whole
 * disclaimer.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeLegalDisclaimerItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.LegalDisclaimerVH

class LegalDisclaimerAdapterDelegate :
    AbsListItemAdapterDelegate<HomeLegalDisclaimerItem, DisplayableHomeItem, LegalDisclaimerVH>() {

    override fun isForViewType(item: DisplayableHomeItem, items: MutableList<DisplayableHomeItem>, position: Int): Boolean {
        return item is HomeLegalDisclaimerItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): LegalDisclaimerVH {
        // attachToRoot is false so the RecyclerView attaches the row itself.
        return LegalDisclaimerVH(LayoutInflater.from(parent.context).inflate(LegalDisclaimerVH.layout, parent, false))
    }

    override fun onBindViewHolder(item: HomeLegalDisclaimerItem, vh: LegalDisclaimerVH, payloads: MutableList<Any>) {
        vh.bind(item)
    }

}
