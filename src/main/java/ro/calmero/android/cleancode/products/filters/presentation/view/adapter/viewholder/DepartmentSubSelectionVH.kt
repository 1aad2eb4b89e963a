package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.databinding.ItemFilterChoiceSingleBinding

/**
 * A view holder for displaying item of type filter choice.
 * The filter choice is a choice with single selection.
 */
class DepartmentSubSelectionVH(
    view: View,
    private val onRuptureSelectedFn: (selectedItem: RuptureItemModel) -> Unit
) :
    RecyclerView.ViewHolder(view) {

    /**
     * Reuses the single-choice layout, with the radio button holding the name.
     */
    private val binding = ItemFilterChoiceSingleBinding.bind(view)

    companion object {
        val RES_ID = R.layout.item_filter_choice_single
    }

    fun bind(item: RuptureItemModel) {

        with(binding) {

            rbSelectedItem.text = item.name

            tvTotalFilters.run {
                // A zero or negative count hides the badge.
                isVisible = item.count > 0
                text = item.count.toString()
            }

            rbSelectedItem.isChecked = item.isSelected
        }

        // Checks the radio button and copies its checked state, like the radio's own listener.
        itemView.setOnClickListener {
            binding.rbSelectedItem.isChecked = true
            item.isSelected = binding.rbSelectedItem.isChecked
            onRuptureSelectedFn.invoke(item)
        }

        binding.rbSelectedItem.setOnClickListener {
            // The radio has already toggled its checked state by the time the click is handled, so
            // the new state is copied into the item.
            item.isSelected = binding.rbSelectedItem.isChecked
            onRuptureSelectedFn.invoke(item)
        }
    }
}
