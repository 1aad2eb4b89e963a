/*
 * Renders the campaign badges row. It shows a header with the campaign count, the first banner in
 * the campaign view, and a view-more button only when there is more than one banner.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemCampaignBadgeNew
import ro.calmero.android.databinding.ItemProductDetailsCampaignBadgesBinding

class ProductDetailsCampaignBadgesNewVH(
    private val binding : ItemProductDetailsCampaignBadgesBinding,
    onDeeplinkClick: ((link: String) -> Unit)? = null,
    private val onAllCampaignClick: ((item: ProductDetailsItemCampaignBadgeNew) -> Unit)? = null,
): RecyclerView.ViewHolder(binding.root){

    /**
     * The deeplink callback does not depend on the bound item, so it is wired once when the holder
     * is created and not on every bind.
     */
    init { binding.clCampaign.setClickListener(onDeeplinkClick) }

    fun bind(item: ProductDetailsItemCampaignBadgeNew) {
        // first() throws on an empty list, so items must carry at least one banner. With three
        // banners the header becomes the resource text plus " (3)" and the button shows; with one
        // banner it has no count.
        val banner = item.banners.first()
        val headerString = StringBuilder(binding.tvHeader.context.getString(R.string.active_campaigns))
        if(item.banners.size > 1) headerString.append(" (${item.banners.size})")

        binding.tvHeader.text = headerString
        binding.clCampaign.bind(banner)

        val showViewAllCampaignsButton = item.banners.size > 1
        binding.btnViewMore.isVisible = showViewAllCampaignsButton
        binding.btnViewMore.setOnClickListener { onAllCampaignClick?.invoke(item) }
    }


}
