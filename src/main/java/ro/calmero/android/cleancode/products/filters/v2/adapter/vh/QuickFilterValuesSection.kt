/*
 * Renders a group of toggleable chips, one per item of every quick filter in the bound model, and
 * reports each toggle as a whole updated filter. bind rebuilds the chips, and createChip wires
 * their listeners to changeToggleState. changeToggleState copies the filter with one item's flag
 * changed and hands it to onQuickFilterSelectFn. The Delegator creates this holder for the
 * quick-filter values view type.
 */
package ro.calmero.android.cleancode.products.filters.v2.adapter.vh

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.cleancode.products.filters.v2.model.FiltersItemViewType
import ro.calmero.android.cleancode.products.filters.v2.model.QuickFilterSectionDomainModel
import ro.calmero.android.databinding.ItemQuickFilterSectionBinding

class QuickFilterValuesSection(
    view: View,
    var onQuickFilterSelectFn: (FilterModel) -> Unit
) : LiveVH<QuickFilterSectionDomainModel>(view) {

    val binding: ItemQuickFilterSectionBinding = ItemQuickFilterSectionBinding.bind(view)

    override fun bind(data: QuickFilterSectionDomainModel, payloads: List<Any>?) {
        // Non-empty payloads leave the chips as they are; a full bind clears them and adds them
        // back in filter order, then item order.
        if(payloads.isNullOrEmpty()) {
            with(binding) {
                cgSelectedFilters.removeAllViews()
                data.quickFilters.forEach { filter ->
                    filter.items.forEach { item ->
                        cgSelectedFilters.addView(createChip(itemView.context, item, filter))
                    }
                }
            }
        }
    }

    private fun changeToggleState(
        filter: FilterModel,
        item: ItemModel,
        isChecked: Boolean
    ) {
        // Each item goes through copy() and the flag is set in copyItems, the list sent on, not
        // through filter.items. If no item has item.id, the filter goes out with its selection
        // unchanged.
        val copyItems: MutableList<ItemModel> = filter.items.toMutableList().map { it.copy() }.toMutableList()
        copyItems.find { it.id == item.id }?.isSelected = isChecked

        val copyFilter = filter.copy(
            items = copyItems
        )
        onQuickFilterSelectFn(copyFilter)
    }

    private fun createChip(context: Context, item: ItemModel, filter: FilterModel): Chip {
        val chip = LayoutInflater.from(context).inflate(R.layout.chip_quick_value_filter, null) as Chip
        chip.text = item.name
        chip.id = item.name.hashCode()
        chip.isChecked = item.isSelected
        chip.isCloseIconVisible = item.isSelected
        // filter and item are captured at bind time, so two toggles without a bind between them
        // both start from the bound selection.
        chip.setOnClickListener { changeToggleState(filter, item, chip.isChecked) }
        chip.setOnCloseIconClickListener {
            changeToggleState(filter, item, false)
        }
        return chip
    }


    class Delegator(
        private var onQuickFilterSelectFn: (FilterModel) -> Unit,
        private val isFilterValuesEnabled: Boolean = false
    ) : VHDelegator<QuickFilterSectionDomainModel>() {

        init {
            viewType = FiltersItemViewType.QUICK_FILTERS_VALUES.id
        }

        override fun create(parent: ViewGroup): QuickFilterValuesSection {
            return QuickFilterValuesSection(parent.newView(R.layout.item_quick_filter_section), onQuickFilterSelectFn)
        }

        override fun matchesViewType(item: Any): Boolean {
            // With isFilterValuesEnabled at its default of false, no model matches.
            return item is QuickFilterSectionDomainModel && isFilterValuesEnabled
        }
    }
}
