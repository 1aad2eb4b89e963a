/*
 * Holder whose root is a ViewProductOfferBadge. It has two bind entry points that both forward to
 * the badge's bind: a direct one for ProductDetailsItemCampaignBanner and the LiveVH override for
 * MicrositeCategoryItemCampaignBanner. The nested Delegator creates it from RES_ID_LAYOUT and
 * claims microsite banner items.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryItemCampaignBanner
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemCampaignBanner
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductOfferBadge

class ProductDetailsCampaignBannerVH(
    view: View
) : LiveVH<MicrositeCategoryItemCampaignBanner>(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_campaign_banner
    }

    /**
     * Not part of the LiveVH contract, so callers holding the concrete type invoke it directly.
     */
    fun bind(item: ProductDetailsItemCampaignBanner) {
        (itemView as ViewProductOfferBadge).bind(item)
    }

    override fun bind(data: MicrositeCategoryItemCampaignBanner, payloads: List<Any>?) {
        (itemView as ViewProductOfferBadge).bind(data)
    }


    class Delegator : VHDelegator<MicrositeCategoryItemCampaignBanner>() {
        /**
         * Builds the holder from the view newView returns for RES_ID_LAYOUT under parent; the
         * layout root must be a ViewProductOfferBadge for both bind casts.
         */
        override fun create(parent: ViewGroup) = ProductDetailsCampaignBannerVH(
            newView(parent, RES_ID_LAYOUT)
        )

        /**
         * Only microsite banners match, so ProductDetailsItemCampaignBanner items never reach this
         * delegator.
         */
        override fun matchesViewType(item: Any): Boolean {
            return item is MicrositeCategoryItemCampaignBanner
        }
    }
}
