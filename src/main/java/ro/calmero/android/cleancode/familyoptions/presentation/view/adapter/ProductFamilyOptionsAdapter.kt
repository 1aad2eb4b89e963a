/*
 * Shows product family options as a single-choice list. updateData replaces the list and finds the
 * checked entry. Each view holder reports a tapped row through an internal callback. That callback
 * clears the earlier row, rebinds both rows and then forwards the item to the constructor
 * callback. The checked flag lives on the item objects, which both this adapter and the view
 * holder modify.
 */
package ro.calmero.android.cleancode.familyoptions.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode.familyoptions.domain.model.ProductFamilyOptionsItem
import ro.calmero.android.cleancode.familyoptions.presentation.view.adapter.viewholder.ProductFamilyOptionsVH

class ProductFamilyOptionsAdapter(
    private val onFamilyOptionsItemSelectionFn: (ProductFamilyOptionsItem) -> Unit
) : RecyclerView.Adapter<ProductFamilyOptionsVH>() {

    private var items: List<ProductFamilyOptionsItem> = listOf()

    /**
     * Position of the option checked through this adapter; -1 means none yet. Recomputed by
     * updateData from the new list.
     */
    private var lastSelectedPosition = -1

    fun updateData(items: List<ProductFamilyOptionsItem>) {
        this.items = items
        // indexOfFirst gives -1 when no item is checked. If several items are checked, it keeps
        // only the first index, so later taps clear just that one.
        lastSelectedPosition = items.indexOfFirst { it.isChecked }
        notifyDataSetChanged()
    }

    /**
     * When this runs, the view holder has already set item.isChecked to true. For example, with
     * lastSelectedPosition 2 and a tap on row 4, row 2 is unchecked and rows 2 and 4 are rebound
     * before the outer callback runs. A second tap on row 4 only rebinds row 4.
     */
    private val onFamilyOptionsItemSelectionInnerFn = { item: ProductFamilyOptionsItem, position: Int ->
        // Uncheck the previously selected item so that only one option stays checked
        if (lastSelectedPosition != -1 && lastSelectedPosition != position) {
            items[lastSelectedPosition].isChecked = false
            notifyItemChanged(lastSelectedPosition)
        }
        notifyItemChanged(position)
        lastSelectedPosition = position
        onFamilyOptionsItemSelectionFn(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductFamilyOptionsVH {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_family_options, parent, false)
            .let { view -> ProductFamilyOptionsVH(view, onFamilyOptionsItemSelectionInnerFn) }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ProductFamilyOptionsVH, position: Int) {
        holder.bind(items[position])
    }
}
