/*
 * Shows one filter as a row with its badge image, its name, and a closable chip for each selected
 * item. A tap on the row reports the adapter position and the filter. Closing a chip removes it
 * from the group at once, marks the matching item as unselected in the filter's list, and reports
 * the deletion. The Delegator gives this holder the FILTER view type.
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
import ro.calmero.android.cleancode.product.util.ProductImageUtil
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.cleancode.products.filters.v2.model.FiltersItemViewType
import ro.calmero.android.databinding.ItemFilterV2Binding

internal class FilterItemV2VH(
    view: View,
    private val onFilterItemClick: (position: Int, FilterModel) -> Unit,
    private val onFilterItemDelete: (position: Int, FilterModel, filterItemModel: ItemModel) -> Unit,
) : LiveVH<FilterModel>(view) {
    val binding = ItemFilterV2Binding.bind(view)

    override fun bind(data: FilterModel, payloads: List<Any>?) {
        // A bind with payloads is ignored, and only a full bind rebuilds the row.
        if (!payloads.isNullOrEmpty()) return
        binding.cgSelectedFilters.removeAllViews()
        ProductImageUtil.load(binding.ivFilterLogo, data.badgeUrl)
        binding.tvFilterValueName.text = data.name

        binding.root.setOnClickListener {
            // adapterPosition is read when the click happens, so the reported position is the
            // current one, not the one at bind time.
            onFilterItemClick(adapterPosition, data)
        }

        // Only selected items get chips, so a filter with nothing selected shows an empty group.
        data.items.filter { it.isSelected }.forEach {
            binding.cgSelectedFilters.addView(createChip(itemView.context, it, data))
        }
    }

    private fun createChip(context: Context, filterItem: ItemModel, data: FilterModel): Chip {
        val chip =
            LayoutInflater.from(context).inflate(R.layout.chip_choice_filter_v2, null) as Chip
        chip.text = filterItem.name
        chip.isCloseIconVisible = true
        // Every chip is checked because only selected items reach this method.
        chip.isChecked = true

        chip.setOnCloseIconClickListener {
            // The chip leaves the view before the model changes. If no item matches below, the
            // chip is still removed but nothing is reported.
            binding.cgSelectedFilters.removeView(it)
            val index =
                data.items.indexOfFirst { it.name == filterItem.name && it.id == filterItem.id }
            if (index >= 0) {
                data.items[index] = filterItem.apply { isSelected = false }
                onFilterItemDelete(adapterPosition, data, filterItem)
            }
        }

        return chip
    }

    class Delegator(
        private val onFilterItemClick: (position: Int, FilterModel) -> Unit,
        private val onFilterItemDelete: (position: Int, FilterModel, ItemModel) -> Unit,
    ) : VHDelegator<FilterModel>() {
        init {
            viewType = FiltersItemViewType.FILTER.id
        }

        override fun matchesViewType(item: Any) = item is FilterModel

        override fun create(parent: ViewGroup) = FilterItemV2VH(
            parent.newView(layout),
            onFilterItemClick,
            onFilterItemDelete
        )
    }

    companion object {
        val layout = R.layout.item_filter_v2
    }
}
