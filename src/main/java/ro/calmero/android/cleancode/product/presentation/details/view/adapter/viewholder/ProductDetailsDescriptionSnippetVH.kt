/*
 * Holds a row whose root is a ViewProductDescription: the description listener is attached once at
 * creation, and each bound item is passed whole to the view.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemDescriptionSnippet
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductDescription

class ProductDetailsDescriptionSnippetVH(
    view: View,
    onDescriptionListener: ViewProductDescription.OnDescriptionListener
) :
    RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_description_snippet
    }

    /**
     * This is done in init rather than in bind, so a recycled holder keeps a single listener.
     */
    init {
        (itemView as ViewProductDescription).setDescriptionListener(onDescriptionListener)
    }

    fun bind(item: ProductDetailsItemDescriptionSnippet) {
        (itemView as ViewProductDescription).bind(item)
    }

}
