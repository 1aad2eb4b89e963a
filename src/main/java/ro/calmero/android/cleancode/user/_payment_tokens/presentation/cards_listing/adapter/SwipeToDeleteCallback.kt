/*
 * Base ItemTouchHelper callback for the cards list that allows only left swipes; drag directions
 * are 0, so rows are not reordered, and subclasses supply onSwiped. While a row moves left,
 * onChildDraw paints a red strip exactly as wide as the distance swiped so far and a bin icon near
 * its right edge. The superclass then moves the row itself.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R

/**
 * Swipe to the left removes a row: while the row moves, a red background with a bin icon shows
 * behind it. Rows are never dragged; what a completed swipe does is left to onSwiped.
 */
abstract class SwipeToDeleteCallback(context: Context) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete_bin)
    private val background = ColorDrawable(ContextCompat.getColor(context, R.color.error_red))

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        // dX is negative only when moving left; at rest or moving right nothing is painted behind
        // the row.
        if (dX < 0) {
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            background.draw(c)

            deleteIcon?.let { icon ->
                val margin = (itemView.height - icon.intrinsicHeight) / 2
                val top = itemView.top + margin
                val right = itemView.right - margin
                icon.setBounds(right - icon.intrinsicWidth, top, right, top + icon.intrinsicHeight)
                icon.draw(c)
            }
        }
        // Called last so the row is drawn over the background and icon painted above.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
