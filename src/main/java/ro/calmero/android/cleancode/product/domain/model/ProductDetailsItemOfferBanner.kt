/*
 * Wraps each campaign model derived from a product's display offer into a serializable
 * product-details list item. The companion's createAll produces the full list of these banner
 * items for one product.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCampaign
import ro.calmero.android.cleancode.product.presentation.listing.util.getCampaignsModelsWithoutOutOfStockListFrom

data class ProductDetailsItemOfferBanner private constructor(val data: ViewProductCampaign.CampaignModel) : DisplayableProductDetailsItem, Serializable {

    /**
     * Every banner shares the same fixed sort key, so all campaign banners group together when
     * details items are ordered by SORT_ID.
     */
    override val SORT_ID = "campaign"

    companion object {
        fun createAll(item: ProductDomainLayer): List<ProductDetailsItemOfferBanner> {
            val listOfferBanners = mutableListOf<ProductDetailsItemOfferBanner>()
            // Builds one banner per model returned by the helper for item.displayOffer, in the
            // helper's order; an empty helper result gives an empty list.
            getCampaignsModelsWithoutOutOfStockListFrom(item.displayOffer).forEach { listOfferBanners.add(ProductDetailsItemOfferBanner(it)) }
            return listOfferBanners
        }
    }

}
