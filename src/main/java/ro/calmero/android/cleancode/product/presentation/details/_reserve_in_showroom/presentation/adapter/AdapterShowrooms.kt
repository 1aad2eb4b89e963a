/*
 * Shows a list of pickup points in a RecyclerView, one ShowroomVH per row, and passes row clicks
 * to onShowroomClickFn.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.adapter.VH.ShowroomVH
import ro.calmero.android.holders.PickupPoint

class AdapterShowrooms(
    val showrooms: List<PickupPoint>,
    private val onShowroomClickFn: (shrm: PickupPoint) -> Unit
) : RecyclerView.Adapter<ShowroomVH>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself; every holder gets
     * the same click callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowroomVH =
        ShowroomVH(LayoutInflater.from(parent.context)
            .inflate(ShowroomVH.resLayoutId, parent, false)
        , onShowroomClickFn)

    override fun onBindViewHolder(holder: ShowroomVH, position: Int) =
        holder.bind(showrooms[position])

    override fun getItemCount(): Int = showrooms.size
}
