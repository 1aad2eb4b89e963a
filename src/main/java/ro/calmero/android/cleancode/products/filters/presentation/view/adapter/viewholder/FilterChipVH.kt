/*
 * Shows one selected filter value as a chip. Tapping its close area deselects the item and passes
 * the item with its current adapter position to the delete callback.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.databinding.FilterChipItemBinding

class FilterChipVH(val view: View,
                    private val onFilterItemClick: (Int, FilterModel) -> Unit,
                    private val onFilterItemDelete: (ItemModel, Int) -> Unit)
    : RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID = R.layout.filter_chip_item
    }

    private val binding = FilterChipItemBinding.bind(view)

    fun bind(item: ItemModel) {
        binding.tvChipName.setText(item.name)

        binding.rlCloseArea.setOnClickListener {
            val position = adapterPosition
            // The chip may already be gone from the adapter (e.g. a repeated tap)
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // Clears the flag on the same ItemModel instance the chip was bound with, so any list
            // holding that object, such as the parent filter's items, sees the change.
            item.isSelected = false
            onFilterItemDelete(item, position)
        }
    }
}
