/*
 * Renders one expandable group with a nested list of children. bind sets whether the see-more
 * toggle shows, its label and arrow, and how many children go to a fresh
 * AdapterDepartmentSubSelection. Tapping the toggle flips isExtended on the model object itself
 * and reports the position to onSeeMoreFn, so the owner must rebind that row for the change to
 * show. singleItem forces the expanded view and hides the toggle.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setDrawableToPosition
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.AdapterDepartmentSubSelection
import ro.calmero.android.databinding.ItemFilterDepartmentBinding

class RuptureChoiceVH(
    view: View,
    private val onRuptureSelectedFn: (selected: RuptureItemModel) -> Unit,
    private val onSeeMoreFn: (Int, RuptureItemModel) -> Unit
) : RecyclerView.ViewHolder(view) {
    companion object {
        @LayoutRes
        val RES_ID = R.layout.item_filter_department
    }

    /**
     * Rebuilt on every bind, so no child adapter carries over between items.
     */
    private lateinit var adapter: AdapterDepartmentSubSelection
    private val binding = ItemFilterDepartmentBinding.bind(view)

    fun bind(data: RuptureItemModel, singleItem: Boolean = false) {
        binding.tvDepartmentName.text = data.name
        binding.tvProductCount.visibility = if (data.count > 0) View.VISIBLE else View.GONE
        binding.tvProductCount.text = data.count.toString()
        // When ruptureItems is null, the see-more toggle is hidden.
        data.ruptureItems?.let { items ->
            if (items.size > 2 && !singleItem) binding.tvSeeMore.show()
            else binding.tvSeeMore.hide()
        } ?: binding.tvSeeMore.hide()
        // Example: with 5 children, not extended and not single, the toggle shows see_more with
        // the down arrow and only the first 2 children are listed; after a tap and a rebind, all 5
        // show under see_less.
        if (data.isExtended || singleItem) {
            binding.tvSeeMore.text = itemView.context.getString(R.string.see_less)
            binding.tvSeeMore.setDrawableToPosition(right = R.drawable.ic_arrow_up_blue)
        } else {
            binding.tvSeeMore.text = itemView.context.getString(R.string.see_more)
            binding.tvSeeMore.setDrawableToPosition(right = R.drawable.ic_arrow_down_blue)
        }
        // orEmpty turns a null list into an empty one, so the child adapter always gets a list.
        val items = if (data.isExtended || singleItem) data.ruptureItems.orEmpty() else data.ruptureItems.orEmpty().take(2)
        this.adapter = AdapterDepartmentSubSelection(ruptureItems = items, onRuptureSelectedFn = onRuptureSelectedFn)

        // The listener captures the data object of this bind, so it is reset on every bind to
        // point at the current item.
        binding.tvSeeMore.setOnClickListener {
            data.isExtended = !data.isExtended
            onSeeMoreFn(adapterPosition, data)
        }
        val context = itemView.context
        // Adds the divider decoration only once, so reused holders keep a single one.
        if (binding.rvDepartments.itemDecorationCount == 0) {
            binding.rvDepartments.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    context.getDrawableCompat(R.drawable.filters_divider)?.let { this.setDrawable(it) }
                }
            )
        }
        binding.rvDepartments.adapter = adapter
    }
}
