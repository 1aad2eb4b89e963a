/*
 * Maps campaign banner items of the product details list to ProductDetailsCampaignBannerVH rows.
 * Unlike most delegates here, it takes no callback, so each view holder is built from the inflated
 * view alone. Items are matched by type, and every bind passes the full item.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemCampaignBanner
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsCampaignBannerVH

/**
 * The constructor takes no arguments, so any two instances of this delegate behave the same.
 */
class ProductDetailsCampaignBannerAdapterDelegate() :
    AbsListItemAdapterDelegate<ProductDetailsItemCampaignBanner, DisplayableProductDetailsItem, ProductDetailsCampaignBannerVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemCampaignBanner
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsCampaignBannerVH {
        val inflater = LayoutInflater.from(parent.context)
        // The view is inflated with the parent's layout params but left unattached for
        // RecyclerView to add.
        val view = inflater.inflate(ProductDetailsCampaignBannerVH.RES_ID_LAYOUT, parent, false)

        return ProductDetailsCampaignBannerVH(view)
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemCampaignBanner,
        viewHolder: ProductDetailsCampaignBannerVH,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so every bind, partial or full, rebinds the whole banner.
        viewHolder.bind(item)
    }
}
