/*
 * Connects the fashion name row to a delegating RecyclerView adapter. isForViewType claims
 * ProductDetailsItemFashionName items, each new holder receives the brand-logo callback taken at
 * construction, and binding hands the item and its payloads to the holder.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.fashion

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.fashion.ProductDetailsItemFashionName
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.fashion.ProductDetailsFashionNameVH

/**
 * onBrandLogoClickFn is required and takes a nullable String, so the function supplied here must
 * cope with a null argument.
 */
class ProductDetailsFashionNameAdapterDelegate(
    private val onBrandLogoClickFn: (String?) -> Unit,
) : AbsListItemAdapterDelegate<ProductDetailsItemFashionName, DisplayableProductDetailsItem, ProductDetailsFashionNameVH>() {
    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemFashionName
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsFashionNameVH {
        val inflater = LayoutInflater.from(parent.context)
        // The parent is passed for layout params, but the view is not attached, because
        // RecyclerView attaches holder views itself.
        val view = inflater.inflate(
            ProductDetailsFashionNameVH.layout,
            parent,
            false
        )
        return ProductDetailsFashionNameVH(
            view,
            onBrandLogoClickFn,
        )
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemFashionName,
        viewHolder: ProductDetailsFashionNameVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item, payloads)
    }
}
