/*
 * Treats the item view as a ViewProductBuySeparately: the listener is set once at construction and
 * bind forwards item.data. Both casts require the layout root to be that view type.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemBuySeparately
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuySeparately

class ProductDetailsBuySeparatelyVH(
    view: View,
    listener: ViewProductBuySeparately.BuySeparatelyListener?
) : RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_buy_separately
    }

    /**
     * The cast throws ClassCastException at construction if the inflated root is another view
     * type.
     */
    init {
        (itemView as ViewProductBuySeparately).setListener(listener)
    }

    fun bind(item: ProductDetailsItemBuySeparately) {
        (itemView as ViewProductBuySeparately).bind(item.data)
    }
}
