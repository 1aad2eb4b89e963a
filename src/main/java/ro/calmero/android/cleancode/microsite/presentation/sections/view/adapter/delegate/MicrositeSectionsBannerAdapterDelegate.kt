/*
 * Handles the banner rows of the microsite sections list. It inflates the banner layout, accepts
 * only MicrositeSectionsItemBanner items and passes each one to the holder's bind. Every holder it
 * creates gets the optional dominant colour callback, which may be null.
 */
package ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeSectionsItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSectionsItemBanner
import ro.calmero.android.cleancode.microsite.presentation.sections.view.adapter.vh.MicrositeSectionsBannerVH

class MicrositeSectionsBannerAdapterDelegate(
    private val onDominantColorReady: ((Int) -> Unit)? = null,
) : AbsListItemAdapterDelegate<MicrositeSectionsItemBanner, DisplayableMicrositeSectionsItem, MicrositeSectionsBannerVH>() {

    /**
     * attachToRoot is false because the RecyclerView attaches the view itself; the parent supplies
     * only the context and the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MicrositeSectionsBannerVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(MicrositeSectionsBannerVH.RES_ID_LAYOUT, parent, false)
        return MicrositeSectionsBannerVH(view, onDominantColorReady)
    }

    override fun isForViewType(
        item: DisplayableMicrositeSectionsItem,
        items: MutableList<DisplayableMicrositeSectionsItem>,
        position: Int
    ): Boolean {
        // When this type check returns true, the base class can cast the item to
        // MicrositeSectionsItemBanner before calling onBindViewHolder.
        return item is MicrositeSectionsItemBanner
    }

    override fun onBindViewHolder(
        item: MicrositeSectionsItemBanner,
        viewHolder: MicrositeSectionsBannerVH,
        payloads: MutableList<Any>,
    ) {
        // Payloads are ignored, so a partial update rebinds the whole banner.
        viewHolder.bind(item)
    }
}
