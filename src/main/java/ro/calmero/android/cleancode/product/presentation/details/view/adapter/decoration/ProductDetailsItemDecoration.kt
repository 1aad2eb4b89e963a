package ro.calmero.android.cleancode.product.presentation.details.view.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets are chosen per adapter view type; dividerHeight is the unit, split into halves and
 * quarters for some types.
 */
class ProductDetailsItemDecoration(private val dividerHeight: Int) : RecyclerView.ItemDecoration() {

    /**
     * Read on every layout pass, so changing it only takes effect after the list is laid out or
     * decorations are invalidated again.
     */
    var isFashionProduct: Boolean = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // RecyclerView.NO_POSITION (-1) is mapped to null so a view that is being removed or not
        // yet bound gets no offsets set at all, instead of querying the adapter with an invalid
        // index.
        val position: Int? = parent.getChildAdapterPosition(view).takeIf { it != -1 }

        if (position != null) {
            val adapter = parent.adapter
            val viewType = adapter?.getItemViewType(position)

            when (viewType) {
                // view types that keep the default offsets
                200, 201, 202, 203, 204,
                300, 301, 307, 302,
                0, 1, 32, 2, 4, 33, 47, 42, 43, 5, 36, 38,
                303, 304, 53, 57, 308, 306, 58, 59, 309, 310
                -> {
                    super.getItemOffsets(outRect, view, parent, state)
                }
                // no top margin when the previous item has the same view type
                27 -> {
                    // When position is 0 this asks the adapter for type at -1; the result then
                    // depends on how the adapter handles that index.
                    if (adapter?.getItemViewType(position - 1) == 27 || isFashionProduct
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                    } else {
                        outRect.set(0, dividerHeight, 0, 0)
                    }
                }

                12 -> {
                    if (isFashionProduct) {
                        super.getItemOffsets(outRect, view, parent, state)
                    } else {
                        outRect.set(0, dividerHeight, 0, 0)
                    }
                }

                14 -> {
                    val bottomMargin = 0
                    // With dividerHeight 16 this gives 4 left and right and 8 on top, with no
                    // bottom gap.
                    val horizontalMargin = dividerHeight / 4
                    val topMargin = dividerHeight / 2
                    outRect.set(horizontalMargin, topMargin, horizontalMargin, bottomMargin)
                }

                48 -> {
                    // With dividerHeight 16 this gives 8 left and right and a full 16 on top.
                    val horizontalMargin = dividerHeight / 2
                    val topMargin = dividerHeight
                    val bottomMargin = 0
                    outRect.set(horizontalMargin, topMargin, horizontalMargin, bottomMargin)
                }

                else -> {
                    // Any view type not listed, including a null adapter, gets a top gap of
                    // dividerHeight only.
                    outRect.set(0, dividerHeight, 0, 0)
                }
            }
        }
    }
}
