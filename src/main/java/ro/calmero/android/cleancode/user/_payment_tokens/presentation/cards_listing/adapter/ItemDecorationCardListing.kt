package ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the rows of the saved cards list: each row gets the spacing on its sides and below it,
 * and the first row also above it.
 */
class ItemDecorationCardListing(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        outRect.set(spacing, if (position == 0) spacing else 0, spacing, spacing)
    }
}
