/*
 * Fills one fastest/cheapest offers row of the product details list by passing the item and the
 * holder's listener to the row's root view, which must be a FastestCheapestOffersView or the cast
 * fails.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.presentation.details._other_offers.domain.FastestCheapestOffersDomain
import ro.calmero.android.cleancode.product.presentation.details._other_offers.presentation.FastestCheapestOffersListener
import ro.calmero.android.cleancode.product.presentation.details._other_offers.presentation.FastestCheapestOffersView

class ProductDetailsFastestCheapestOffersVH(
    view: View,
    var listener: FastestCheapestOffersListener? = null
) : RecyclerView.ViewHolder(view) {
    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_detailis_fastest_cheapest_offers
    }

    fun bind(
        item: FastestCheapestOffersDomain,
        payloads: MutableList<Any>?
    ) {
        val offersView = itemView as FastestCheapestOffersView
        // Only a full bind (null or empty payloads) refreshes the view. Any partial-update payload
        // leaves it as it is, so a listener assigned to this holder after construction reaches the
        // view only on the next full bind.
        if (payloads.isNullOrEmpty()) {

            offersView.listener = listener
            offersView.bind(item)
        }
    }
}
