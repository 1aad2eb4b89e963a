/*
 * Builds the older-style banner row of the categories list. Each HomeBannerViewHolder is created
 * over item_categories_banner and keeps the nullable selection and impression callbacks, and each
 * bind passes the HomeBannerItem with its payloads. It differs from
 * CategoriesBannerRoundAdapterDelegate only in the inflated layout and the sign of the flag test,
 * so both share one holder type.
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

class CategoriesOldBannerAdapterDelegate(
    private val shouldDisplayOldLayout: Boolean,
    private val onBannerSelectedFn: ((banner: Banner, targetUrl: String) -> Unit)?,
    private val onBannerImpressionFn: ((banner: Banner, promoId: String) -> Unit)?
) : AbsListItemAdapterDelegate<HomeBannerItem, DisplayableCategoriesItem, HomeBannerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup): HomeBannerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return HomeBannerViewHolder(
            itemView = layoutInflater.inflate(
                R.layout.item_categories_banner,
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
        // Claims a banner only when shouldDisplayOldLayout is true; for example, a HomeBannerItem
        // with the flag false returns false here and true in the newer delegate.
        return item is HomeBannerItem && shouldDisplayOldLayout
    }

    override fun onBindViewHolder(
        item: HomeBannerItem,
        viewHolder: HomeBannerViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are passed through unchanged, so the holder receives any partial-change
        // payloads the adapter was notified with.
        viewHolder.bind(item, payloads)
    }
}
