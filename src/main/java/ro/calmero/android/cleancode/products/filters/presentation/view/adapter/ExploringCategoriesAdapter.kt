/*
 * Shows a mixed list of category rows and header rows, picking the row kind from the runtime type
 * of each RuptureMenuItem. RuptureItem entries become MoreCategoriesItemVH rows wired to the
 * selection callback, and anything else becomes a MoreCategoriesHeaderVH. New lists arrive through
 * updateItems, which diffs them against the current list and sends only the changed positions to
 * the RecyclerView.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode.products.filters.presentation.model.ExploringCategoryHeader
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureMenuItem
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.diffutils.ExploringCategoriesDiffUtils
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder.MoreCategoriesHeaderVH
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder.MoreCategoriesItemVH
import ro.calmero.android.holders.RuptureItem

class ExploringCategoriesAdapter(private val funOnRuptureMenuSelected: (Int, RuptureItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM_CATEGORY = 1
        const val ITEM_HEADER   = 2
    }

    private var items : MutableList<RuptureMenuItem> = mutableListOf()

    fun updateItems(data: List<RuptureMenuItem>) {
        // calculateDiff runs synchronously, so it reads the old contents of items before they are
        // cleared; doing this after the clear would diff the new list against itself.
        val diffResult = DiffUtil.calculateDiff(ExploringCategoriesDiffUtils(items, data))
        items.clear()
        items.addAll(data)
        // Dispatched only after items holds the new data, so any rebinds that the updates trigger
        // read the new entries.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            ITEM_CATEGORY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(MoreCategoriesItemVH.resId, parent, false)
                MoreCategoriesItemVH(view, funOnRuptureMenuSelected)
            }
            ITEM_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(MoreCategoriesHeaderVH.resId, parent, false)
                MoreCategoriesHeaderVH(view)
            }
            else -> throw IllegalArgumentException("Unknown item view")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Any item that is not a RuptureItem maps to ITEM_HEADER, and its bind casts it to
        // ExploringCategoryHeader.
        return if(item is RuptureItem) ITEM_CATEGORY else ITEM_HEADER
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is MoreCategoriesItemVH -> holder.bind(items[position] as RuptureItem)
            is MoreCategoriesHeaderVH -> holder.bind(items[position] as ExploringCategoryHeader)
        }
    }


}
