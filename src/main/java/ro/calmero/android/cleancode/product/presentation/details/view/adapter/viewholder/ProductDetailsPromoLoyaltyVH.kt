/*
 * Binds a promo/loyalty row by casting the holder's root view to ViewProductPromo, giving it a
 * details listener that passes the clicked url to the constructor callback, then handing it the
 * item's data.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemPromoLoyalty
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductPromo

class ProductDetailsPromoLoyaltyVH(
    view: View,
    private val onPromoClickFn: (url: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    fun bind(item: ProductDetailsItemPromoLoyalty) {
        (itemView as ViewProductPromo).let {
            // A new listener is set on every bind, before the view gets its data, so a recycled
            // holder reports clicks through this holder's callback.
            it.setDetailsListener(object : ViewProductPromo.PromoListener {
                override fun onDetailsClick(url: String) {
                    onPromoClickFn.invoke(url)
                }
            })

            it.bind(item.data)
        }
    }

    companion object {
        @LayoutRes
        val RES_ID_LAYOUT = R.layout.item_product_details_promo_loyalty
    }
}
