/*
 * Renders brand rows of the product details list through the AdapterDelegates library. The adapter
 * asks isForViewType which delegate owns each item. It calls onCreateViewHolder once for each new
 * holder and onBindViewHolder each time a row is shown or updated. The brand-logo click callback
 * given to the constructor is handed to every holder this delegate creates, so logo clicks go back
 * to the caller with the brand string.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemBrand
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.v2.ProductDetailsBrandVH

class ProductDetailsBrandAdapterDelegate(
    private val onBrandLogoClickFn: (brand: String) -> Unit,
) : AbsListItemAdapterDelegate<ProductDetailsItemBrand, DisplayableProductDetailsItem, ProductDetailsBrandVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int,
    ): Boolean = item is ProductDetailsItemBrand

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsBrandVH =
        ProductDetailsBrandVH(
            LayoutInflater.from(parent.context).inflate(ProductDetailsBrandVH.layout, parent, false),
            onBrandLogoClickFn
        )

    /**
     * Payloads are forwarded to bind, so partial-update payloads reach the holder together with
     * the item.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemBrand,
        viewHolder: ProductDetailsBrandVH,
        payloads: MutableList<Any>,
    ) = viewHolder.bind(item, payloads)
}
