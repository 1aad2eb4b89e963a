/*
 * Binds a single-select radio filter row from an ItemModel, using the same count badge rule as the
 * checkbox row. A click on the row or the radio marks the item selected and passes it, with the
 * holder's position, to onItemSelected.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.databinding.ItemFilterChoiceSingleBinding

/**
 * A view holder for displaying item of type filter choice.
 * The filter choice is a choice with single selection.
 */
class FilterChoiceSingleVH(view: View, val onItemSelected: (position: Int, item: ItemModel) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val binding = ItemFilterChoiceSingleBinding.bind(view)

    private val displayFiltersNumberResults = RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("display_filters_number_results")

    companion object {
        val RES_ID = R.layout.item_filter_choice_single
    }

    fun bind(item: ItemModel) {

        // Only rows with a positive count get a listener; zero-count rows are disabled, and
        // clicking them does nothing.
        val selectClickListener = when (item.count > 0) {

            true -> View.OnClickListener {

                // Sets the value to true rather than toggling it, so clicking an already selected
                // row reports it again; nothing here clears isSelected.
                item.isSelected = true
                onItemSelected.invoke(adapterPosition, item)
            }

            else -> null
        }

        with(binding.rbSelectedItem) {
            isChecked = item.isSelected
            text = item.name
            isEnabled = item.count > 0
            setOnClickListener(selectClickListener)
        }

        itemView.setOnClickListener(selectClickListener)

        with(binding.tvTotalFilters) {
            isVisible = (item.count > 0) && displayFiltersNumberResults
            text = item.count.toString()
        }
    }
}
