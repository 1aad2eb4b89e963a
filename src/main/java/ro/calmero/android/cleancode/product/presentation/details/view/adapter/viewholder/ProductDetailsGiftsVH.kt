/*
 * Fills the gifts row of the product details list. The root view must be a ViewProductGifts. The
 * item listener and the card listener are attached once in init, so each bind only passes
 * item.data to the view, and a recycled holder keeps the same listeners.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemGifts
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGiftItem
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGifts

class ProductDetailsGiftsVH(view: View,
                            onGiftListener: ViewProductGiftItem.OnGiftListener,
                            onGiftsCardListener: ViewProductGifts.OnGiftsCardListener
) : RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_gifts
    }

    init {
        // The cast throws ClassCastException if the inflated layout's root is not a
        // ViewProductGifts.
        with(itemView as ViewProductGifts) {
            setGiftsItemListener(onGiftListener)
            setGiftsCardListener(onGiftsCardListener)
        }
    }

    fun bind(item: ProductDetailsItemGifts) {
        with(itemView as ViewProductGifts) {
            bind(item.data)
        }
    }
}
