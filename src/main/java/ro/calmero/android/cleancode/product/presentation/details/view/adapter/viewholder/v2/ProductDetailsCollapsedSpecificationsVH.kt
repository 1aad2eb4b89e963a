/*
 * Makes a collapsed specifications row clickable, calling the callback only when the item has at
 * least one characteristic.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.v2.ProductDetailsItemCollapsedSpecifications

class ProductDetailsCollapsedSpecificationsVH(
    view: View,
    private val onCollapsedSpecificationsClickFn: (() -> Unit)
) : RecyclerView.ViewHolder(view) {

    fun bind(item: ProductDetailsItemCollapsedSpecifications) {
        // The listener is reset on each bind to capture the current item; with an empty
        // characteristics list the click is consumed and nothing happens.
        itemView.setOnClickListener {
            if(item.data.characteristics.isNotEmpty()){
                onCollapsedSpecificationsClickFn.invoke()
            }
        }
    }

    companion object {
        val layout = R.layout.item_product_details_collapsed_specifications
    }
}
