/*
 * Lists localities in a RecyclerView and filters them by a typed query. When the filtered list is
 * empty, it shows one placeholder row with a message instead. getFilter builds a new list from the
 * full localities list, and publishResults stores it in localitiesFilterList and refreshes the
 * view. getItemCount, getItemViewType and onBindViewHolder all read that shared field, so they
 * always agree on what is shown.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.formattedName
import ro.calmero.android.cleancode._common.extensions.unaccent
import ro.calmero.android.cleancode.cart.presentation.view.genius.adapter.viewholder.GeniusLocationInvalidVH
import ro.calmero.android.cleancode.cart.presentation.view.genius.adapter.viewholder.GeniusLocationItemVH
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.databinding.ItemGeniusInvalidLocationBinding
import ro.calmero.android.databinding.ItemLocationBinding

class GeniusSupportedLocationsAdapter(val localities: List<Locality>,
                                      private val onLocalityClick: (Locality) -> Unit,
                                      val noResultsStringResId: Int = R.string.genius_unavailable_locality_info,
                                      private val useFormattedName: Boolean = true)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * This is the subset currently on screen. It starts as the full list and only publishResults
     * replaces it.
     */
    private var localitiesFilterList: List<Locality> = localities

    companion object {
        private const val ITEM_INVALID_VIEW_TYPE = 0
        private const val ITEM_LOCATION_VIEW_TYPE = 1
    }

    override fun getItemCount(): Int {
        // An empty list still reports one row, so the placeholder can appear. For example, a query
        // matching nothing gives a count of 1, not 0.
        if (localitiesFilterList.isEmpty()) {
            return 1
        }
        return localitiesFilterList.size
    }

    /**
     * Each view type gets its own binding and holder, and the row's holder receives the click
     * callback and the name setting. An unknown type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_INVALID_VIEW_TYPE -> GeniusLocationInvalidVH(ItemGeniusInvalidLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ITEM_LOCATION_VIEW_TYPE -> GeniusLocationItemVH(ItemLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false), onLocalityClick, useFormattedName)
            else -> throw IllegalArgumentException("Not supported view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's type follows getItemViewType, so position 0 of an empty list reaches the
        // placeholder branch and never indexes the empty list.
        when (holder) {
            is GeniusLocationItemVH -> {
                holder.bind(localitiesFilterList[position])
            }
            is GeniusLocationInvalidVH -> {
                holder.bind(noResultsStringResId)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list is empty, never on position, so all rows share
        // one type at any moment.
        return if (localitiesFilterList.isEmpty()) ITEM_INVALID_VIEW_TYPE
        else ITEM_LOCATION_VIEW_TYPE
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                val charSearch = constraint.toString()

                // An empty query restores the full list.
                val filteredList = if (charSearch.isEmpty()) {
                    localities
                } else {
                    // Accent-insensitive, case-insensitive match on the formatted locality name
                    localities.filter {
                        // The query is unaccented the same way as the name, and contains is called
                        // with ignoreCase true. Matching always uses formattedName, even when
                        // useFormattedName is false and rows display the raw name.
                        it.formattedName().unaccent()
                                .contains(charSearch.unaccent(), true)
                    }

                }
                // Android's Filter runs performFiltering off the main thread and passes these
                // results to publishResults on the main thread.
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                localitiesFilterList = results?.values as List<Locality>
                // A full refresh is used because the count and view types can change completely,
                // for example from the placeholder to several rows.
                notifyDataSetChanged()
            }
        }
    }
}
