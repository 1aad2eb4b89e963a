/*
 * Builds the newer-style banner row of the categories list. onCreateViewHolder inflates
 * item_categories_banner_new into a HomeBannerViewHolder that keeps the selection and impression
 * callbacks, and onBindViewHolder hands each HomeBannerItem to that holder. The adapter calls
 * isForViewType first, so shouldDisplayOldLayout alone decides whether a banner gets this layout.
 */
package ro.calmero.android.cleancode.categories.presentation.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.categories.domain.model.DisplayableCategoriesItem
import ro.calmero.android.cleancode.home.data.model.HomeBannerItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeBannerViewHolder
import ro.calmero.android.holders.Banner

class CategoriesBannerRoundAdapterDelegate(
    private val shouldDisplayOldLayout: Boolean,
    private val onBannerSelectedFn: ((banner: Banner, targetUrl: String) -> Unit)?,
    private val onBannerImpressionFn: ((banner: Banner, promoId: String) -> Unit)?
) : AbsListItemAdapterDelegate<HomeBannerItem, DisplayableCategoriesItem, HomeBannerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): HomeBannerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the layout's params resolve against it.
        return HomeBannerViewHolder(
            itemView = layoutInflater.inflate(
                R.layout.item_categories_banner_new,
                parent,
                false
            ),
            onBannerSelectedFn = onBannerSelectedFn,
            onBannerImpressionFn = onBannerImpressionFn
        )
    }

    override fun isForViewType(
        item: DisplayableCategoriesItem,
        items: MutableList<DisplayableCategoriesItem>,
        position: Int
    ): Boolean {
        // Mirrors the test in CategoriesOldBannerAdapterDelegate: with the flag false a banner
        // lands here, and with it true it lands there, so two delegates built with the same flag
        // never both claim it.
        return item is HomeBannerItem && !shouldDisplayOldLayout
    }

    override fun onBindViewHolder(
        item: HomeBannerItem,
        viewHolder: HomeBannerViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item, payloads)
    }
}
