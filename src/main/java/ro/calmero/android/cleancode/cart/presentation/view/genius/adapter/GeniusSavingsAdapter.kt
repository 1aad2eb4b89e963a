/*
 * Shows a list of strings in a RecyclerView, one row per string. Each row is inflated from
 * GeniusDisplayTextVH's layout and filled by its bind.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.cart.presentation.view.genius.adapter.viewholder.GeniusDisplayTextVH

internal class GeniusSavingsAdapter(private val bodyList: List<String>) :
    RecyclerView.Adapter<GeniusDisplayTextVH>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself; parent is still
     * passed so the layout's params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeniusDisplayTextVH =
        GeniusDisplayTextVH(
            LayoutInflater
                .from(parent.context)
                .inflate(GeniusDisplayTextVH.RES_LAYOUT_ID, parent, false)
        )

    override fun getItemCount(): Int = bodyList.size

    override fun onBindViewHolder(holder: GeniusDisplayTextVH, position: Int) {
        holder.bind(bodyList[position])
    }

}
