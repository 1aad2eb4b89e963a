/*
 * Supplies the row for description-snippet entries in the product details list, as one delegate
 * the list adapter consults alongside the others. The adapter calls isForViewType to pick this
 * delegate, calls onCreateViewHolder only when no recycled holder is free, then calls
 * onBindViewHolder with the item already narrowed to the snippet type.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemDescriptionSnippet
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsDescriptionSnippetVH
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductDescription

class ProductDetailsDescriptionSnippetAdapterDelegate(
    private val onDescriptionListener: ViewProductDescription.OnDescriptionListener,
) :
    AbsListItemAdapterDelegate<ProductDetailsItemDescriptionSnippet, DisplayableProductDetailsItem, ProductDetailsDescriptionSnippetVH>() {

    /**
     * Every holder made here gets the same description listener. Passing attachToRoot false keeps
     * the parent's layout params but leaves attaching the row to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = ProductDetailsDescriptionSnippetVH(
        view = LayoutInflater.from(parent.context).inflate(
            ProductDetailsDescriptionSnippetVH.RES_ID_LAYOUT,
            parent,
            false,
        ),
        onDescriptionListener = onDescriptionListener,
    )

    override fun isForViewType(
        item: DisplayableProductDetailsItem,
        items: MutableList<DisplayableProductDetailsItem>,
        position: Int,
    ) = item is ProductDetailsItemDescriptionSnippet

    override fun onBindViewHolder(
        item: ProductDetailsItemDescriptionSnippet,
        viewHolder: ProductDetailsDescriptionSnippetVH,
        payloads: MutableList<Any>,
    ) {
        viewHolder.bind(item = item)
    }
}
