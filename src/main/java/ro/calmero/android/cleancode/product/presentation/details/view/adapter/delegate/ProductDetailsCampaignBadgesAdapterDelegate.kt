/*
 * Renders campaign badge items whose isBanner flag is false. It uses the same layout and view
 * holder type as the banner delegate. That flag is the only thing that splits badges between the
 * two delegates, so each badges item is claimed by exactly one of them. An optional deeplink
 * callback is forwarded to every view holder created here.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsCampaignBadges
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsCampaignBadgesVH

/**
 * Defaulting to null lets the delegate be registered without deeplink handling, and that null
 * reaches the view holder as is.
 */
class ProductDetailsCampaignBadgesAdapterDelegate(
    private val onDeeplinkClick: ((link: String) -> Unit)? = null
) : AbsListItemAdapterDelegate<ProductDetailsCampaignBadges, DisplayableProductDetailsItem, ProductDetailsCampaignBadgesVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        // The is check smart-casts item so isBanner can be read. Any change here must stay in step
        // with the banner delegate, or a badges item could be claimed by both delegates or by
        // neither.
        return item is ProductDetailsCampaignBadges && !item.isBanner
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsCampaignBadgesVH {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(ProductDetailsCampaignBadgesVH.RES_ID_LAYOUT_NEW, parent, false)

        return ProductDetailsCampaignBadgesVH(view, onDeeplinkClick)
    }

    override fun onBindViewHolder(
        item: ProductDetailsCampaignBadges,
        viewHolder: ProductDetailsCampaignBadgesVH,
        payloads: List<Any>
    ) {
        // The whole item is passed on each bind; payloads are not read.
        viewHolder.bind(item)
    }
}
