/*
 * Shows the add row of the delivery list: the row's text comes from the item's label resource, and
 * a tap anywhere on the row hands that same item to the callback.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryAddItem

class DeliveryAddItemVH(
    view: View, private val fnOnAddClick: ((CheckoutDeliveryAddItem) -> Unit)
) : RecyclerView.ViewHolder(view) {
    fun bind(item: CheckoutDeliveryAddItem) = with(itemView) {
        findViewById<TextView>(R.id.tvAdd).setText(item.labelResId)
        // The listener is set again on each bind, so a recycled holder reports only the item it
        // was last bound to.
        setOnClickListener { fnOnAddClick.invoke(item) }
    }

    companion object {
        val resIdLayout = R.layout.item_checkout_delivery_add
    }
}
