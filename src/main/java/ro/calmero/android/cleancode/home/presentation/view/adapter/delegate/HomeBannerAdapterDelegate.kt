/*
 * Binds banner items at every list position except 0, where HomeBannerFullAdapterDelegate takes
 * them instead. One delegate checks position != 0 and the other position == 0, so each banner item
 * matches exactly one of the two. The holder gets the selection and impression callbacks when it
 * is created, so every inflated row reports back through the same pair of functions.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeBannerViewHolder
import ro.calmero.android.holders.Banner

class HomeBannerAdapterDelegate(
    private val onBannerSelectedFn: (banner: Banner, bannerIdentifier: String) -> Unit,
    private val onBannerImpressionFn: (banner: Banner, bannerIdentifier: String) -> Unit
) : AbsListItemAdapterDelegate<HomeBannerItem, DisplayableHomeItem, HomeBannerViewHolder>() {

    override fun isForViewType(item: DisplayableHomeItem, items: MutableList<DisplayableHomeItem>, position: Int): Boolean = item is HomeBannerItem && position != 0

    override fun onBindViewHolder(item: HomeBannerItem, viewHolder: HomeBannerViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): HomeBannerViewHolder {
        // Passing parent with attachToRoot false applies the XML layout params while leaving the
        // RecyclerView to attach the view.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner, parent, false)
        return HomeBannerViewHolder(itemView, onBannerSelectedFn, onBannerImpressionFn)
    }
}
