/*
 * Renders HomeSubBannerItem entries of the home list with a HomeSubBannerVH inflated from
 * HomeSubBannerVH.RES_ID_LAYOUT. Two required callbacks are handed to each holder when it is
 * created. One is for a banner being selected and one for a banner impression, and both receive
 * the Banner and a placement type string. Because the holder already has them, binding needs only
 * the item, and payloads are not passed on.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.cleancode.home.data.model.HomeSubBannerItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeSubBannerVH
import ro.calmero.android.holders.Banner

class HomeSubBannerAdapterDelegate (
    private val onBannerSelectedFn: (banner: Banner, bannersPlacementType: String) -> Unit,
    private val onBannerImpressionFn: (banner: Banner, bannersPlacementType: String) -> Unit
) : AbsListItemAdapterDelegate<HomeSubBannerItem, DisplayableHomeItem, HomeSubBannerVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): HomeSubBannerVH {
        return HomeSubBannerVH(
            LayoutInflater.from(parent.context).inflate(
                HomeSubBannerVH.RES_ID_LAYOUT, parent, false
            ), onBannerSelectedFn, onBannerImpressionFn
        )
    }

    override fun isForViewType(item: DisplayableHomeItem, items: MutableList<DisplayableHomeItem>, position: Int): Boolean {
        return item is HomeSubBannerItem
    }

    override fun onBindViewHolder(item: HomeSubBannerItem, viewHolder: HomeSubBannerVH, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

}
