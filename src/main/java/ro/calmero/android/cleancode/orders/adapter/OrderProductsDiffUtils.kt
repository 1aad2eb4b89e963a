/*
 * Gives a list differ its rules for order products: two rows are the same item when their pnk and
 * offerId both match, and such a row is rebound only when equals reports a change.
 */
package ro.calmero.android.cleancode.orders.adapter

import androidx.recyclerview.widget.DiffUtil

import ro.calmero.android.cleancode.orders.domain.OrderProductDomainModel

class OrderProductsDiffUtils {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<OrderProductDomainModel>() {
            override fun areItemsTheSame(oldItem: OrderProductDomainModel, newItem: OrderProductDomainModel): Boolean {
                // A product of an order is identified by its product key and offer.
                return oldItem.pnk == newItem.pnk && oldItem.offerId == newItem.offerId
            }

            override fun areContentsTheSame(oldItem: OrderProductDomainModel, newItem: OrderProductDomainModel): Boolean {
                // Relies on the model's equals; with identity equality, every new instance would
                // count as changed.
                return oldItem == newItem
            }
        }
    }
}
