/*
 * Placeholder row that shows a message chosen by the adapter when no locality matches the filter.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.databinding.ItemGeniusInvalidLocationBinding

class GeniusLocationInvalidVH(private val binding: ItemGeniusInvalidLocationBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val RES_LAYOUT_ID = R.layout.item_genius_invalid_location
    }

    fun bind(noResultsStringResId: Int) {
        // The string is resolved from the item's context at bind time, so any resource id passed
        // in works.
        binding.tvMessage.text = itemView.context.getString(noResultsStringResId)
    }
}
