/*
 * Lists the selected items of one filter as chips. Deleting a chip reports it upward first, then
 * drops it from this adapter's own list and animates only that removal.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel

class FilterChipsAdapter(
    private val onFilterItemClick: (Int, FilterModel) -> Unit,
    private val onFilterItemDelete: (Int, ItemModel) -> Unit,
    private val data: MutableList<ItemModel>
): RecyclerView.Adapter<FilterChipVH>() {

    /**
     * Turns the chip's (item, position) arguments into the (position, item) order of
     * onFilterItemDelete. The callback runs before removeAt, so it still sees the unchanged list.
     * Example: tapping the second of three chips calls onFilterItemDelete(1, item) and leaves two
     * chips.
     */
    private val onFilterItemDeleteInner = { filter: ItemModel, i: Int ->
        onFilterItemDelete(i, filter)
        data.removeAt(i)
        notifyItemRemoved(i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterChipVH {
        val view =
            LayoutInflater.from(parent.context).inflate(FilterChipVH.RES_ID, parent, false)

        return FilterChipVH(view, onFilterItemClick, onFilterItemDeleteInner)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: FilterChipVH, position: Int) {
        holder.bind(data[position])
    }
}
