/*
 * Shows a bundle's products as a row of pictures. It keeps its own copy of the products and binds
 * each one to a BundleListingRowIconVH, handing every holder the single listener set on the
 * adapter. setNewItems replaces the whole list and redraws every row.
 */
package ro.calmero.android.cleancode.product.presentation.details.bundle

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.databinding.ItemBundleDisplayRowIconBinding
import ro.calmero.android.holders.Product

/**
 * The pictures of a bundle's products, in bundle order.
 */
class BundleListingRowIconsAdapter : RecyclerView.Adapter<BundleListingRowIconVH>() {

    /**
     * A copy of the caller's list, so later changes to that list reach the adapter only through
     * another setNewItems call.
     */
    private val items = mutableListOf<Product>()

    private var listener: BundleListingRowIconVH.ProductIconVhListener? = null

    /**
     * A holder receives the listener when it is bound, so holders bound before this call keep the
     * old one, which may be null, until they are bound again.
     */
    fun setItemListener(listener: BundleListingRowIconVH.ProductIconVhListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewItems(products: List<Product>) {
        items.clear()
        items.addAll(products)
        // Every row rebinds because no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BundleListingRowIconVH(
        ItemBundleDisplayRowIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BundleListingRowIconVH, position: Int) {
        holder.bind(items[position], listener)
    }
}
