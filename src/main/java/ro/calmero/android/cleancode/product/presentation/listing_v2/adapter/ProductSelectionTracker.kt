/*
 * Tracks which product rows of a list adapter are selected by flipping each model's own isSelected
 * flag and keeping a parallel list of the chosen models. It asks the adapter to redraw rows with a
 * selection-state payload so only that state rebinds. isInSelectionMode is recomputed from whether
 * that list is non-empty.
 */
package ro.calmero.android.cleancode.product.presentation.listing_v2.adapter

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel

class ProductSelectionTracker(private val adapter: ListAdapter<DisplayableProductListingItem, RecyclerView.ViewHolder>) {

    private val selectedItems = mutableListOf<ProductListingModel>()

    var isInSelectionMode = false

    fun toggleSelection(position: Int): Boolean {
        // An out-of-range position or a row that is not a ProductListingModel is ignored, but the
        // mode is still recomputed.
        val item = adapter.currentList.getOrNull(position) as? ProductListingModel
        if (item != null) {
            item.core.isSelected = !item.core.isSelected
            adapter.notifyItemChanged(position, ProductListingVH.Payload.UpdateSelectionState)
            if (item.core.isSelected) {
                selectedItems.add(item)
            } else {
                selectedItems.remove(item)
            }
        }

        isInSelectionMode = selectedItems.isNotEmpty()
        return isInSelectionMode
    }

    fun clear() {
        selectedItems.forEach { it.core.isSelected = false }
        selectedItems.clear()
        isInSelectionMode = false
        // Refreshes every row because the positions of cleared items are not kept.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, ProductListingVH.Payload.UpdateSelectionState)
    }

    fun getSelection(): List<ProductListingModel> {
        // Returns a copy, so callers cannot change the tracker's list.
        return selectedItems.toList()
    }
}
