/*
 * Adapter delegate that shows MicrositeCategoryItemCampaignBanner entries in the categories list.
 * It reuses the product-details campaign banner layout and its ProductDetailsCampaignBannerVH. It
 * takes no callbacks, so anything the banner does on interaction is up to that view holder.
 */
package ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.microsite.domain.model.DisplayableMicrositeCategoriesItem
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryItemCampaignBanner
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsCampaignBannerVH

class MicrositeCategoriesCampaignBannerAdapterDelegate :
    AbsListItemAdapterDelegate<MicrositeCategoryItemCampaignBanner, DisplayableMicrositeCategoriesItem, ProductDetailsCampaignBannerVH>() {

    /**
     * Inflates without attaching to parent, leaving attachment to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsCampaignBannerVH = ProductDetailsCampaignBannerVH(
        LayoutInflater.from(parent.context).inflate(R.layout.item_product_details_campaign_banner, parent, false)
    )

    /**
     * Matches purely by type, so every campaign banner item in the list goes through this
     * delegate.
     */
    override fun isForViewType(item: DisplayableMicrositeCategoriesItem, items: MutableList<DisplayableMicrositeCategoriesItem>, position: Int): Boolean =
        item is MicrositeCategoryItemCampaignBanner

    override fun onBindViewHolder(item: MicrositeCategoryItemCampaignBanner, viewHolder: ProductDetailsCampaignBannerVH, payloads: MutableList<Any>) {
        // Payloads are not passed on, so every bind, including a partial update, redraws the
        // holder from the whole item.
        viewHolder.bind(item)
    }
}
