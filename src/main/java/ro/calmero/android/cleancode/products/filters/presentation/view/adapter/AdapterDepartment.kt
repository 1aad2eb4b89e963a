/*
 * Shows a list of rupture items in a RecyclerView, one RuptureChoiceVH per entry of ruptureItems.
 * Every holder gets the caller's selection callback plus a see-more callback that writes a
 * replacement item back into ruptureItems and redraws only that row. On bind, each holder is also
 * told whether the list holds exactly one item.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder.RuptureChoiceVH

class AdapterDepartment(
    private val onRuptureSelectedFn: (RuptureItemModel) -> Unit
) : RecyclerView.Adapter<RuptureChoiceVH>() {

    /**
     * This is a plain var with no notifying setter, so a caller that replaces or edits it must
     * notify the adapter itself.
     */
    var ruptureItems: MutableList<RuptureItemModel> = arrayListOf()

    /**
     * Replaces the item at the given position and refreshes it
     */
    private val onSeeMoreFn: (Int, RuptureItemModel) -> Unit = { position, ruptureItemModel ->
        ruptureItems[position] = ruptureItemModel
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuptureChoiceVH {
        val view = LayoutInflater.from(parent.context).inflate(RuptureChoiceVH.RES_ID,parent, false)
        return RuptureChoiceVH(view, onRuptureSelectedFn, onSeeMoreFn)
    }

    override fun getItemCount(): Int = ruptureItems.size

    override fun onBindViewHolder(holder: RuptureChoiceVH, position: Int) {
        holder.bind(ruptureItems[position],ruptureItems.size == 1)
    }
}
