/*
 * Wraps the sort and filter text views looked up by id inside a given view. Either one is null
 * when that view has no such id.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ro.calmero.android.R

class SortAndFilterBinding(
    val tvFilter: AppCompatTextView?,
    val tvSort: AppCompatTextView?
) {
    companion object {
        fun bind(view: View): SortAndFilterBinding {
            val tvSort = view.findViewById<AppCompatTextView>(R.id.tvSort)
            val tvFilter = view.findViewById<AppCompatTextView>(R.id.tvFilter)
            return SortAndFilterBinding(tvFilter, tvSort)
        }
    }
}
