/*
 * Adapter delegate for banner rows. It accepts two unrelated item types, HomeBannerItem and
 * CategoryNewBanner, and shows both with a single CategoryBannerVH inflated from that holder's
 * resIdLayout. Both callbacks are nullable, default to null and are passed unchanged to each
 * holder. onBindViewHolder tries HomeBannerItem first and otherwise CategoryNewBanner, forwarding
 * payloads to the matching bind overload.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNewBanner
import ro.calmero.android.cleancode.categories_new.domain.model.DisplayableCategoriesItemNew
import ro.calmero.android.cleancode.categories_new.presentation.view.adapter.viewholder.CategoryBannerVH
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.holders.Banner

class CategoriesNewBannerAdapterDelegate(
    private val onBannerSelectedFn: ((Banner, String) -> Unit)? = null,
    private val onBannerImpressionFn: ((Banner, String) -> Unit)? = null
) : AbsListItemAdapterDelegate<DisplayableCategoriesItemNew, DisplayableCategoriesItemNew, CategoryBannerVH>() {

    override fun isForViewType(
        item: DisplayableCategoriesItemNew,
        items: MutableList<DisplayableCategoriesItemNew>,
        position: Int
    ): Boolean {
        return item is HomeBannerItem || item is CategoryNewBanner
    }

    override fun onCreateViewHolder(parent: ViewGroup): CategoryBannerVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(CategoryBannerVH.resIdLayout, parent, false)
        return CategoryBannerVH(
            view,
            onBannerSelectedFn,
            onBannerImpressionFn
        )
    }

    override fun onBindViewHolder(
        item: DisplayableCategoriesItemNew,
        viewHolder: CategoryBannerVH,
        payloads: MutableList<Any>
    ) {
        (item as? HomeBannerItem)?.let {
            // HomeBannerItem is checked first, so an item that is both types would be bound
            // through this overload.
            viewHolder.bind(it, payloads)
        } ?: run {
            (item as? CategoryNewBanner)?.let {
                // This branch handles items that are not HomeBannerItem; any other type reaching
                // it falls through without binding.
                viewHolder.bind(it, payloads)
            }
        }
    }
}
