/*
 * Adapter delegate that renders HomeBannerItem entries in the microsite categories list.
 * isForViewType claims banner items, and onCreateViewHolder inflates the sections banner layout
 * into a HomeBannerViewHolder. onBindViewHolder passes each item and its payloads to that holder.
 * The selection and impression callbacks go to every holder unchanged when it is created, so all
 * banners from this delegate report through the same two functions.
 */
package ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeBannerViewHolder
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeCategoriesItem
import ro.calmero.android.holders.Banner

class MicrositeCategoriesBannerAdapterDelegate(
    private val onBannerSelectedFn: (Banner, position: String) -> Unit,
    private val onBannerImpressionFn: (Banner, position: String) -> Unit
) : AbsListItemAdapterDelegate<HomeBannerItem, DisplayableMicrositeCategoriesItem, HomeBannerViewHolder>() {

    /**
     * Runs once per new holder. inflate uses attachToRoot false because the RecyclerView attaches
     * the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): HomeBannerViewHolder =
        HomeBannerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_microsite_sections_banner, parent, false),
            onBannerSelectedFn,
            onBannerImpressionFn
        )

    /**
     * The match is by runtime type only, so any HomeBannerItem in the list is handled here
     * whatever its position.
     */
    override fun isForViewType(item: DisplayableMicrositeCategoriesItem, items: MutableList<DisplayableMicrositeCategoriesItem>, position: Int): Boolean =
        item is HomeBannerItem

    /**
     * Payloads are forwarded so the holder can apply a partial update; an empty list means a full
     * rebind.
     */
    override fun onBindViewHolder(item: HomeBannerItem, viewHolder: HomeBannerViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item, payloads)
    }
}
