package ro.calmero.android.cleancode.product.presentation.details.view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.AdapterProductDetailsContent

class ContentSpanSizeLookup(
    private val view: RecyclerView
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // With no adapter the type is null and falls to the full-row branch.
        val viewType = view.adapter?.getItemViewType(position)
        // Recommendation listing grid items take a single span; everything else spans the full row
        return when (viewType) {
            // With a span count of 2, recommendation listing grid items sit two per row.
            AdapterProductDetailsContent.ITEM_VIEW_TYPE_RECOMM_LISTING_GRID -> 1
            else -> 2
        }
    }
}
