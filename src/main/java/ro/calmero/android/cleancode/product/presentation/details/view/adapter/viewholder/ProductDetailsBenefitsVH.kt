/*
 * A view holder whose item view is itself a ViewProductBenefits; bind casts the view and hands it
 * the whole benefits item. The cast throws if the layout's root is any other view type.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemBenefits
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBenefits

class ProductDetailsBenefitsVH(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(item: ProductDetailsItemBenefits) {
        (itemView as ViewProductBenefits).bind(item)
    }

    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_benefits
    }
}
