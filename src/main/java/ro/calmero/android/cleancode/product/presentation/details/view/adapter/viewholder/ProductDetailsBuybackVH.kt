/*
 * Holds a buy-back row whose root view must itself be a ViewProductBuyBack. The listener is
 * attached once when the holder is created. Each bind call then only pushes the item's data into
 * that view.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemBuyBack
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBuyBack
import ro.calmero.android.cleancode.ui.SyntheticImportVH

class ProductDetailsBuybackVH(
    view: View,
    listener: ViewProductBuyBack.OnBuyBackListener
) : SyntheticImportVH(view) {

    companion object {
        const val RES_ID_LAYOUT = R.layout.item_product_details_buy_back
    }

    /**
     * This is an unchecked cast, so a layout whose root is not ViewProductBuyBack fails here with
     * ClassCastException.
     */
    init {
        (itemView as ViewProductBuyBack).setBuyBackListener(listener)
    }

    fun bind(item: ProductDetailsItemBuyBack) {
        (itemView as ViewProductBuyBack).bind(item.data)
    }
}
