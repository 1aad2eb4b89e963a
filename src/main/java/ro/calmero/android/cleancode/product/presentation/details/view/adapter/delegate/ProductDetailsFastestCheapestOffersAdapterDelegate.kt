/*
 * Supplies the row that shows FastestCheapestOffersDomain items in the product details list.
 * Unlike the plainer delegates, it passes the adapter's payloads through to the holder, so the
 * holder can tell a partial update from a full bind. The listener is optional and may stay null.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.presentation.details._other_offers.domain.FastestCheapestOffersDomain
import ro.calmero.android.cleancode.product.presentation.details._other_offers.presentation.FastestCheapestOffersListener
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsFastestCheapestOffersVH

/**
 * The listener is a mutable var, but it is read only when a holder is created. Assigning it later
 * reaches only holders inflated after the change, not ones already on screen or in the recycled
 * pool.
 */
class ProductDetailsFastestCheapestOffersAdapterDelegate(var listener: FastestCheapestOffersListener? = null) :
    AbsListItemAdapterDelegate<FastestCheapestOffersDomain, DisplayableProductDetailsItem, ProductDetailsFastestCheapestOffersVH>() {

    override fun onCreateViewHolder(parent: ViewGroup) = ProductDetailsFastestCheapestOffersVH(
        view = LayoutInflater.from(parent.context).inflate(
            ProductDetailsFastestCheapestOffersVH.RES_ID_LAYOUT,
            parent,
            false,
        ),
        listener = listener,
    )

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int,
    ) =
        item is FastestCheapestOffersDomain

    override fun onBindViewHolder(
        item: FastestCheapestOffersDomain,
        viewHolder: ProductDetailsFastestCheapestOffersVH,
        payloads: MutableList<Any>,
    ) {
        viewHolder.bind(item, payloads)
    }
}
