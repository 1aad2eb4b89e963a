/*
 * Maps the flattened characteristic list to two row kinds. A row whose displayType is "header"
 * gets the header holder, and any other value, including "last_item_in_group" or null, gets the
 * item holder. getItemViewType makes that choice, and the casts in onBindViewHolder hold only
 * while it agrees with onCreateViewHolder.
 */
package ro.calmero.android.cleancode.product.presentation.details._characteristics

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.holders.product.characteristic.Characteristic

class AdapterProductCharacteristics(
    private val data: List<Characteristic>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * ProductCharacteristicsItemDecoration also reads these values, so changing them changes the
     * list's spacing too.
     */
    companion object {
        const val ITEM_VIEW_TYPE_HEADER = 0
        const val ITEM_VIEW_TYPE_CHARACTERISTIC = 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when(viewType) {
        ITEM_VIEW_TYPE_HEADER -> {
            val view = LayoutInflater.from(parent.context).inflate(ProductCharacteristicsHeaderVH.RES_ID_LAYOUT, parent, false)
            ProductCharacteristicsHeaderVH(view)
        }

        else -> {
            val view = LayoutInflater.from(parent.context).inflate(ProductCharacteristicsItemVH.RES_ID_LAYOUT, parent, false)
            ProductCharacteristicsItemVH(view)
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when(getItemViewType(position)) {
            ITEM_VIEW_TYPE_HEADER -> (holder as ProductCharacteristicsHeaderVH)
                .bind(data[position])

            else -> (holder as ProductCharacteristicsItemVH)
                .bind(data[position])
        }
    }

    override fun getItemViewType(position: Int): Int = when(data[position].displayType) {
        "header" -> ITEM_VIEW_TYPE_HEADER
        else -> ITEM_VIEW_TYPE_CHARACTERISTIC
    }
}
