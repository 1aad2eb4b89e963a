/*
 * Puts a mixed list of delivery entries into a RecyclerView with two row kinds. getItemViewType
 * picks the kind for each position, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts the entry at that position to the type the holder expects. The row click
 * callback goes to both holders, but only item rows get the address edit callback. setData swaps
 * the backing list and lets DiffUtil send the row changes.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryAddItem
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.domain.model.DeliveryDisplayableItem
import ro.calmero.android.cleancode.checkout_new.util.CheckoutDeliveryItemDiffCallback

class DeliveryItemAdapter(
    private val fnOnItemClick: ((DeliveryDisplayableItem) -> Unit),
    private val fnOnAddressEditClick: (CheckoutDeliveryItem, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data = mutableListOf<DeliveryDisplayableItem>()

    /**
     * Any entry that is not a CheckoutDeliveryItem gets the add view type, and onBindViewHolder
     * then needs it to be a CheckoutDeliveryAddItem.
     */
    override fun getItemViewType(position: Int): Int = when (data[position]) {
        is CheckoutDeliveryItem -> viewTypeItem
        else -> viewTypeAdd
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        viewTypeItem -> DeliveryItemVH(
            LayoutInflater.from(parent.context).inflate(DeliveryItemVH.resIdLayout, parent, false),
            fnOnItemClick,
            fnOnAddressEditClick
        )

        else -> DeliveryAddItemVH(
            LayoutInflater.from(parent.context).inflate(DeliveryAddItemVH.resIdLayout, parent, false),
            fnOnItemClick
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DeliveryItemVH -> holder.bind(data[position] as CheckoutDeliveryItem)
            is DeliveryAddItemVH -> holder.bind(data[position] as CheckoutDeliveryAddItem)
        }
    }

    fun setData(newData: List<DeliveryDisplayableItem>) {
        // The diff must be computed while data still holds the old rows, before they are cleared.
        val result = DiffUtil.calculateDiff(CheckoutDeliveryItemDiffCallback(data, newData))

        data.clear()
        data.addAll(newData)

        // Updates are sent after the swap, so getItemCount and onBindViewHolder already see the
        // new list when RecyclerView applies them.
        result.dispatchUpdatesTo(this)
    }

    companion object {
        private const val viewTypeItem = 0
        private const val viewTypeAdd = 1
    }
}
