/*
 * Supplies the adapter delegate that claims campaign-badge list items, inflates their row layout
 * and hands each item to ProductDetailsCampaignBadgesNewVH. Both click callbacks are optional, and
 * every view holder this delegate creates receives them unchanged.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemCampaignBadgeNew
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsCampaignBadgesNewVH
import ro.calmero.android.databinding.ItemProductDetailsCampaignBadgesBinding

class ProductDetailsCampaignBadgesNewAdapterDelegate(
    private val onDeeplinkClick: ((link: String) -> Unit)? = null,
    private val onAllCampaignClick: ((item: ProductDetailsItemCampaignBadgeNew) -> Unit)? = null,
) : AbsListItemAdapterDelegate<ProductDetailsItemCampaignBadgeNew, DisplayableProductDetailsItem, ProductDetailsCampaignBadgesNewVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsCampaignBadgesNewVH {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself. The
        // parent is still passed so that the layout params resolve against it.
        val binding = ItemProductDetailsCampaignBadgesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ProductDetailsCampaignBadgesNewVH(
            binding,
            onDeeplinkClick,
            onAllCampaignClick
        )
    }

    /**
     * Matching is by runtime type only, so every ProductDetailsItemCampaignBadgeNew in the list is
     * routed here whatever its position.
     */
    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int,
    ): Boolean = item is ProductDetailsItemCampaignBadgeNew

    override fun onBindViewHolder(
        item: ProductDetailsItemCampaignBadgeNew,
        viewHolder: ProductDetailsCampaignBadgesNewVH,
        payloads: MutableList<Any?>,
    ) = viewHolder.bind(item)
}
