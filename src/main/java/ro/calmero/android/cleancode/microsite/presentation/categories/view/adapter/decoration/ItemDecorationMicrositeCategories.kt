/*
 * Computes per-item spacing for the microsite categories RecyclerView. Each child with a known
 * adapter position gets offsets chosen by its adapter view type. Only the last item also gets
 * defaultSpace below it. If the adapter is null, no offsets are set.
 */
package ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.decoration

import android.graphics.Rect
import android.view.View

import androidx.annotation.Dimension
import androidx.recyclerview.widget.RecyclerView

class ItemDecorationMicrositeCategories(
    @Dimension private val defaultSpace: Int,
    @Dimension private val leftSpace: Int,
    @Dimension private val titleItemDecoration: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val dataPosition = parent.getChildAdapterPosition(view)
        // Children without an adapter position are skipped, so outRect keeps the offsets it
        // arrived with.
        if (dataPosition != RecyclerView.NO_POSITION) {

            // Example: with itemCount 5, position 4 gives 4 + 1 == 5, so bottomSpace =
            // defaultSpace; every earlier position gets 0. With a null adapter, itemCount is null
            // and never equal, so bottomSpace is 0.
            val bottomSpace = if (dataPosition + 1 == parent.adapter?.itemCount) defaultSpace else 0

            parent.adapter?.getItemViewType(dataPosition)?.let { viewType ->

                // view types: 0 = title, 1 and 2 = products, 6 = horizontal filters
                when (viewType) {
                    0 -> {
                        // Title items take their own top gap, titleItemDecoration, with no side
                        // insets.
                        outRect.set(0, titleItemDecoration, 0, bottomSpace)
                    }
                    1,
                    2 -> {
                        // Product items are inset by leftSpace on the left and by defaultSpace on
                        // the top and right.
                        outRect.set(leftSpace, defaultSpace, defaultSpace, bottomSpace)
                    }
                    6 -> {
                        // Horizontal filters get no top or side space, only the trailing bottom
                        // space.
                        outRect.set(0, 0, 0, bottomSpace)
                    }
                    else -> {
                        // Any unlisted view type falls back to a top gap of defaultSpace.
                        outRect.set(0, defaultSpace, 0, bottomSpace)
                    }
                }
            }
        }
    }
}
