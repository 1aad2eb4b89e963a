/*
 * Shows a SizeGuideTable item in a list row. The Delegator inflates item_size_guide_table into a
 * new holder and claims only SizeGuideTable items. bind hands the whole table to the
 * SizeGuideTableView in that layout, which builds the rows itself.
 */
package ro.calmero.android.cleancode.product.presentation.details._size_guide.presentation.vh

import android.view.View
import android.view.ViewGroup

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.product.presentation.details._size_guide.domain.SizeGuideTable
import ro.calmero.android.databinding.ItemSizeGuideTableBinding

class SizeGuideTableVH(view: View) : LiveVH<SizeGuideTable>(view) {
    class Delegator : VHDelegator<SizeGuideTable>() {
        override fun create(parent: ViewGroup): SizeGuideTableVH {
            return SizeGuideTableVH(newView(parent, layout))
        }

        override fun matchesViewType(item: Any): Boolean = item is SizeGuideTable
    }

    private val binding: ItemSizeGuideTableBinding =
        ItemSizeGuideTableBinding.bind(view)

    override fun bind(
        data: SizeGuideTable,
        payloads: List<Any>?
    ) {
        // Payloads are ignored, so every bind, partial or full, rebuilds the whole table.
        binding.tableView.bind(data)
    }

    companion object {
        val layout = R.layout.item_size_guide_table
    }

}
