/*
 * Shows search suggestions in a RecyclerView from the adapter's own mutable list, which callers
 * replace wholesale with updateItems or shrink by one row with deleteItem. Each view holder is
 * inflated from ItemSearchBinding and gets both click callbacks passed to the adapter, so clicks
 * go back to the adapter's owner and are not handled here.
 */
package ro.calmero.android.cleancode.search.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.databinding.ItemSearchBinding
import ro.calmero.android.cleancode.search.domain.model.SearchSuggestionItem
import ro.calmero.android.cleancode.search.presentation.view.adapter.viewholder.SearchVH
import ro.calmero.android.cleancode.search.presentation.view.adapter.viewholder.SuggestionListenerType

class AdapterSearch(
    private val onSearchPlaceholderClickFn: (String) -> Unit,
    private val onSearchSuggestionItemClickFn: (SearchSuggestionItem /* item*/, SuggestionListenerType /* itemType */, Int /* position */) -> Unit
) : RecyclerView.Adapter<SearchVH>() {

    private var items: MutableList<SearchSuggestionItem> = mutableListOf()

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * show, then redraws every row.
     */
    fun updateItems(items: List<SearchSuggestionItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The position must lie in 0 until itemCount, or removeAt throws.
     */
    fun deleteItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchVH =
        SearchVH(
            ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onSearchPlaceholderClickFn,
            onSearchSuggestionItemClickFn
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SearchVH, position: Int) {
        holder.bind(items[position])
    }

}
