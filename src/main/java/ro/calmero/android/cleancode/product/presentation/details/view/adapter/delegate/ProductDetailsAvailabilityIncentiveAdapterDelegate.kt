/*
 * Plugs availability-incentive rows into an adapter built from delegates. The adapter asks
 * isForViewType for each item, calls onCreateViewHolder to inflate the row for a claimed item,
 * then calls onBindViewHolder to fill it. The layout and binding live in the view holder, so this
 * class only routes.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemAvailabilityIncentive
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsAvailabilityIncentiveVH

class ProductDetailsAvailabilityIncentiveAdapterDelegate :
    AbsListItemAdapterDelegate<ProductDetailsItemAvailabilityIncentive, DisplayableProductDetailsItem, ProductDetailsAvailabilityIncentiveVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsAvailabilityIncentiveVH {
        // The RecyclerView attaches the row itself, so attachToRoot must stay false; with true,
        // inflate would return the parent rather than the row.
        return LayoutInflater.from(parent.context)
            .inflate(ProductDetailsAvailabilityIncentiveVH.RES_ID_LAYOUT, parent, false)
            .let { root ->
                ProductDetailsAvailabilityIncentiveVH(root)
            }
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int,
    ): Boolean {
        // Only the runtime type is checked; the list and position are unused, so every incentive
        // item matches.
        return item is ProductDetailsItemAvailabilityIncentive
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemAvailabilityIncentive,
        viewHolder: ProductDetailsAvailabilityIncentiveVH,
        payloads: MutableList<Any>,
    ) {
        // Payloads are ignored, so a partial update still rewrites the whole label.
        viewHolder.bind(item)
    }
}
