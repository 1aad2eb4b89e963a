/*
 * Handles benefits rows in the product details list. Items that are ProductDetailsItemBenefits are
 * claimed, their view holder layout is inflated on demand, and each item is bound into it. Unlike
 * the other delegates here it takes no constructor arguments, so it wires no callback into the
 * rows.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemBenefits
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsBenefitsVH

class ProductDetailsBenefitsAdapterDelegate : AbsListItemAdapterDelegate<ProductDetailsItemBenefits,
        DisplayableProductDetailsItem,
        ProductDetailsBenefitsVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean =
        item is ProductDetailsItemBenefits

    /**
     * The view holder gets only the inflated view, with no listener wired at creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsBenefitsVH =
        ProductDetailsBenefitsVH(
            LayoutInflater.from(parent.context).inflate(
                ProductDetailsBenefitsVH.RES_ID_LAYOUT,
                parent,
                false
            )
        )

    /**
     * Payloads are ignored, so each bind is a full bind of the item.
     */
    override fun onBindViewHolder(
        item: ProductDetailsItemBenefits,
        viewHolder: ProductDetailsBenefitsVH,
        payloads: MutableList<Any>
    ) =
        viewHolder.bind(item)
}
