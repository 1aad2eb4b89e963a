/*
 * Wraps an offer's buyback data for the details page. create returns an item only when the offer
 * has buybackV2 data and both the flag check and the type check pass.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.BuybackV2

data class ProductDetailsItemBuyBack(
    val data: BuybackV2,
    val sortId: String? = null
) : DisplayableProductDetailsItem, Serializable {

    /**
     * Fixed at "new_buyback", whatever the sortId property holds.
     */
    override val SORT_ID: String = "new_buyback"

    companion object {

        fun create(item: ProductDomainLayer): ProductDetailsItemBuyBack? =
            item
                .displayOffer
                .buybackV2
                ?.let { data ->
                    if (item.displayOffer.flags?.hasBuybackV2.normalize()
                        && item.displayOffer.buybackV2?.isBuyBackType().normalize()
                    ) {
                        ProductDetailsItemBuyBack(data = data)
                    } else {
                        null
                    }
                }

    }

}
