/*
 * Shows accessory products as a plain flat list, so adapter positions are used directly as product
 * indexes. Product view holders report clicks and add-to-cart actions through an inner callback.
 * That callback forwards each action, along with the position, to the outer listener. Binding a
 * row sends one impression event per position.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.adapters.RecyclerViewArrayAdapter
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.viewholder.AccessoriesProductVH
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager

class AccessoriesProductsAdapter(
    private var outerProductCallback: ItemAdapterListener,
    private val badgesTypeToDisplay: List<String>? = null
) : RecyclerViewArrayAdapter<Product, AccessoriesProductVH>() {

    /**
     * Declared above the flag properties because they read it while the adapter is constructed,
     * which resolves this lazy value right away.
     */
    private val remoteConfigAdapter: RemoteConfigAdapter by lazy {
        RemoteConfigInjection.provideRemoteConfigAdapter()
    }

    /**
     * Holds the positions already reported as impressions, kept for the adapter's lifetime.
     */
    private val itemsPositionViewed = mutableSetOf<Int>()

    private val isVendorRatingEnabled =
        remoteConfigAdapter.getBoolean("is_seller_rating_enabled")
    private val isUnfairPriceEnabled =
        remoteConfigAdapter.getBoolean("is_fair_price_enabled")

    private val innerProductCallback = object : AccessoriesProductVH.AccessoriesVhListener {
        // There are no section headers here, so the adapter position serves as both the lookup
        // index and the reported product position.
        override fun onItemClick(itemAdapterPosition: Int) {
            if (itemAdapterPosition != RecyclerView.NO_POSITION) {
                val item: Product = getItem(itemAdapterPosition)
                outerProductCallback.onProductClick(product = item, itemAdapterPosition)
            }
        }

        override fun onAddToCart(product: Product, viewHolder: RecyclerView.ViewHolder) {
            // Passed on unchanged, without the NO_POSITION check used for clicks.
            val adapterPosition = viewHolder.adapterPosition
            outerProductCallback.onProductAddToCart(
                product = product,
                viewHolder = viewHolder,
                productPosition = adapterPosition
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccessoriesProductVH {
        val view = LayoutInflater.from(parent.context)
             .inflate(R.layout.item_product_accessories, parent, false)
        return AccessoriesProductVH(view, isVendorRatingEnabled, isUnfairPriceEnabled, innerProductCallback, badgesTypeToDisplay)
    }

    override fun onBindViewHolder(holder: AccessoriesProductVH, position: Int) {
        val product = getItem(position)
        holder.bind(product)

        // Each position is tracked once, and the reported position is one-based under the
        // accessories list source.
        if (!itemsPositionViewed.contains(position)) {
            itemsPositionViewed.add(position)
            TrackingManager.trackProductImpression(
                ctx = holder.itemView.context,
                product = TrackableProduct.fromProduct(product),
                position = position + 1,
                listSource = "accessories",
                null
            )
        }
    }
}
