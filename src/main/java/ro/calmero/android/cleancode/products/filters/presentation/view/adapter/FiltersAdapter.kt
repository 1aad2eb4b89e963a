/*
 * Displays a list of filters as rows, one FilterItemVH per FilterModel. setData swaps in the whole
 * list, and every row gets the two callbacks given to the constructor.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder.FilterItemVH

class FiltersAdapter(
    private val onFilterItemClick: (Int, FilterModel) ->  Unit,
    private val onFilterItemDelete: (Int, FilterModel, ItemModel) -> Unit
): RecyclerView.Adapter<FilterItemVH>() {

    /**
     * Starts empty, so getItemCount is zero until setData is called.
     */
    private var filters: List<FilterModel> = emptyList()

    fun setData(filters: List<FilterModel>) {
        this.filters = filters
        // Redraws every row, since the old and new lists are never compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemVH {
        val view = LayoutInflater.from(parent.context).inflate(FilterItemVH.RES_ID, parent, false)
        return FilterItemVH(view, onFilterItemClick, onFilterItemDelete)
    }

    override fun getItemCount() = filters.size

    override fun onBindViewHolder(holder: FilterItemVH, position: Int) {
        holder.bind(filters[position])
    }
}
