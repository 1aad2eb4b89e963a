/*
 * Renders one filter row with a logo, a name and a wrapping grid of chips for its selected items.
 * A chip deletion goes from FilterChipVH through FilterChipsAdapter to this holder. Here the
 * filter model is added before the FiltersAdapter callback is reached, so the outer handler gets
 * the chip position, the filter and the removed item.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import ro.calmero.android.R
import ro.calmero.android.cleancode.product.util.load
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.databinding.ItemFilterBinding

class FilterItemVH(view: View,
                   private val onFilterItemClick: (Int, FilterModel) -> Unit,
                   val onFilterItemDelete: (Int, FilterModel, ItemModel) -> Unit):
    RecyclerView.ViewHolder(view) {
    companion object {
        val RES_ID = R.layout.item_filter
    }

    private val binding = ItemFilterBinding.bind(view)

    /**
     * The layout manager and spacing decorations are set once per holder, so rebinding it to
     * another filter does not stack extra decorations.
     */
    init {
        val chipDividerDecorationHorizontal = FlexboxItemDecoration(view.context).apply {
            setOrientation(FlexboxItemDecoration.VERTICAL)
            setDrawable(ContextCompat.getDrawable(view.context, R.drawable.spacer_8dp))
        }

        val chipDividerDecorationVertical = FlexboxItemDecoration(view.context).apply {
            setOrientation(FlexboxItemDecoration.HORIZONTAL)
            setDrawable(ContextCompat.getDrawable(view.context, R.drawable.spacer_8dp))
        }

        with (binding.rvChipFilters) {
            layoutManager = FlexboxLayoutManager(view.context).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }

            // The VERTICAL-orientation decoration spaces chips within a row, and the HORIZONTAL
            // one spaces wrapped rows.
            addItemDecoration(chipDividerDecorationHorizontal)
            addItemDecoration(chipDividerDecorationVertical)
        }
    }

    fun bind(data: FilterModel) {
        // The listener is set again on each bind, so a click reports the filter bound at that
        // moment together with the row's adapter position.
        itemView.setOnClickListener {
            onFilterItemClick(adapterPosition, data)
        }

        binding.ivFilterLogo.load(data.badgeUrl)

        binding.tvFilterValueName.setText(data.name)

        binding.rvChipFilters.apply {
            // Worked out only at bind time: a filter with no selected items hides the chip list
            // entirely.
            this.visibility = if (data.items.any { it.isSelected }) View.VISIBLE else View.GONE

            // Deselects the matching item in the filter model before forwarding the deletion
            val onDelete = { i: Int, filter: ItemModel ->
                data.items.firstOrNull { it.id == filter.id }?.isSelected = false

                onFilterItemDelete(i, data, filter)
            }

            // A new chip adapter is built on every bind over a fresh mutable copy of the selected
            // items. Removing a chip shrinks that copy, never data.items itself, and the position
            // the chip adapter reports is the chip's index in that copy.
            adapter = FilterChipsAdapter(
                this@FilterItemVH.onFilterItemClick, onDelete,
                data.items.filter { it.isSelected }.toMutableList()
            )
        }
    }
}
