/*
 * Binds a banner item only when it sits at position 0, as a full-width row; banners at every other
 * position go to HomeBannerAdapterDelegate. Creation inflates the layout id that the holder class
 * exposes. It hands the holder the selection and impression callbacks, plus an optional
 * dominant-colour callback. That callback defaults to null and is passed on without a check.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeBannerFullWidthBigVH
import ro.calmero.android.holders.Banner

class HomeBannerFullAdapterDelegate(
    private val onBannerSelectedFn: (banner: Banner, bannerIdentifier: String) -> Unit,
    private val onBannerImpressionFn: (banner: Banner, bannerIdentifier: String) -> Unit,
    private val onDominantColorReadyFn: ((isLightColor: Boolean) -> Unit)? = null
) : AbsListItemAdapterDelegate<HomeBannerItem, DisplayableHomeItem, HomeBannerFullWidthBigVH>() {

    override fun isForViewType(
        item: DisplayableHomeItem,
        items: MutableList<DisplayableHomeItem>,
        position: Int
    ): Boolean = item is HomeBannerItem && position == 0


    override fun onBindViewHolder(item: HomeBannerItem, viewHolder: HomeBannerFullWidthBigVH, payloads: MutableList<Any>) {
        // Payloads are forwarded exactly as received, and the holder decides what to do with them.
        viewHolder.bind(item, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): HomeBannerFullWidthBigVH {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(HomeBannerFullWidthBigVH.layoutResId, parent, false)
        return HomeBannerFullWidthBigVH(itemView, onBannerSelectedFn, onBannerImpressionFn, onDominantColorReadyFn)
    }
}
