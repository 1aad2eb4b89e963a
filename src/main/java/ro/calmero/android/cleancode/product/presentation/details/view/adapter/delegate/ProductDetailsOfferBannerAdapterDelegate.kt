/*
 * Registers offer-banner rows with an AdapterDelegates-based product details list. The list asks
 * isForViewType first, which accepts only ProductDetailsItemOfferBanner items. For those rows,
 * onCreateViewHolder inflates the banner layout and gives each holder the same click callback.
 * onBindViewHolder then passes the already-cast item to the holder's bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemOfferBanner
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsOfferBannerVH
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsOfferBannerVH.Companion.RES_ID_LAYOUT

/**
 * onCampaignClickFn is held once here and passed to every holder this delegate creates, so every
 * banner row reports clicks to the same callback.
 */
class ProductDetailsOfferBannerAdapterDelegate(
    private val onCampaignClickFn: (url: String) -> Unit
) : AbsListItemAdapterDelegate<ProductDetailsItemOfferBanner,
        DisplayableProductDetailsItem,
        ProductDetailsOfferBannerVH>() {

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself, while the parent
     * is still passed so the layout's params are resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductDetailsOfferBannerVH(
            view = LayoutInflater.from(parent.context).inflate(
                RES_ID_LAYOUT,
                parent,
                false
            ),
            onCampaignClickFn = onCampaignClickFn
        )

    /**
     * AbsListItemAdapterDelegate casts the item to ProductDetailsItemOfferBanner for
     * onBindViewHolder only after this check returns true.
     */
    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ) = item is ProductDetailsItemOfferBanner

    /**
     * payloads are ignored, so a partial-change notification still rebinds the whole banner.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemOfferBanner,
        viewHolder: ProductDetailsOfferBannerVH,
        payloads: MutableList<Any>
    ) = viewHolder.bind(item)
}
