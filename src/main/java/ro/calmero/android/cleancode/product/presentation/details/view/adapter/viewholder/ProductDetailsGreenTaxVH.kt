/*
 * Fills the green tax row of the product details list by passing the whole item to the root view.
 * The cast in bind fails with ClassCastException unless the layout root is a ViewProductGreenTax.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGreenTax
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductGreenTax

class ProductDetailsGreenTaxVH(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_green_tax
    }

    fun bind(item: ProductDetailsItemGreenTax) {
        with(itemView as ViewProductGreenTax) {
            bind(item)
        }
    }
}
