/*
 * Turns a list of Product items into history rows inflated from item_product_history_home, and
 * passes each bind and each click to the ProductItemStateListener it receives. Every view holder
 * shares the single innerProductCallback, which reports only an adapter position, so the adapter
 * looks up the Product at that position before calling out.
 */
package ro.calmero.android.cleancode.history.presentation.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.adapters.RecyclerViewArrayAdapter
import ro.calmero.android.cleancode.history.presentation.ui.viewholder.HistoryProductLineVH
import ro.calmero.android.cleancode.recommendations.presentation.ProductItemStateListener
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.holders.Product

class HistoryProductsLineTypeAdapter(dataSet: List<Product>, private val productAdapterCallback: ProductItemStateListener) : RecyclerViewArrayAdapter<Product, HistoryProductLineVH>(dataSet) {

	private val innerProductCallback = object : ViewHolderClickListener {
		override fun onItemClick(itemAdapterPosition: Int) {
			// A holder that has been removed or not yet laid out reports RecyclerView.NO_POSITION,
			// which is -1; such clicks are dropped instead of reaching getItem.
			itemAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { validPosition ->
				val product = getItem(validPosition)
				productAdapterCallback.onItemClick(product, validPosition)
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryProductLineVH {
		val viewGroup = LayoutInflater.from(parent.context).inflate(R.layout.item_product_history_home, parent, false)
		return HistoryProductLineVH(viewGroup, innerProductCallback)
	}

	override fun onBindViewHolder(holder: HistoryProductLineVH, position: Int) {
		val product = getItem(position)
		holder.bind(product)
		productAdapterCallback.onItemBound(product, position)
	}
}
