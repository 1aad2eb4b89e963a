/*
 * Supplies the list row for e-credit entries in the product details list. The delegate is selected
 * by a type check on each item, and the row is bound with the item narrowed to
 * ProductDetailsItemECredit.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemECredit
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsEcreditVH

class ProductDetailsEcreditDelegate(private val onEcreditProductClickFn: () -> Unit) :
    AbsListItemAdapterDelegate<ProductDetailsItemECredit, DisplayableProductDetailsItem, ProductDetailsEcreditVH>() {

    /**
     * The click callback is handed to the holder once, at creation, so recycled holders keep it
     * and rebinding never replaces it.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = ProductDetailsEcreditVH(
        LayoutInflater.from(parent.context).inflate(ProductDetailsEcreditVH.RES_ID_LAYOUT, parent, false),
        onEcreditProductClickFn,
    )

    override fun isForViewType(item: DisplayableProductDetailsItem, items: MutableList<DisplayableProductDetailsItem>, position: Int) = item is ProductDetailsItemECredit

    /**
     * Payloads are not forwarded, so any partial update re-binds the whole item.
     */
    override fun onBindViewHolder(item: ProductDetailsItemECredit, viewHolder: ProductDetailsEcreditVH, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
