/*
 * Connects the fashion price row to a delegating RecyclerView adapter. It claims
 * ProductDetailsItemFashionPrice items, builds a ProductDetailsFashionPriceVH with the optional
 * price-info callback, and rebinds that holder from the item.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.fashion

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.fashion.ProductDetailsItemFashionPrice
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.fashion.ProductDetailsFashionPriceVH

/**
 * The callback defaults to null and is handed to the holder unchanged.
 */
class ProductDetailsFashionPriceAdapterDelegate(
    private val onPriceInfoIconClickFn: ((String) -> Unit)? = null,
) : AbsListItemAdapterDelegate<ProductDetailsItemFashionPrice, DisplayableProductDetailsItem, ProductDetailsFashionPriceVH>() {
    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemFashionPrice
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsFashionPriceVH {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            ProductDetailsFashionPriceVH.layout, parent, false
        )
        return ProductDetailsFashionPriceVH(view, onPriceInfoIconClickFn)
    }

    /**
     * Payloads are not forwarded, and bind receives only the item, so every bind, including a
     * payload-only change, goes through the same full bind path.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemFashionPrice,
        vh: ProductDetailsFashionPriceVH,
        payloads: MutableList<Any>
    ) {
        vh.bind(item)
    }
}
