/*
 * Offsets each item except the first by spaceDecorator on its leading edge: left for a horizontal
 * LinearLayoutManager, top otherwise.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spaceDecorator between neighbouring exploring-category items; the first item gets no
 * leading space.
 */
class ItemDecoratorExploringCategories(
    private val spaceDecorator: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION covers views being removed; like the first item, they keep the default zero
        // offsets.
        if (position == RecyclerView.NO_POSITION || position == 0) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        // A layout manager that is not a LinearLayoutManager falls to the vertical case.
        if ((parent.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(spaceDecorator, 0, 0, 0)
        } else {
            outRect.set(0, spaceDecorator, 0, 0)
        }
    }
}
