/*
 * Binds a multi-select checkbox filter row, taking the name and checked state from the ItemModel.
 * The result count is shown when it is positive and the display_filters_number_results remote flag
 * is on. A click on the row or the checkbox toggles isSelected and reports the item with the
 * holder's position.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.databinding.ItemFilterChoiceMultipleBinding

/**
 * A view holder for displaying item of type filter checkbox.
 */
class FilterChoiceMultipleVH(itemView: View, val onFilterItemSelected: (position: Int, item: ItemModel) -> Unit)
    : RecyclerView.ViewHolder(itemView) {
    private val binding = ItemFilterChoiceMultipleBinding.bind(itemView)

    /**
     * Read once per holder when it is created, not on each bind.
     */
    private val displayFiltersNumberResults = RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("display_filters_number_results")

    companion object {
        val RES_ID = R.layout.item_filter_choice_multiple
    }

    fun bind(item: ItemModel) {

        // Rows with a zero count get a null listener and a disabled checkbox, so clicking them
        // changes nothing.
        val selectClickListener = when (item.count > 0) {

            true -> View.OnClickListener {

                item.isSelected = item.isSelected.not()
                onFilterItemSelected.invoke(adapterPosition, item)
            }

            else -> null
        }

        with(binding.tvTotalFilters) {
            isVisible = (item.count > 0) && displayFiltersNumberResults
            text = item.count.toString()
        }

        with(binding.cbFilterSelection) {
            isChecked = item.isSelected
            isEnabled = item.count > 0
            setOnClickListener(selectClickListener)
        }

        binding.cbFilterSelection.text = item.name
        binding.cbFilterSelection.isChecked = item.isSelected

        itemView.setOnClickListener(selectClickListener)
    }
}
