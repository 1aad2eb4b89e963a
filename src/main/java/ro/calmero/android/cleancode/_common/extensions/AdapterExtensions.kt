/*
 * Adapter helpers that refresh every item in one range call and check that a position lies within
 * 0 until itemCount.
 */
package ro.calmero.android.cleancode._common.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.Adapter<*>.notifyAllItemsChanged() = notifyItemRangeChanged(0, itemCount)

fun RecyclerView.Adapter<*>.isValidPosition(position: Int) = position in 0 until itemCount
