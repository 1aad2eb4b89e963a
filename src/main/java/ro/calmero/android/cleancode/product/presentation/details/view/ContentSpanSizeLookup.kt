package ro.calmero.android.cleancode.product.presentation.details.view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ContentSpanSizeLookup(
    private val view: RecyclerView
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // With no adapter the type is null and falls to the full-row branch.
        val viewType = view.adapter?.getItemViewType(position)
        // Items of view type 14 take a single span; everything else spans the full row
        return when (viewType) {
            // With a span count of 2, type 14 items sit two per row.
            14 -> 1
            else -> 2
        }
    }
}
