/*
 * Makes the safe-buy row clickable; the listener is set once in init because there is no item
 * data, and a null callback makes clicks do nothing.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R

class ProductDetailsSafeBuyVH(view: View, onSafeBuyClickFn: (() -> Unit)?) : RecyclerView.ViewHolder(view) {
    init {
        itemView.setOnClickListener { onSafeBuyClickFn?.invoke() }
    }

    companion object {
        val layout = R.layout.item_product_details_safebuy
    }
}
