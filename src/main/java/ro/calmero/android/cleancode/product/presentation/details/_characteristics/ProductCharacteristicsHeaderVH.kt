/*
 * Binds a group header row. Only the characteristic's name goes into tvTitle; its value and
 * displayType are ignored, and nothing happens if the layout lacks tvTitle.
 */
package ro.calmero.android.cleancode.product.presentation.details._characteristics

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.holders.product.characteristic.Characteristic

class ProductCharacteristicsHeaderVH(
    view: View
): RecyclerView.ViewHolder(view) {
    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_characteristics_header
    }

    fun bind(data: Characteristic) {
        itemView.findViewById<TextView>(R.id.tvTitle)?.let {
            it.text = data.name
        }
    }
}
