/*
 * Shows the values of one filter as selectable rows and reports every change through
 * onFilterItemsChanged, always passing the full unfiltered list. The selectedFilter given at
 * construction fixes single or multiple selection and the filter type; a custom-typed item under a
 * filter whose type name is price gets a price range row instead. data holds all items, while
 * dataFiltered holds the rows currently shown, narrowed by the Filterable name search. A selection
 * change is written into both lists, then the affected rows are redrawn and the change is tracked.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.products.filters.presentation.model.FilterModel
import ro.calmero.android.cleancode.products.filters.presentation.model.ItemModel
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder.CustomPriceRangeVH
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder.FilterChoiceMultipleVH
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder.FilterChoiceSingleVH
import ro.calmero.android.cleancode.products.filters.utils.updateWithSelectionReset
import ro.calmero.android.holders.FilterType
import ro.calmero.android.utils.objects.tracking.TrackingManager

class FilterChoiceAdapter(
    private val onFilterItemsChanged: (List<ItemModel>) -> Unit,
    private val selectedFilter: FilterModel? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    companion object {
        const val ITEM_SINGLE_SELECTION         = 0
        const val ITEM_MULTIPLE_SELECTION       = 1
        const val ITEM_FILTER_PRICE_RANGE       = 2
    }

    /**
     * Model
     */
    private var data: MutableList<ItemModel>            = arrayListOf()
    /**
     * After setAdapterData this is the same list as data, and it becomes a separate list only when
     * a non-empty search is published.
     */
    private var dataFiltered: MutableList<ItemModel>    = arrayListOf()

    /**
     * Single selection is enabled at first
     */
    private var isSingleSelection                       = true

    /**
     * Latest selected position, used to refresh the previous selection in single selection mode
     */
    private var lastSelectedPos                         = -1 //Position of last selected filter
    /**
     * When no selectedFilter is given this is null, so isCustomFilterPriceItem is false and no row
     * gets the price range view.
     */
    private var filterType: FilterType? = null

    /**
     * On selection changed
     */
    private val onSelectionChangedInnerFn: (Int, ItemModel) -> Unit = { position, newItem ->
        data.updateWithSelectionReset(newItem, isSingleSelection)
        dataFiltered.updateWithSelectionReset(newItem, isSingleSelection)

        //Refresh the previously selected item
        if (isSingleSelection && lastSelectedPos != -1 && lastSelectedPos != position) {
            // Example: when the selection moves from row 2 to row 5, row 2 is redrawn here and row
            // 5 just below, so both rows reflect the updated lists.
            notifyItemChanged(lastSelectedPos)
        }

        lastSelectedPos = position
        notifyItemChanged(position)

        TrackingManager.trackFilterInteraction(newItem.isSelected, selectedFilter, newItem, position)

        onFilterItemsChanged.invoke(data)
    }

    /**
     * Unlike onSelectionChangedInnerFn, this redraws no row, leaves lastSelectedPos unchanged and
     * sends no tracking event.
     */
    private val onPriceRangeDataChanged: (Int, ItemModel) -> Unit = { _, newItem ->
        data.updateWithSelectionReset(newItem)
        dataFiltered.updateWithSelectionReset(newItem)
        onFilterItemsChanged.invoke(data)
    }

    init {
        // These are assigned only here, so the selection mode and the filter type stay fixed for
        // the adapter's life.
        isSingleSelection = !selectedFilter?.isMultivalued.normalize()
        filterType = selectedFilter?.filterType
    }

    fun setAdapterData(items: MutableList<ItemModel>) {
        if(isSingleSelection){
            // Seeds the previous selection so that the first tap redraws the row that was already
            // selected; -1 means none is selected, and the callback skips that case.
            lastSelectedPos = items.indexOfFirst { it.isSelected }
        }
        data = items
        dataFiltered = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            ITEM_SINGLE_SELECTION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(FilterChoiceSingleVH.RES_ID, parent, false)
                FilterChoiceSingleVH(view, onSelectionChangedInnerFn)
            }

            ITEM_FILTER_PRICE_RANGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(CustomPriceRangeVH.RES_ID, parent, false)
                CustomPriceRangeVH(view, onSelectionChangedInnerFn, onPriceRangeDataChanged)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(FilterChoiceMultipleVH.RES_ID, parent, false)
                FilterChoiceMultipleVH(view, onSelectionChangedInnerFn)
            }
        }
    }

    override fun getItemCount() = dataFiltered.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FilterChoiceSingleVH -> holder.bind(dataFiltered[position])
            is FilterChoiceMultipleVH -> holder.bind(dataFiltered[position])
            is CustomPriceRangeVH -> holder.bind(dataFiltered[position])
            else -> throw IllegalArgumentException("Unknown item view")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The price check runs first, so a price range item gets its own row even in single
        // selection mode.
        val isCustomFilterPriceItem = dataFiltered[position].isCustomFilterPriceItem()
        return when {
            isCustomFilterPriceItem -> ITEM_FILTER_PRICE_RANGE
            isSingleSelection -> ITEM_SINGLE_SELECTION
            else -> ITEM_MULTIPLE_SELECTION
        }
    }

    private fun ItemModel.isCustomFilterPriceItem() : Boolean = when (type) {
        "custom" -> filterType?.name == "price"
        else -> false
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this on a worker thread; it reads data but writes none of the adapter's
             * fields.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filtered = when {
                    // An empty query returns data itself rather than a copy, so dataFiltered
                    // shares the full list again.
                    charString.isEmpty() -> data
                    else -> data.filter {
                        // Case-insensitive substring match on name, e.g. the query "red" matches
                        // "Dark Red".
                        it.name.contains(charString, true)
                    }.toMutableList()
                }
                return FilterResults().apply { values = filtered }
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // dataFiltered and lastSelectedPos are assigned only here, on the UI thread, before
                // the full refresh.
                dataFiltered = filterResults.values as MutableList<ItemModel>
                if(isSingleSelection) {
                    // Positions shift after filtering, so the selection is looked up again in the
                    // shown list; the result is -1 if the selected item was filtered out.
                    lastSelectedPos = dataFiltered.indexOfFirst { it.isSelected }
                }
                notifyDataSetChanged()
            }
        }
    }
}
