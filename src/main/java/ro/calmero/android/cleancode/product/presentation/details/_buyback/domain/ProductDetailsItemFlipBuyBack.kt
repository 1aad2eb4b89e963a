/*
 * Builds a product-details list item for a flip-type buyback offer, which can be displayed and
 * serialized. create reads the product's display offer, copies its buyback data, offer id and the
 * product's enrollment-checked state, and returns null unless the offer qualifies. SORT_ID falls
 * back to a fixed key when no sortId is given.
 */
package ro.calmero.android.cleancode.product.presentation.details._buyback.domain

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.BuybackV2
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model.BuyBackEvaluation

data class ProductDetailsItemFlipBuyBack(
    val buybackV2: BuybackV2,
    val evaluation: BuyBackEvaluation? = null,
    val offerId: Int,
    val checked: Boolean = false,
    val sortId: String? = null,
    val isRedesignBuybackFlip: Boolean = false
) : DisplayableProductDetailsItem, Serializable {
    companion object {
        fun create(
                item: ProductDomainLayer,
                evaluation: BuyBackEvaluation? = null,
                sortId: String? = null,
                isRedesignBuybackFlip:Boolean
        ): ProductDetailsItemFlipBuyBack? {
            // When the display offer has no buybackV2 the block is skipped and null is returned.
            // The item is built before the flag check and discarded if that check fails.
            item.displayOffer.buybackV2?.let { buyBackV2 ->
                val buyBack = ProductDetailsItemFlipBuyBack(
                        buybackV2 = buyBackV2,
                        evaluation = evaluation,
                        offerId = item.displayOffer.id,
                        checked = item.isBuyBackEnrollmentChecked,
                        sortId = sortId,
                        isRedesignBuybackFlip = isRedesignBuybackFlip
                )
                // Only offers flagged for buyback v2 with a flip-type buyback qualify
                return if (item.displayOffer.flags?.hasBuybackV2.normalize() && item.displayOffer.buybackV2?.isFlipType().normalize())
                    buyBack
                else null
            }
        // Reached only when the display offer's buybackV2 is null.
        return null
        }
    }

    /**
     * Computed once at construction, so a null sortId gives every such item the same "new_buyback"
     * key.
     */
    override val SORT_ID = sortId ?: "new_buyback"
}
