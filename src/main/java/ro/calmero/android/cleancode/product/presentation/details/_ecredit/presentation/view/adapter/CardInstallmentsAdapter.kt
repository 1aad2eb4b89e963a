/*
 * Shows one row for each entry of a string-to-double map, binding each pair together with one
 * shared optional offer into a CardInstallmentVH. setData replaces both the map and the offer and
 * then redraws the whole list. Rows appear in the order the map iterates.
 */
package ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.product.presentation.details._ecredit.presentation.view.adapter.viewholder.CardInstallmentVH
import ro.calmero.android.holders.Offer

class CardInstallmentsAdapter : RecyclerView.Adapter<CardInstallmentVH>() {
    private var data: List<Pair<String, Double>> = emptyList()
    private var offer: Offer? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: Map<String, Double>, offer: Offer?) {
        // Turning the map into a list of pairs gives the indexed access that onBindViewHolder
        // needs, keeping the map's iteration order.
        this.data = data.toList()
        this.offer = offer
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardInstallmentVH {
        val view: View =
            LayoutInflater.from(parent.context).inflate(CardInstallmentVH.VIEW_LAYOUT, parent, false)
        return CardInstallmentVH(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: CardInstallmentVH, position: Int) {
        // Every row gets the same offer, which is null until setData supplies one.
        holder.bind(data[position], offer)
    }
}
