/*
 * Shows one row per Benefit in the list given at construction. It inflates each row from the
 * layout GeniusLandingItemVH declares and hands that holder the item to bind. The adapter has no
 * way to replace the list.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.cart.data.model.Benefit
import ro.calmero.android.cleancode.cart.presentation.view.genius.adapter.viewholder.GeniusLandingItemVH

class GeniusLandingAdapter(val benefits: List<Benefit>) : RecyclerView.Adapter<GeniusLandingItemVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeniusLandingItemVH {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(GeniusLandingItemVH.RES_LAYOUT_ID, parent, false)
        return GeniusLandingItemVH(view)
    }

    override fun getItemCount(): Int {
        return benefits.size
    }

    override fun onBindViewHolder(holder: GeniusLandingItemVH, position: Int) {
        holder.bind(benefits[position])
    }
}
