/*
 * Plugs the banner carousel into the older AdapterDelegates home list. It claims entries that are
 * BannersCarouselUIModel, inflates BannersCarouselVH with the selection, impression and
 * dominant-colour callbacks, and forwards each bind along with its payloads. Unlike the inner
 * adapter, it passes no video-state callback.
 */
package ro.calmero.android.cleancode.home.presentation.view.bannerscarousel

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import kotlin.Unit

import ro.calmero.android.cleancode.home.data.model.DisplayableHomeItem
import ro.calmero.android.holders.Banner

@Deprecated(message = "Use Live adapter delegates")
class BannersCarouselLegacyAdapterDelegate(
    private val onBannerSelectedFn: (banner: Banner, source: String) -> Unit,
    private val onBannerImpressionFn: (banner: Banner, source: String) -> Unit,
    private val onDominantColorReadyFn: ((Boolean) -> Unit)? = null
) : AbsListItemAdapterDelegate<BannersCarouselUIModel, DisplayableHomeItem, BannersCarouselVH>() {

    /**
     * The base class casts the item to BannersCarouselUIModel before it calls onBindViewHolder, so
     * this check is what makes that cast succeed.
     */
    override fun isForViewType(
        item: DisplayableHomeItem,
        items: MutableList<DisplayableHomeItem>,
        position: Int
    ): Boolean =
        item is BannersCarouselUIModel

    override fun onBindViewHolder(
        item: BannersCarouselUIModel,
        viewHolder: BannersCarouselVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item, payloads)
    }

    /**
     * The view is inflated with attachToRoot set to false because RecyclerView attaches holder
     * views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BannersCarouselVH =
        BannersCarouselVH(
            LayoutInflater.from(parent.context).inflate(BannersCarouselVH.layoutResId, parent, false),
            onBannerSelectedFn, onBannerImpressionFn, onDominantColorReadyFn
        )

}
