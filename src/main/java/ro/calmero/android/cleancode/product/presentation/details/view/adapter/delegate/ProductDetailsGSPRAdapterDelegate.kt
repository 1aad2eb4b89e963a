/*
 * Supplies the row for GSPR entries in the product details list. It takes no callbacks, so its
 * holder is built from the inflated view alone. The adapter picks this delegate through
 * isForViewType, then creates or recycles a holder and binds the narrowed item.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGspr
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsGsprVH

class ProductDetailsGSPRAdapterDelegate :
    AbsListItemAdapterDelegate<ProductDetailsItemGspr, DisplayableProductDetailsItem, ProductDetailsGsprVH>() {

    override fun onCreateViewHolder(parent: ViewGroup) = ProductDetailsGsprVH(
        LayoutInflater.from(parent.context).inflate(ProductDetailsGsprVH.RES_ID_LAYOUT, parent, false),
    )

    /**
     * Payloads are dropped, so every bind passes the full item.
     */
    override fun onBindViewHolder(item: ProductDetailsItemGspr, viewHolder: ProductDetailsGsprVH, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    override fun isForViewType(item: DisplayableProductDetailsItem, items: MutableList<DisplayableProductDetailsItem>, position: Int) = item is ProductDetailsItemGspr
}
