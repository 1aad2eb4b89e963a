/*
 * Holds a row whose root view is a ViewProductCharacteristics, attaching the listener once when
 * the holder is created and passing each bound item's data to that view.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemCharacteristicsSnippet
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCharacteristics

class ProductDetailsCharacteristicsSnippetVH(
    view: View,
    onCharacteristicsListener: ViewProductCharacteristics.OnCharacteristicsListener
) :
    RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_characteristics_snippet
    }

    /**
     * This runs once per holder, so the listener stays attached across rebinds; the cast fails if
     * the layout's root is not a ViewProductCharacteristics.
     */
    init {
        (itemView as ViewProductCharacteristics).setCharacteristicsListener(
            onCharacteristicsListener
        )
    }

    fun bind(item: ProductDetailsItemCharacteristicsSnippet) {
        (itemView as ViewProductCharacteristics).bind(item.data)
    }

}
