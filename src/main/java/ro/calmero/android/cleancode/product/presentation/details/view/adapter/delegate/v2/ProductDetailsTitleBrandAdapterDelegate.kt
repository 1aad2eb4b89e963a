/*
 * Plugs title-and-brand rows into a delegating list adapter. isForViewType claims any list item
 * that is a ProductDetailsItemTitleBrand. onCreateViewHolder inflates the holder's layout and
 * passes it the brand-click callback. onBindViewHolder hands the matched item to the holder's
 * bind.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.v2

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemTitleBrand
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.v2.ProductDetailsTitleBrandVH

class ProductDetailsTitleBrandAdapterDelegate(
    private val onBrandNameClickFn: (String) -> Unit
) : AbsListItemAdapterDelegate<ProductDetailsItemTitleBrand, DisplayableProductDetailsItem, ProductDetailsTitleBrandVH>() {
    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean = item is ProductDetailsItemTitleBrand

    /**
     * The view is inflated with attachToRoot false because the RecyclerView attaches it itself,
     * and every holder this delegate creates shares the same callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsTitleBrandVH = ProductDetailsTitleBrandVH(
        LayoutInflater.from(parent.context).inflate(ProductDetailsTitleBrandVH.layout, parent, false),
        onBrandNameClickFn
    )

    override fun onBindViewHolder(
        item: ProductDetailsItemTitleBrand,
        viewHolder: ProductDetailsTitleBrandVH,
        list: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }
}
