/*
 * Shows a delivery estimation location label in a row that calls onClick when tapped.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.home.data.model.HomeDeliveryEstimationLocationItem

class HomeDeliveryEstimationLocationVH(view: View, onClick: () -> Unit) :
    RecyclerView.ViewHolder(view) {
    init {
        // Set once at creation and passes no item, so the callback cannot tell which bound item
        // was tapped.
        view.setOnClickListener { onClick() }
    }

    fun bind(item: HomeDeliveryEstimationLocationItem) {
        itemView.findViewById<TextView>(R.id.tvLabel).text = item.label
    }

    companion object {
        val layout = R.layout.item_home_delivery_estimation_location
    }
}
