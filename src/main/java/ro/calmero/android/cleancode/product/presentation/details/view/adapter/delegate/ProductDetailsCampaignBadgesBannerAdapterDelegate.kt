/*
 * Claims only ProductDetailsCampaignBadges items with isBanner true, mirroring the non-banner
 * badges delegate. It inflates the same RES_ID_LAYOUT_NEW layout and builds the same view holder
 * type, passing the optional deeplink callback. Because the two are registered as separate
 * delegates, banner and non-banner badges get separate view types. Recycled rows are therefore not
 * reused across the two kinds, even though the layout is identical.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsCampaignBadges
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsCampaignBadgesVH

class ProductDetailsCampaignBadgesBannerAdapterDelegate(
    private val onDeeplinkClick: ((link: String) -> Unit)? = null
) : AbsListItemAdapterDelegate<ProductDetailsCampaignBadges, DisplayableProductDetailsItem, ProductDetailsCampaignBadgesVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        // Together with the !item.isBanner check in the other badges delegate, this covers every
        // badges item exactly once.
        return item is ProductDetailsCampaignBadges && item.isBanner
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsCampaignBadgesVH {
        val inflater = LayoutInflater.from(parent.context)
        // Both kinds share this layout, so any visible difference between banner and plain badges
        // comes only from what bind does with the item.
        val view = inflater.inflate(ProductDetailsCampaignBadgesVH.RES_ID_LAYOUT_NEW, parent, false)

        return ProductDetailsCampaignBadgesVH(view, onDeeplinkClick)
    }

    override fun onBindViewHolder(
        item: ProductDetailsCampaignBadges,
        viewHolder: ProductDetailsCampaignBadgesVH,
        payloads: List<Any>
    ) {
        viewHolder.bind(item)
    }
}
