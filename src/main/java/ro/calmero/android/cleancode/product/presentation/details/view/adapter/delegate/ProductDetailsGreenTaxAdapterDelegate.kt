/*
 * Renders the green-tax entries of a product details list. It claims only items of that type,
 * inflates the holder's layout resource under the list and binds each claimed item to the holder.
 * It takes no callbacks, so its holders receive only the inflated view.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGreenTax
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsGreenTaxVH

class ProductDetailsGreenTaxAdapterDelegate :
    AbsListItemAdapterDelegate<ProductDetailsItemGreenTax, DisplayableProductDetailsItem, ProductDetailsGreenTaxVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ) = item is ProductDetailsItemGreenTax

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsGreenTaxVH {
        // attachToRoot is false because the list attaches the row itself; parent is passed only so
        // the row's layout params are resolved against it.
        val view: View = LayoutInflater.from(parent.context)
            .inflate(ProductDetailsGreenTaxVH.RES_ID_LAYOUT, parent, false)
        return ProductDetailsGreenTaxVH(view)
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemGreenTax,
        viewHolder: ProductDetailsGreenTaxVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

}
