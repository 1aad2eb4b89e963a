/*
 * Renders HomeQuickLinksItem entries of the home list as a quick-link band, built through view
 * binding rather than a raw layout id. isForViewType selects this delegate with a type check.
 * onCreateViewHolder builds the binding and passes the optional link callback to the holder.
 * onBindViewHolder binds the item without payloads, so every update redraws the whole band.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeQuickLinksItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeQuickLinkVH
import ro.calmero.android.databinding.ItemHomeQuickLinkBandBinding

class HomeQuickLinkAdapterDelegate(
    private val onLinkClick: ((String, Int) -> Unit)? = null,
) : AbsListItemAdapterDelegate<HomeQuickLinksItem, DisplayableHomeItem, HomeQuickLinkVH>() {

    override fun isForViewType(
        item: DisplayableHomeItem,
        items: MutableList<DisplayableHomeItem>,
        position: Int,
    ): Boolean = item is HomeQuickLinksItem

    override fun onCreateViewHolder(parent: ViewGroup): HomeQuickLinkVH {
        // attachToRoot is false so the RecyclerView can add the bound root view itself.
        return HomeQuickLinkVH(
            ItemHomeQuickLinkBandBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onLinkClick
        )
    }

    override fun onBindViewHolder(
        item: HomeQuickLinksItem,
        vh: HomeQuickLinkVH,
        payloads: MutableList<Any>,
    ) {
        vh.bind(item)
    }

}
