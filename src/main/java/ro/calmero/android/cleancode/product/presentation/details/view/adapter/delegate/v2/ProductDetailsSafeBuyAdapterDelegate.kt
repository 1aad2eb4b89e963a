/*
 * Supplies the safe-buy row of the product details list. isForViewType selects safe-buy items.
 * onCreateViewHolder inflates the holder's layout and gives it the nullable click callback from
 * the constructor, which is null when the caller passes no handler.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemSafeBuy
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.v2.ProductDetailsSafeBuyVH

/**
 * onSafeBuyClickFn has no default, so callers must pass null explicitly to leave it out.
 */
class ProductDetailsSafeBuyAdapterDelegate(
    private val onSafeBuyClickFn: (() -> Unit)?,
) :
    AbsListItemAdapterDelegate<ProductDetailsItemSafeBuy, DisplayableProductDetailsItem, ProductDetailsSafeBuyVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int,
    ): Boolean {
        return item is ProductDetailsItemSafeBuy
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsSafeBuyVH =
        ProductDetailsSafeBuyVH(
            LayoutInflater.from(parent.context).inflate(ProductDetailsSafeBuyVH.layout, parent, false),
            onSafeBuyClickFn
        )

    override fun onBindViewHolder(
        item: ProductDetailsItemSafeBuy,
        viewHolder: ProductDetailsSafeBuyVH,
        payloads: MutableList<Any>,
    ) {

    }
}
