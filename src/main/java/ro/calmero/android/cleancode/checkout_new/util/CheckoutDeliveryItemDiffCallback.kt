/*
 * Tells RecyclerView's DiffUtil how to compare two lists of displayable delivery items. When both
 * items are CheckoutDeliveryItem, isTheSame decides identity and isIdentical decides content. Any
 * other pair, including a mixed pair, falls back to equals for both checks.
 */
package ro.calmero.android.cleancode.checkout_new.util

import androidx.recyclerview.widget.DiffUtil

import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.domain.model.DeliveryDisplayableItem

class CheckoutDeliveryItemDiffCallback(
    private val oldItems: List<DeliveryDisplayableItem>,
    private val newItems: List<DeliveryDisplayableItem>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    /**
     * DiffUtil asks areContentsTheSame only for pairs this method reports as the same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return if (oldItem is CheckoutDeliveryItem && newItem is CheckoutDeliveryItem) {
            oldItem.isTheSame(newItem)
        } else {
            oldItem == newItem
        }
    }

    /**
     * A false result here makes DiffUtil report that position as changed, rather than as a removal
     * plus an insertion.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return if (oldItem is CheckoutDeliveryItem && newItem is CheckoutDeliveryItem) {
            oldItem.isIdentical(newItem)
        } else {
            oldItem == newItem
        }
    }
}
