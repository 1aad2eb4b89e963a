/*
 * Produces the characteristics snippet rows of the product details list. The delegate holds one
 * OnCharacteristicsListener, supplied at construction, and gives it to every view holder it
 * inflates. As a result, all snippet rows report to that same listener. The manager picks this
 * delegate only for ProductDetailsItemCharacteristicsSnippet items and calls onBindViewHolder with
 * the item already cast to that type.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemCharacteristicsSnippet
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsCharacteristicsSnippetVH
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCharacteristics

class ProductDetailsCharacteristicsSnippetAdapterDelegate(
    private val onCharacteristicsListener: ViewProductCharacteristics.OnCharacteristicsListener
) :
    AbsListItemAdapterDelegate<ProductDetailsItemCharacteristicsSnippet, DisplayableProductDetailsItem, ProductDetailsCharacteristicsSnippetVH>() {
    override fun onCreateViewHolder(parent: ViewGroup): ProductDetailsCharacteristicsSnippetVH {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to the list.
        val view = inflater.inflate(
            ProductDetailsCharacteristicsSnippetVH.RES_ID_LAYOUT,
            parent,
            false
        )
        return ProductDetailsCharacteristicsSnippetVH(view, onCharacteristicsListener)
    }

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int
    ): Boolean {
        return item is ProductDetailsItemCharacteristicsSnippet
    }

    override fun onBindViewHolder(
        item: ProductDetailsItemCharacteristicsSnippet,
        viewHolder: ProductDetailsCharacteristicsSnippetVH,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

}
