/*
 * Binds a list of rupture items to DepartmentSubSelectionVH rows and gives every holder the same
 * selection callback. ruptureItems is a public var that is read on every count and bind, so after
 * reassigning it the caller has to call a notify method itself.
 */
package ro.calmero.android.cleancode.products.filters.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.products.filters.presentation.model.RuptureItemModel
import ro.calmero.android.cleancode.products.filters.presentation.view.adapter.viewholder.DepartmentSubSelectionVH

class AdapterDepartmentSubSelection(
    var ruptureItems: List<RuptureItemModel>,
    private val onRuptureSelectedFn: (RuptureItemModel) -> Unit
) : RecyclerView.Adapter<DepartmentSubSelectionVH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentSubSelectionVH {
        val view = LayoutInflater.from(parent.context).inflate(DepartmentSubSelectionVH.RES_ID,parent, false)
        return DepartmentSubSelectionVH(view, onRuptureSelectedFn)
    }

    override fun getItemCount(): Int = ruptureItems.size

    override fun onBindViewHolder(holder: DepartmentSubSelectionVH,position: Int) {
        holder.bind(ruptureItems[position])
    }
}
