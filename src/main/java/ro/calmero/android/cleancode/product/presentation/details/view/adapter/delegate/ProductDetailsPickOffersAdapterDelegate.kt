/*
 * Provides the pick-offers row of the product details list. A single callback taking the item and
 * a PickOffersState is set at construction. It is passed to each holder along with a view inflated
 * from the holder's layout id. Any ProductDetailsItemPickOffers is claimed by type alone, and each
 * bind hands the whole item to the holder, ignoring payloads.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemPickOffers
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.PickOffersState
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsPickOffersVH

class ProductDetailsPickOffersAdapterDelegate(
    private val onOfferClickFn: (ProductDetailsItemPickOffers, PickOffersState) -> Unit,
) : AbsListItemAdapterDelegate<ProductDetailsItemPickOffers, DisplayableProductDetailsItem, ProductDetailsPickOffersVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsPickOffersVH {
        val layout = LayoutInflater.from(parent.context)
            .inflate(ProductDetailsPickOffersVH.RES_ID_LAYOUT, parent, false)
        // No per-item state lives in the delegate, so one instance can serve every pick-offers row
        // the list recycles.
        return ProductDetailsPickOffersVH(layout, onOfferClickFn)
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemPickOffers
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemPickOffers,
        viewHolder: ProductDetailsPickOffersVH,
        payloads: List<Any?>
    ) {
        viewHolder.bind(item)
    }
}
