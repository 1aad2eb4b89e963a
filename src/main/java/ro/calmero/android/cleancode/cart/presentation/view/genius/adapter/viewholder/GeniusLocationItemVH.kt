/*
 * Row for one locality that shows its formatted or raw name and reports taps through the given
 * callback.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.formattedName
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.databinding.ItemLocationBinding

class GeniusLocationItemVH(private val binding: ItemLocationBinding,
                           private val onLocalityClick: (Locality) -> Unit,
                           val useFormattedName: Boolean)
    : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val RES_LAYOUT_ID = R.layout.item_location
    }

    fun bind(item: Locality) {
        // This flag, set by the adapter, chooses between the formattedName extension and the plain
        // name field.
        binding.tvLocationName.text = if (useFormattedName) item.formattedName() else item.name
        // The listener is set again on every bind, so a recycled row reports the locality it
        // currently shows, not an earlier one.
        itemView.setOnClickListener { onLocalityClick(item) }
    }
}
