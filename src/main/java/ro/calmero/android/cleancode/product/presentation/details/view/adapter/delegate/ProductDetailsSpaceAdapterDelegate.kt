/*
 * Places spacer rows in the product details list. ProductDetailsItemSpace items get a holder
 * around an inflated layout, and no item data is ever bound to that holder.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemSpace
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsSpaceVH

class ProductDetailsSpaceAdapterDelegate :
    AbsListItemAdapterDelegate<ProductDetailsItemSpace, DisplayableProductDetailsItem, ProductDetailsSpaceVH>() {

    /**
     * No callbacks are passed, so the holder depends only on its layout. The view is inflated
     * unattached so that RecyclerView can add it.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductDetailsSpaceVH(
            LayoutInflater.from(parent.context).inflate(
                ProductDetailsSpaceVH.RES_ID_LAYOUT,
                parent,
                false
            )
        )

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemSpace
    }

    /**
     * Binding ignores both the item and the payloads, so recycled holders are reused without any
     * per-item update.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemSpace,
        viewHolder: ProductDetailsSpaceVH,
        payloads: MutableList<Any>
    ) {
        // no-op
    }
}
