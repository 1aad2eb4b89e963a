/*
 * Binds an offer banner whose root view must be a ViewProductCampaign. On each bind, the view's
 * details-click listener is pointed at onCampaignClickFn, and then the banner data is passed in.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemOfferBanner
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCampaign
import ro.calmero.android.cleancode.ui.SyntheticImportVH

class ProductDetailsOfferBannerVH(
    view: View,
    private val onCampaignClickFn: (url: String) -> Unit
) : SyntheticImportVH(view) {

    companion object {
        const val RES_ID_LAYOUT = R.layout.item_product_details_offer_banner
    }

    fun bind(item: ProductDetailsItemOfferBanner) {
        (itemView as ViewProductCampaign).let {
            // A new listener object replaces the previous one on every bind. The view's listener
            // is therefore set before its data is bound.
            it.setDetailsListener(object : ViewProductCampaign.CampaignListener {
                override fun onDetailsClick(url: String) {
                    // The URL passed to the callback is the one the view reports, not a field read
                    // from the item.
                    onCampaignClickFn(url)
                }
            })
            it.bind(item.data)
        }
    }
}
