package ro.calmero.android.cleancode.favorites.presentation.view.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.extensions.toPx

/**
 * Added after the listing decorator, which gives every row a top margin only: this one closes the
 * favorites list with the same margin under its last row.
 */
class FavoritesItemDecoration : RecyclerView.ItemDecoration() {

    private val margin = 4.toPx()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: return
        if (position == state.itemCount - 1) {
            outRect.bottom = margin
        }
    }
}
