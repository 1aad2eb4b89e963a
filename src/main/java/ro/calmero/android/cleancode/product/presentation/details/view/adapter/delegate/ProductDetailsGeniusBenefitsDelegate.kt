/*
 * Adapter delegate for the Genius benefits item of a product details list. It matches
 * ProductDetailsItemGeniusBenefits items, inflates item_product_details_genius_benefits for each
 * new holder and gives it on30DaysClickFn. Binding passes the whole item.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGeniusBenefits
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsGeniusBenefitsVH

/**
 * The callback takes a String that the holder supplies when it calls it; the same function is
 * shared by all holders.
 */
class ProductDetailsGeniusBenefitsDelegate(
        private val on30DaysClickFn: (String) -> Unit,
) : AbsListItemAdapterDelegate<ProductDetailsItemGeniusBenefits, DisplayableProductDetailsItem, ProductDetailsGeniusBenefitsVH>() {

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemGeniusBenefits
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsGeniusBenefitsVH {
        return ProductDetailsGeniusBenefitsVH(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.item_product_details_genius_benefits, parent, false
                ),
                on30DaysClickFn
        )
    }

    /**
     * Payloads are ignored, so partial change notifications still lead to a full bind of the item.
     */
    override fun onBindViewHolder(
            item: ProductDetailsItemGeniusBenefits,
            viewHolder: ProductDetailsGeniusBenefitsVH,
            payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }
}
