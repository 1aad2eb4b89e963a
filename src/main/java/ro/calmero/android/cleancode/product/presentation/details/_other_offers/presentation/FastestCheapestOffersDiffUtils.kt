/*
 * Holds one shared DiffUtil item callback for lists of FastestCheapestOfferDisplayData. List
 * diffing uses it to match old and new offers and to decide which rows to move, keep or rebind.
 */
package ro.calmero.android.cleancode.product.presentation.details._other_offers.presentation

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.cleancode.product.presentation.details._other_offers.domain.FastestCheapestOfferDisplayData

class FastestCheapestOffersDiffUtils {
    companion object {
        /**
         * Offers keep identity by the sortId of their product; any other change rebinds the row.
         */
        val diffCallback = object : DiffUtil.ItemCallback<FastestCheapestOfferDisplayData>() {

            // Two offers with the same product sortId count as the same row even if price or other
            // fields differ. areContentsTheSame then decides whether that row is rebound.
            override fun areItemsTheSame(
                oldItem: FastestCheapestOfferDisplayData,
                newItem: FastestCheapestOfferDisplayData
            ): Boolean = oldItem.productData.sortId == newItem.productData.sortId

            override fun areContentsTheSame(
                oldItem: FastestCheapestOfferDisplayData,
                newItem: FastestCheapestOfferDisplayData
            ): Boolean = oldItem == newItem
        }
    }
}
