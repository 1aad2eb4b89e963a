/*
 * Maps a touch on the RecyclerView to the row under it so a selection tracker can tell which item
 * was touched, using the row's adapter position and its item id as the selection key.
 */
package ro.calmero.android.cleancode.favorites.presentation.view.adapter

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class FavItemDetailsLookup( private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {
    /**
     * Returns null when the touch lands between rows or outside them.
     */
    override fun getItemDetails(motionEvent: MotionEvent): ItemDetails<Long>? = recyclerView.findChildViewUnder(motionEvent.x,  motionEvent.y)?.let { view ->
        getItemDetails(recyclerView.getChildViewHolder(view))
    }

    private fun getItemDetails(viewHolder: RecyclerView.ViewHolder): ItemDetails<Long> {
        return object : ItemDetails<Long>() {
            override fun getPosition(): Int {
                return viewHolder.adapterPosition
            }

            override fun getSelectionKey(): Long? {
                return viewHolder.itemId
            }
        }
    }
}
