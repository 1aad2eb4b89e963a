/*
 * Displays the out-of-stock row of the product details list. The delegate takes no constructor
 * arguments, so its holder gets only an inflated view and no callbacks. It is chosen for any
 * ProductDetailsItemOutOfStock and binds that item with payloads ignored.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemOutOfStock
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsOutOfStockVH

class ProductDetailsOutOfStockAdapterDelegate : AbsListItemAdapterDelegate<ProductDetailsItemOutOfStock, DisplayableProductDetailsItem, ProductDetailsOutOfStockVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsOutOfStockVH {
        // Inflating against parent without attaching yields layout params suited to the list while
        // leaving insertion of the row to RecyclerView.
        val layout = LayoutInflater.from(parent.context).inflate(
            ProductDetailsOutOfStockVH.RES_ID_LAYOUT,
            parent,
            false
        )
        return ProductDetailsOutOfStockVH(layout)
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemOutOfStock
    }

    override fun onBindViewHolder(
        data: ProductDetailsItemOutOfStock,
        viewHolder: ProductDetailsOutOfStockVH,
        payloads: List<Any?>
    ) {
        viewHolder.bind(data)
    }
}
