/*
 * Binds one pickup point into a list row. It shows the point's name and passes row taps to the
 * callback supplied by the adapter.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.adapter.VH

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.holders.PickupPoint

class ShowroomVH(
    view: View,
    private val onShowroomClickFn: (PickupPoint) -> Unit,
) : RecyclerView.ViewHolder(view) {

    companion object {
        val resLayoutId = R.layout.item_location
    }

    fun bind(item: PickupPoint){
        // A null name shows as blank text rather than failing.
        itemView.findViewById<TextView>(R.id.tv_location_name).text = item.name ?: ""
        itemView.setOnClickListener {
            onShowroomClickFn(item)
        }
    }


}
